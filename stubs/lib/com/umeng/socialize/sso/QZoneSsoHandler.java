// Stands in for com.umeng.socialize.sso.QZoneSsoHandler (Umeng social share SDK,
// a share service not rebuilt here): the QZone share platform.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey are ignored here, unlike the SDK, which needs them to reach QQ.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QZONE, 5657);
    }
}
