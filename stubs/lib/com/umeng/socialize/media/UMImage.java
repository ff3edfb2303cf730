// Stands in for com.umeng.socialize.media.UMImage (Umeng social share SDK, a share service not
// rebuilt here): the image of a share, an image path or URL, or a drawable resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /** The String path or URL, or the Integer drawable id, given to the constructor. */
    public final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }
}
