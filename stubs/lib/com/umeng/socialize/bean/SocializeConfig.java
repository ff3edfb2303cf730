// Stands in for com.umeng.socialize.bean.SocializeConfig (Umeng social share SDK, a share service
// not rebuilt here): the one process-wide share configuration, holding the registered platform
// handlers, the removed platforms and the panel order.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SocializeConfig {
    private static final SocializeConfig sConfig = new SocializeConfig();

    private final Map<SHARE_MEDIA, UMSsoHandler> mHandlers = new EnumMap<>(SHARE_MEDIA.class);
    private final Set<SHARE_MEDIA> mRemoved = EnumSet.noneOf(SHARE_MEDIA.class);
    private final List<SHARE_MEDIA> mOrder = new ArrayList<>();

    public static SocializeConfig getSocializeConfig() {
        return sConfig;
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        mRemoved.addAll(Arrays.asList(platforms));
    }

    /** The order of the platforms in the share panel. */
    public void setPlatforms(SHARE_MEDIA... platforms) {
        mOrder.clear();
        mOrder.addAll(Arrays.asList(platforms));
    }

    /** Registers the handler for its platform, replacing an earlier one. */
    public void setSsoHandler(UMSsoHandler handler) {
        mHandlers.put(handler.getTargetPlatform(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : mHandlers.values()) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    /** The platforms of the share panel: those with a handler and not removed, in panel order. */
    public List<SHARE_MEDIA> getPlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<>();
        for (SHARE_MEDIA platform : mOrder) {
            if (mHandlers.containsKey(platform) && !mRemoved.contains(platform)) {
                platforms.add(platform);
            }
        }
        return platforms;
    }
}
