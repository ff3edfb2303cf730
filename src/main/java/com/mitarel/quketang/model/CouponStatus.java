package com.mitarel.quketang.model;

/**
 * The check of a coupon code against an order (Order/couponCheck).
 */
public class CouponStatus {

    /**
     * "yes" when the code may be used.
     */
    public String useable;

    /**
     * Amount to pay after the discount.
     */
    public double afterAmount;

    /**
     * Amount taken off. It is a double, so round it before display: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double decreaseAmount;

    /**
     * Why the code may not be used.
     */
    public String message;
}
