/*
 * Sends refund request data through BaseService.sendPost to Configure.REFUND_API and returns the
 * raw response; the constructor throws the reflection errors of BaseService.
 */
package com.tencent.service;

import com.tencent.common.Configure;
import com.tencent.protocol.refund_protocol.RefundReqData;

/**
 * 申请退款
 *
 */
public class RefundService extends BaseService {

    public RefundService() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(Configure.REFUND_API);
    }

    public String request(RefundReqData refundReqData){

        return this.sendPost(refundReqData);

    }

}
