package com.belroria.image.load;

import android.widget.ImageView;

/**
 * Receives the local path of a downloaded image instead of having it shown
 * in the view directly.
 */
public interface ImageCallback {
	/**
	 * Called on the UI thread with the downloaded file's local path.
	 */
	public void onImageReady(String src, ImageView view);
}
