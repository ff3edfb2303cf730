package com.mitarel.quketang.model.homework;

/**
 * The answer to favouring or unfavouring a work.
 */
public class HomeworkStatus {

    /**
     * 1 on success.
     */
    public int status;
}
