/*
 * Carries one image request through the loader thread; viewTag holds the view's sequence at queue
 * time, so results for a view rebound since then are dropped.
 */
package com.belroria.image.load;

import android.app.Activity;
import android.widget.ImageView;

import com.belroria.image.common.base.ResourceItem;

// this represents a image requesting object
class ImageTask {

	public ResourceItem request;
	public ImageView view;
	public Activity activity;
	public ImageCallback callback;
	public long viewTag;

	final ImageLoadThread owner;

	ImageTask(ImageLoadThread worker) {
		this.owner = worker;
	}
}
