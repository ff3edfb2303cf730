// Stands in for com.umeng.socialize.sso.SinaSsoHandler (Umeng social share SDK, a share service
// not rebuilt here): the Sina Weibo share platform.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(SHARE_MEDIA.SINA, 5659);
    }
}
