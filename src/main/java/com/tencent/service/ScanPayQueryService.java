/*
 * Sends pay query data through BaseService.sendPost to Configure.PAY_QUERY_API and returns the raw
 * response; the constructor throws the reflection errors of BaseService.
 */
package com.tencent.service;

import com.tencent.common.Configure;
import com.tencent.protocol.pay_query_protocol.ScanPayQueryReqData;

/**
 * 刷卡支付查询
 *
 */
public class ScanPayQueryService extends BaseService {

    public ScanPayQueryService() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(Configure.PAY_QUERY_API);
    }

    public String request(ScanPayQueryReqData scanPayQueryReqData){

        return this.sendPost(scanPayQueryReqData);

    }
}
