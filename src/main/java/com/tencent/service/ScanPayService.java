/*
 * Sends pay request data through BaseService.sendPost to Configure.PAY_API and returns the raw
 * response; the constructor throws the reflection errors of BaseService.
 */
package com.tencent.service;

import com.tencent.common.Configure;
import com.tencent.protocol.pay_protocol.ScanPayReqData;

/**
 * 刷卡支付
 *
 */
public class ScanPayService extends BaseService {

    public ScanPayService() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(Configure.PAY_API);
    }

    public String request(ScanPayReqData scanPayReqData) {

        return this.sendPost(scanPayReqData);

    }

}
