/*
 * Holds one picture's name and locations; toBean wraps only thumbUrl in a new ResourceUrl.
 */
package com.belroria.image.load;

import com.belroria.player.model.ResourceUrl;

public class PicInfo {
    public String name;
    public String url;
    public String thumbPath;
    public String thumbUrl;
    public String localPath;

    public ResourceUrl toBean() {

        return new ResourceUrl(thumbUrl);
    }
}
