/*
 * Keeps a static map from a key to a map of PicInfo by name, and reads or writes location fields
 * on a PicInfo according to a thumbnail flag. Lookups return null for a missing key or name, or
 * for a null PicInfo.
 */
package com.belroria.image.load;

import java.util.HashMap;
import java.util.Map;

public class PathCache {
    private static Map<String, Map<String, PicInfo>> cache = new HashMap<>();

    public static PicInfo getPic(String key, String name) {
        Map<String, PicInfo> pageMap = cache.get(key);
        if(pageMap != null) {
            return pageMap.get(name);
        }

        return null;
    }

    public static String getUrl(PicInfo picInfo, boolean bThumbnail) {
        if(picInfo == null) {
            return null;
        }

        return bThumbnail ? picInfo.thumbUrl : picInfo.thumbPath;
    }

    public static Map<String, PicInfo> getPicMap(String testKey) {
        return cache.get(testKey);
    }

    public static void clear() {
        cache.clear();
    }

    /**
     * Writes the same field getLocalPath() reads for each flag, localPath for thumbnails and url
     * otherwise; a null PicInfo is ignored.
     */
    public static void setPath(PicInfo picInfo, boolean bThumbnail, String path) {
        if(picInfo == null) {
            return;
        }

        if(bThumbnail) {
            picInfo.localPath = path;
        } else {
            picInfo.url = path;
        }
    }

    public static void putPicMap(String key, Map<String, PicInfo> map) {
        // Replaces any map already under the key; the map reference itself is stored, not a copy.
        cache.put(key, map);
    }

    public static String getLocalPath(PicInfo picInfo, boolean bThumbnail) {
        if(picInfo == null) {
            return null;
        }

        return bThumbnail ? picInfo.localPath : picInfo.url;
    }
}
