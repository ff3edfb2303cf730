package com.belroria.image.load;

import android.util.Log;

// the thread that consumes the queued image requests
class ImageLoadThread extends Thread {
	@Override
	public void run() {
		
		try {
		while (true) {

				// wait if queue is empty			
				if (AsyncImageLoader.tasks.size() == 0) {
					// Waits on the same monitor load() notifies; the size is checked again under
					// that lock so a push after the first check is not missed.
					synchronized (AsyncImageLoader.tasks) {

						if (AsyncImageLoader.tasks.size() == 0) {
							AsyncImageLoader.tasks.wait();
						}
						
					}
				} else {

					// if the queue is not empty, take the most recent
					// request and process it
					ImageTask task;
					
					synchronized (AsyncImageLoader.tasks) {
						// Newest request first, so the screen currently shown loads before
						// scrolled-away items.
						task = AsyncImageLoader.tasks.pop();
					
					}
					AsyncImageLoader.processRequest(task);
				}

			}
		} catch (Exception e) {
			Log.e("TAG","Something wrong with ImageLoader thread. " + e.getMessage());
		} 

	}
}
