package com.belroria.image.load;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.belroria.image.common.base.ResourceItem;
import com.belroria.image.common.util.BitmapUtils;
import com.belroria.image.common.util.LogUtils;
import com.belroria.download.FileDownloader;
import com.belroria.player.model.ResourceUrl;
import com.belroria.widget.ImageViewExt;

import java.util.Objects;
import java.util.Stack;

/**
 * Loads images on one shared background thread fed from a static stack of tasks.
 */
public class AsyncImageLoader {

    private static final String logTag = AsyncImageLoader.class.getSimpleName();

    // the stack of pending requests
    static final Stack<ImageTask> tasks = new Stack<>();

    // the thread that consumes the image requests
    private static ImageLoadThread loaderThread = new ImageLoadThread();

    static {
        // Runs just below normal priority so decoding does not compete with the UI thread.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
    }

    /**
     * Queues the given resource to be downloaded and shown in an ImageView,
     * or handed to the callback if one is given.
     */
    public static void load(ResourceItem request, ImageView imageView, Activity activity, ImageCallback callback) {

        // Building and pushing under the lock keeps the push and notifyAll atomic for the waiting
        // thread.
        synchronized (tasks) {

            // Every task is tied to the single shared loaderThread.
            ImageTask task = new ImageTask(Objects.requireNonNull(loaderThread));
            task.request = request;
            task.view = imageView;
            task.activity = activity;
            task.callback = callback;

            // push the request onto a stack
            tasks.push(task);

            // notify the consuming thread that new jobs are on the stack now
            tasks.notifyAll();
        }

        // start the thread if it has not already been started
        if (loaderThread.getState() == Thread.State.NEW) {
            // Only one thread is ever created; a second start() would throw, hence the NEW state
            // check.
            loaderThread.start();
        }

    }
    /**
     * Used with ImageViewExt to also record the view's sequence, so results for a reused view are
     * dropped.
     */
    public static void load(ResourceItem request, ImageViewExt imageView, Activity activity, ImageCallback callback) {

        synchronized (tasks) {

            ImageTask task = new ImageTask(Objects.requireNonNull(loaderThread));
            task.request = request;
            task.view = imageView;
            task.activity = activity;
            task.callback = callback;
            // Records the view's sequence at request time; a changed sequence later means the view
            // was reused and the result is dropped.
            task.viewTag = imageView.sequence;

            // push the request onto a stack
            tasks.push(task);

            // notify the consuming thread that new jobs are on the stack now
            tasks.notifyAll();
        }

        // start the thread if it has not already been started
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        }

    }


    /**
     * Downloads the requested resource and posts the result to the UI thread.
     * Requests whose view has been reused for another sequence are skipped.
     */
    static void processRequest(ImageTask task) {

        // Early check skips the download entirely when the view was already reused.
        if (task.view instanceof ImageViewExt) {
            ImageViewExt viewExt = (ImageViewExt) task.view;
            // viewTag is recorded only by the ImageViewExt overload of load.
            if (task.viewTag != viewExt.sequence) {
                return;
            }
        }

        // Stays null when the request is null, which then counts as a failed download.
        String url = null;

        ResourceItem holder = task.request;
        try {
            if (null != holder) {
                // Assumes every request is a ResourceUrl; any other type throws and is logged
                // below.
                ResourceUrl picUrl = (ResourceUrl) holder;
                LogUtils.log("download picUrl.getLocalPicPath():" + picUrl.getFullUrl());
                FileDownloader loader = new FileDownloader();

                // The key is passed along with the full url to the downloader.
                url = loader.download(picUrl.key, picUrl.getFullUrl());
            }

            // A null or "N" result from the downloader is treated as failure and nothing is
            // delivered.
            if (null == url || "N".equals(url)) {
                Log.d(logTag, "Async image URL is Null!");

                return;
            }
            // When a callback is given, only the path is delivered and no bitmap is decoded;
            // activity must be non-null.
            if (task.callback != null) {
                UrlDelivery delivery = new UrlDelivery(task, url);

                // Delivery runs on the UI thread, where the callback gets the path.
                task.activity.runOnUiThread(delivery);

                return;
            }

            // Rechecked after the download, since the view may have been reused meanwhile.
            if (task.view instanceof ImageViewExt) {
                ImageViewExt viewExt = (ImageViewExt) task.view;
                if (task.viewTag != viewExt.sequence) {
                    return;
                }
            }

            // Decodes sized to the view's layout width; a non-positive width such as MATCH_PARENT
            // is passed through unchanged.
            Bitmap bmp = BitmapUtils.decodeFile(url, task.view.getLayoutParams().width);

            BitmapDelivery delivery = new BitmapDelivery(task, bmp);

            // The bitmap is handed over on the UI thread, because Android views may only be
            // touched there.
            task.activity.runOnUiThread(delivery);

        } catch (Exception e) {

            // Failures are only logged. Neither the view nor the callback hears of them.
            Log.e(logTag, "Async image load failed by " + e.getMessage(), e);
        }


    }

}
