/*
 * Runs on the UI thread to put a decoded bitmap into the requested view and make it visible.
 */
package com.belroria.image.load;

import android.graphics.Bitmap;
import android.view.View;

import com.belroria.widget.ImageViewExt;

/**
 * A tiny class to post the downloaded image onto the UI
 */
final class BitmapDelivery implements Runnable {

	final ImageTask task;
	final Bitmap bitmap;
	
	BitmapDelivery(ImageTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		
		if (task.view != null) {
			if (task.view instanceof ImageViewExt) {
				ImageViewExt viewExt = (ImageViewExt) task.view;
				// The sequence is checked again because the view may have been rebound between
				// decoding on the loader thread and this post running.
				if (task.viewTag != viewExt.sequence) {
					return;
				}
			}
			task.view.setImageBitmap(this.bitmap);
			task.view.setVisibility(View.VISIBLE);
				
		}
	}

}
