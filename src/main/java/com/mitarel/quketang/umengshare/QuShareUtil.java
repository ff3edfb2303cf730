/*
 * Sets up the Umeng social share panel for WeChat friends, WeChat Moments, QZone and QQ, then
 * opens it with the same text, link and image for each. The constructor runs init once, which
 * removes the platforms that are not offered, fixes the order of the four that are, and registers
 * an SSO handler for each of them. share then builds one content object per platform, registers
 * each on the shared controller and opens the panel last. forbidUnLoginUser is stored at
 * construction and passed unchanged to openShare.
 */
package com.mitarel.quketang.umengshare;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.mitarel.quketang.R;

public class QuShareUtil {

    /**
     * Every instance asks the factory for the service under the same "com.umeng.share" descriptor.
     */
    private final UMSocialService mController
            = UMServiceFactory.getUMSocialService("com.umeng.share");
    private final Activity activity;
    private final boolean forbidUnLoginUser;

    public QuShareUtil(Activity activity, boolean forbidUnLoginUser) {
        this.activity = activity;
        this.forbidUnLoginUser = forbidUnLoginUser;
        init();
    }


    /**
     * Must run before share so the platform list and handlers are in place; the constructor
     * guarantees this by calling it.
     */
    private void init() {
        // 设置要删除的平台
        mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SINA);
        // 设置分享平台：微信好友、微信朋友圈、QQ空间和QQ
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ);
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // A second WeChat handler flagged for the circle is what adds Moments as its own entry
        // next to friend chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        //参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        //参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        mController.getConfig().setSsoHandler(new SinaSsoHandler());
    }

    /**
     * Returns the same controller that init configured and share fills, for callers that need it
     * directly.
     */
    public UMSocialService getController() {
        return mController;
    }

    /**
     * 把分享的内容配置到UMEngine,最后打开分享面板
     *
     * @param content        分享文本 e.g. 分享作品
     * @param curUrl         分享链接
     * @param shareImagePath 缩略图路径
     */
    public void share(String content, String curUrl,String shareImagePath) {
        // A null path falls back to the bundled app icon; any non-null path, even an empty one, is
        // passed to UMImage as given.
        UMImage shareImage = null;
        if (shareImagePath != null){
            shareImage = new UMImage(activity, shareImagePath);
        }else {
            shareImage = new UMImage(activity, R.drawable.app_icon_512);
        }
        // qzone
        QZoneShareContent qzone = new QZoneShareContent();
        //设置qzone分享内容
        qzone.setShareContent(content);
        qzone.setTargetUrl(curUrl);
        // The share text also serves as the title here and for the other three platforms.
        qzone.setTitle(content);
        qzone.setShareImage(shareImage);
        // Each platform gets its own content type, so the four setShareMedia calls each register a
        // separate entry.
        mController.setShareMedia(qzone);


        // qq
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(content);
        qqShareContent.setShareImage(shareImage);
        qqShareContent.setTargetUrl(curUrl);
        mController.setShareMedia(qqShareContent);


        // 设置微信好友分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        //设置分享文字
        weixinContent.setShareContent(content);
        weixinContent.setTitle(content);
        //设置分享内容跳转URL
        weixinContent.setTargetUrl(curUrl);
        weixinContent.setShareImage(shareImage);
        mController.setShareMedia(weixinContent);

        // 设置微信朋友圈分享内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setShareImage(shareImage);
        circleMedia.setTitle(content);
        circleMedia.setTargetUrl(curUrl);
        mController.setShareMedia(circleMedia);

        // Opened only after all four contents are registered, so whichever platform the user picks
        // finds its content ready.
        mController.openShare(activity, forbidUnLoginUser);
    }
}
