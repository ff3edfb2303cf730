/*
 * Posts a request object to an API URL and returns the response as a string.
 */
package com.tencent.service;

/**
 * api请求方式接口，第三方可根据需求重写实现
 *
 */
public interface IServiceRequest {
    public String sendPost(String apiUrl, Object xmlObj);
}
