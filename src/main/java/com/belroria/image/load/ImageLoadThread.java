package com.belroria.image.load;

import android.util.Log;

// the thread that consumes the queued image requests
class ImageLoadThread extends Thread {
	@Override
	public void run() {
		
		try {
		while (true) {

				// wait if queue is empty			
				if (ImageLoader2.tasks.size() == 0) {
					// Waits on the same monitor load() notifies; the size is checked again under
					// that lock so a push after the first check is not missed.
					synchronized (ImageLoader2.tasks) {

						if (ImageLoader2.tasks.size() == 0) {
							ImageLoader2.tasks.wait();
						}
						
					}
				} else {

					// if the queue is not empty, take the most recent
					// request and process it
					ImageTask task;
					
					synchronized (ImageLoader2.tasks) {
						// Newest request first, so the screen currently shown loads before
						// scrolled-away items.
						task = (ImageTask) ImageLoader2.tasks.pop();
					
					}
					ImageLoader2.processRequest(task);
				}

			}
		} catch (Exception e) {
			Log.e("TAG","Something wrong with ImageLoader thread. " + e.getMessage());
		} 

	}
}
