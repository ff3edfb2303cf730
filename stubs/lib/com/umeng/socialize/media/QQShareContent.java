// Stands in for com.umeng.socialize.media.QQShareContent (Umeng social share SDK,
// a share service not rebuilt here): what to share to QQ.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.QQ;
    }
}
