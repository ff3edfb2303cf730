// Stands in for com.umeng.socialize.sso.UMQQSsoHandler (Umeng social share SDK,
// a share service not rebuilt here): the QQ share platform.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey are ignored here, unlike the SDK, which needs them to reach QQ.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QQ, 5658);
    }
}
