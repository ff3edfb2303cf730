/*
 * Plain holder pairing an int sequence number with an untyped payload object; the fields hold 0
 * and null until their setters are called.
 */
package com.belroria.model;

/**
 * 带有序列号的负载
 *
 */
public class IndexedPayload {

    private int index;
    private Object payload;

    /**
     * 获取序号
     */
    public int getIndex() {
        return index;
    }

    /**
     * 设置序号
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置负载
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * 获取实际负载
     */
    public Object getPayload() {
        return payload;
    }
}
