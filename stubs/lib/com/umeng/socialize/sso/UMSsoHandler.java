// Stands in for com.umeng.socialize.sso.UMSsoHandler (Umeng social share SDK, a share service not
// rebuilt here): a share platform registered with the share configuration. No authorization is
// run here, so there is no callback to finish.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    protected SHARE_MEDIA mPlatform;
    private final int mRequestCode;

    protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
        mPlatform = platform;
        mRequestCode = requestCode;
    }

    public SHARE_MEDIA getTargetPlatform() {
        return mPlatform;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    /** Adds the platform to the share panel. */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /** Nothing to do: no login activity is started by this stand-in. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
