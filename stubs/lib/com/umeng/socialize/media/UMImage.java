// Stands in for com.umeng.socialize.media.UMImage (Umeng social share SDK, a share service not
// rebuilt here): the image of a share, an image path or URL, or a drawable resource id. The share
// panel shows no image, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
