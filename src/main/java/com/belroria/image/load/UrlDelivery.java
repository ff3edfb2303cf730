package com.belroria.image.load;

/**
 * A tiny class to post the downloaded file path to the callback on the UI thread
 */
final class UrlDelivery implements Runnable {

	final ImageTask task;
	final String url;
	
	UrlDelivery(ImageTask task, String url) {
		this.task = task;
		this.url = url;
	}
	
	@Override
	public void run() {
		// Runs on the UI thread; callback is non-null because only that branch posts this.
		task.callback.onImageReady(url, task.view);
	}

}
