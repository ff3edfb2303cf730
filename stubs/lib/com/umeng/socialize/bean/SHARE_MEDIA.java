// Stands in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social share SDK, a share service not
// rebuilt here): the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QZONE, QQ, SINA, TENCENT, RENREN, DOUBAN
}
