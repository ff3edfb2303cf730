package com.mitarel.quketang.model;

/**
 * The answer to a pay request (Order/wechatPrePay, Order/create).
 */
public class PayResult {

    /**
     * True when the user joined at once and nothing is left to pay.
     */
    public boolean isJoin;

    /**
     * "wechat"
     */
    public String payType;

    public double price;

    public String orderId;

    /**
     * Left null when the answer has no payOrder; check it before building a PayReq.
     */
    public WechatOrder payOrder;
}
