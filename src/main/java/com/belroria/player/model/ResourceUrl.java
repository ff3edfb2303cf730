/*
 * Turns a resource key into a URL by encoding the key and appending it to the cache base path.
 */
package com.belroria.player.model;

import com.belroria.player.core.base.BaseModel;
import com.belroria.player.core.util.CacheUtils;
import com.belroria.player.core.util.KeyEncoder;

public class ResourceUrl extends BaseModel {
    public String key;

    public ResourceUrl(String key) {
        this.key = key;
    }

    public String getEncodedKey() {
        return KeyEncoder.encode(key);
    }

    /**
     * The key is encoded again on each call. The result is the base path followed directly by the
     * encoded key, with no separator added here.
     */
    public String getFullUrl() {
        return CacheUtils.getBasePath() + getEncodedKey();
    }
}
