package com.belroria.image.load;

import com.b.a.b.b_2;
import com.b.a.c.a.d_2;
import com.b.a.c.i;
import com.belroria.image.common.util.LogUtils;

import java.io.File;

final class DownloadCallback extends d_2<File> {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {

        this.task = task;
    }
    @Override
    public void a(b_2 e, String strMsg) {
        String logString = "onFailure action download end finish playSpliceMap: key:"+task.key +"holder.url:" + task.url + " ; locationUrl:" +task.locationUrl + "error:" + e +";msg:"+strMsg;
        LogUtils.log("getAvioPath", logString);
        // A failed task is dropped from pending, so the items after it still download.
        synchronized (ImageBatchLoader.pending) {
            ImageBatchLoader.pending.remove(task);
        }
        ImageBatchLoader.ready = true;
    }

    @Override
    public void a(i<File> target) {
        // Locks results first, then pending; other code taking both must use the same order to
        // avoid deadlock.
        synchronized (ImageBatchLoader.results) {
            synchronized (ImageBatchLoader.pending) {
                if(ImageBatchLoader.pending.size() > 0) {
                    // Removes this task itself, so a callback from an earlier start() cannot drop
                    // a task of the current run.
                    ImageBatchLoader.pending.remove(task);
                }
                // Written under pending, the lock loadRange() holds when it writes results.
                ImageBatchLoader.results.put(task.key, task.locationUrl);
                ImageBatchLoader.ready = true;
            }
            LogUtils.log("getAvioPath", " action download end finish playSpliceMap: key:" +task.key  + "holder.url:" +task.url + " ; locationUrl:" +task.locationUrl);

        }
    }

}
