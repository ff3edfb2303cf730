/*
 * Builds a Reporter around the given report request data; each call returns a new instance.
 */
package com.tencent.common.report;

import com.tencent.common.report.protocol.ReportReqData;

    /**
     * 上報工廠
     * 
     */
    public class ReporterFactory {
    
        /**
         * 獲取封裝好的上報對象
         * @param reqData ReportReqData
         * @return Reporter
         */
        public static Reporter getReporter(ReportReqData reqData) {
            return new Reporter(reqData);
        }
    }
