package com.belroria.image.load;

import android.util.Log;

// the thread that runs the pending downloads one by one
class BatchThread extends Thread {
    public volatile boolean running = true;

    public BatchThread(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {

        try {
            // running is volatile, so a stop set from another thread is seen on the next pass.
            while (running) {

                // wait while a download is in progress
                if(ImageBatchLoader.ready == false) {
                    Thread.sleep(50);
                    continue;
                }
                // Exits once all batches are queued and every download succeeded.
                if(ImageBatchLoader.finished && ImageBatchLoader.pending.size() == 0) {
                    running = false;
                    continue;
                }

                // wait if queue is empty
                if (!ImageBatchLoader.finished && ImageBatchLoader.pending.size() == 0) {

                    Thread.sleep(100);

                    continue;
                }
                    // if the queue is not empty, download its first entry
                    DownloadTask task;

                    synchronized (ImageBatchLoader.pending) {
                        // Reads without removing; the download callback removes it on success or
                        // failure.
                        task = ImageBatchLoader.pending.get(0);

                    }
                    ImageBatchLoader.downloadItem(task);


            }
        } catch (Exception e) {
            Log.e("TAG", "Something wrong with ImageLoader thread. " + e.getMessage());
        }

    }
}
