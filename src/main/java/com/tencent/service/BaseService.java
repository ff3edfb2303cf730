/*
 * Base for the request services. The constructor stores the API URL and creates the request sender
 * by reflection from the class name in Configure.HttpsRequestClassName. sendPost then forwards
 * request data to that sender, and setServiceRequest can replace it.
 */
package com.tencent.service;

import com.tencent.common.Configure;

public class BaseService {
    private String apiURL;
    private IServiceRequest serviceRequest;

    public BaseService(String apiURL) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        this.apiURL = apiURL;
        this.serviceRequest = (IServiceRequest) Class.forName(Configure.HttpsRequestClassName).newInstance();
    }
    protected String sendPost(Object reqData){
        return serviceRequest.sendPost(apiURL, reqData);
    }
    public void setServiceRequest(IServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }
}
