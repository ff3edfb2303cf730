package com.mitarel.quketang.model;

/**
 * The answer to an upload of a work or of one of its pictures.
 */
public class HomeworkSubmitResult {

    /**
     * Index of the picture just stored; -1 when all are in.
     */
    public int index;

    /**
     * Id of the work; read it together with index, which is -1 once every picture is in.
     */
    public int homeworkId;
}
