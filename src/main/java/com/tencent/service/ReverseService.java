/*
 * Sends reverse request data through BaseService.sendPost to Configure.REVERSE_API and returns the
 * raw response; the constructor throws the reflection errors of BaseService.
 */
package com.tencent.service;

import com.tencent.common.Configure;
import com.tencent.protocol.reverse_protocol.ReverseReqData;

public class ReverseService extends BaseService {

    public ReverseService() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(Configure.REVERSE_API);
    }

    public String request(ReverseReqData reverseReqData){

        return this.sendPost(reverseReqData);

    }
}
