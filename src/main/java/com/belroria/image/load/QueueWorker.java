package com.belroria.image.load;

import android.util.Log;

// The queue consuming thread worker
class QueueWorker extends Thread {
    @Override
    public void run() {

        try {
            // Runs until an exception escapes; an interrupt during wait() ends the loop through
            // the catch.
            while (true) {

                // wait if queue is empty
                if (ImageLoader.tasks.size() == 0) {
                    synchronized (ImageLoader.tasks) {

                        // Checked again under the lock the producer notifies on, so a task queued
                        // after the first check is not missed; the loop re-checks after each wake.
                        if (ImageLoader.tasks.size() == 0) {
                            ImageLoader.tasks.wait();
                        }

                    }
                } else {

                    // get the next job from the queue
                    LoadTask task;
                    synchronized (ImageLoader.tasks) {

                        // pop takes the newest task first, so recent requests are served before
                        // older ones.
                        task = (LoadTask) ImageLoader.tasks.pop();

                    }
                    ImageLoader.processTask(task);

                }

            }
        } catch (Exception e) {
            Log.e("TAG", "Something wrong with ImageLoader thread. " + e.getMessage());
        }

    }
}
