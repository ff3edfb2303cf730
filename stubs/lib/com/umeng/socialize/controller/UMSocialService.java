// Stands in for com.umeng.socialize.controller.UMSocialService (Umeng social share SDK, a share
// service not rebuilt here): keeps the content set for each platform, and its share panel is a
// plain dialog that lists the platforms and says what would be shared. Choosing a platform only
// closes the panel; nothing is sent.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
    /** The content given to setShareMedia, by its target platform. */
    private final Map<SHARE_MEDIA, BaseShareContent> shareMedia = new EnumMap<>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareMedia(BaseShareContent content) {
        shareMedia.put(content.getTargetPlatform(), content);
    }

    /** Shows the panel; there is no login here, so forceLogin changes nothing. */
    public void openShare(Activity activity, boolean forceLogin) {
        List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
        String message = "";
        for (SHARE_MEDIA platform : platforms) {
            BaseShareContent content = shareMedia.get(platform);
            if (content != null) {
                message = content.getTitle() + "\n" + content.getShareContent() + "\n" + content.getTargetUrl();
                break;
            }
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setMessage(message)
                .setView(list)
                .create();
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (SHARE_MEDIA platform : platforms) {
            TextView item = new TextView(activity);
            item.setText(label(platform));
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            list.addView(item);
        }
        dialog.show();
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "微信朋友圈";
            case QZONE: return "QQ空间";
            default: return "QQ";
        }
    }
}
