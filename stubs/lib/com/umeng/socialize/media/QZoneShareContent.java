// Stands in for com.umeng.socialize.media.QZoneShareContent (Umeng social share SDK,
// a share service not rebuilt here): what to share to QZone.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.QZONE;
    }
}
