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

                        // Woken by notify on the same monitor; the size check sits outside the
                        // lock, so the loop re-checks.
                        ImageLoader.tasks.wait();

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
