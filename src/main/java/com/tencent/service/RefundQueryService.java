/*
 * Sends refund query data through BaseService.sendPost to Configure.REFUND_QUERY_API and returns
 * the raw response; the constructor throws the reflection errors of BaseService.
 */
package com.tencent.service;

import com.tencent.common.Configure;
import com.tencent.protocol.refund_query_protocol.RefundQueryReqData;

/**
 * 申请退款查询
 *
 */
public class RefundQueryService extends BaseService {

    public RefundQueryService() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(Configure.REFUND_QUERY_API);
    }

    public String request(RefundQueryReqData refundQueryReqData) {

        return this.sendPost(refundQueryReqData);

    }


}
