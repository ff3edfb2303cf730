package com.mitarel.quketang.model;

/**
 * One of the user's coupons (My/myCouponList).
 */
public class CouponResult {

    /**
     * Text, not a number, so a code keeps any leading zeros.
     */
    public String code;
}
