/*
 * Downloads the items of one TimeIndex in batches on a background BatchThread and maps each item
 * key to its local path in results. start() resets the state and queues the first batch, and
 * loadNext() or loadRange() append later batches to pending. The thread reads the head of pending
 * and calls downloadItem(), which clears ready until DownloadCallback removes the task and sets it
 * again, so one download runs at a time.
 */
package com.belroria.image.load;

import com.belroria.image.common.util.HttpHelper;
import com.belroria.playback.timeline.TimeIndex;
import com.belroria.playback.timeline.TimeIndexItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ImageBatchLoader {

    private static final String logTag = ImageBatchLoader.class.getSimpleName();

    // the list of pending downloads
    static final List<DownloadTask> pending = new ArrayList<>();

    // the thread that runs the pending downloads one by one
    private static BatchThread batchThread = new BatchThread(true);

    private static TimeIndex picGroup;
    private static int batchSize = 10;
    public static int startIndex = 0;
    public static int endIndex = 0;
    public static boolean finished = false;
    /**
     * Cleared by downloadItem() and set again by DownloadCallback; BatchThread sleeps while it is
     * false.
     */
    public static volatile boolean ready = true;
    public static Map<String, String> results = new HashMap<>();
    public static com.b.a.c.c_2 currentRequest = null;

    static {
        batchThread.setPriority(Thread.NORM_PRIORITY - 1);
    }

    /**
     * Stops the running loop and drops the thread, after which loadRange() queues nothing until
     * start() runs again.
     */
    public static void cancel() {
        if(currentRequest != null) {
            currentRequest.a();
        }
        if(batchThread != null) {
            batchThread.running = false;
            batchThread = null;
        }

    }
    /**
     * Resets the loader state and starts downloading the items of the given index.
     *
     * @param picGroup the index whose items are downloaded
     */

    public static void start(TimeIndex picGroup) {

        synchronized (pending) {

            // stop the previous thread
            if(batchThread != null) {
                // The old loop exits on its next pass once running is false; a fresh thread
                // replaces it below.
                batchThread.running = false;
                batchThread = null;
            }

            ready = true;
            if(currentRequest != null) {
                currentRequest.a();
            }
            currentRequest = null;

            batchThread = new BatchThread(true);
            results = new HashMap<>();
            ImageBatchLoader.picGroup = picGroup;
            finished = false;

            startIndex = 0;
            endIndex = 0;
            loadNext(true);

            // notify the consuming thread that new jobs are on the list now
            pending.notifyAll();
        }

        if(batchThread.getState() == Thread.State.NEW) {
            batchThread.start();
        }


    }

    public static void loadNext(boolean reverse) {
        loadRange(reverse, batchSize);
    }

    public static void loadRange(boolean reverse, int size) {
        synchronized (pending) {
            if(finished || batchThread == null) {
                return;
            }
            // With no items nothing is queued and finished stays false, so BatchThread keeps
            // polling until it is stopped.
            int total  = picGroup.items.size();
            if(total > 0) {

                if(reverse) {
                    startIndex = 0;

                } else {
                    startIndex = endIndex ;
                }

                // With 25 items and size 10 the batches are 0-9, then 10-19, then 20+10 > 25 gives
                // 20-24 and sets finished; with exactly 20 items a third call queues nothing but
                // sets finished.
                if(startIndex + size > total) {
                    finished = true;
                    endIndex = total;

                } else {

                    endIndex = startIndex + size;


                }


                for (int i = startIndex; i < endIndex; i++) {
                    TimeIndexItem item = picGroup.items.get(i);
                    // Items not marked valid are not downloaded; their local path is recorded
                    // directly.
                    if(!item.valid) {
                        results.put(picGroup.key + "_" + i, item.localPath);
                        continue;
                    }

                    DownloadTask task = new DownloadTask(Objects.requireNonNull(batchThread));
                    // Keys join the index key and the item position, so key k and i = 3 give k_3.
                    task.key = picGroup.key + "_" + i;
                    task.url = item.url;
                    task.locationUrl = item.localPath;
                    pending.add(task);
                }



            }
        }

    }

    static void downloadItem(DownloadTask task) {
        // Cleared first so BatchThread does not start the same head task again before the callback
        // sets it back.
        ready = false;

        currentRequest = HttpHelper.getInstance().download(task.url, task.locationUrl, true, false, new DownloadCallback(task));
    }
}
