package com.mitarel.quketang.model;

import java.io.Serializable;

/**
 * A cover picture in three sizes (URLs), as challenges and works carry it.
 */
public class CoverImg implements Serializable {

    /**
     * Serializable because Challenge carries it; each size is its own URL.
     */
    public String small;

    public String middle;

    public String large;
}
