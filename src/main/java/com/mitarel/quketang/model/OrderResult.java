package com.mitarel.quketang.model;

/**
 * An order for a course term (Order/show, Order/createOrder).
 */
public class OrderResult {

    /**
     * "paid" once the order is paid.
     */
    public String status;

    /**
     * True when the user joined at once and nothing is left to pay.
     */
    public boolean isJoin;

    /**
     * A double; round it to two places for display, e.g. 19.999 shows as 20.00.
     */
    public double amount;

    /**
     * Order number.
     */
    public String sn;

    public String title;
}
