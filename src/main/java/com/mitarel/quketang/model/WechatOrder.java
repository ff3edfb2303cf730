package com.mitarel.quketang.model;

/**
 * A WeChat prepay order, as WeChat's PayReq takes it.
 */
public class WechatOrder {

    /**
     * Kept as strings, since PayReq takes strings, timeStamp included.
     */
    public String prepayId;

    public String nonceStr;

    public String timeStamp;

    public String sign;
}
