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
        // On failure the task stays at the head of pending, so the same item is retried.
        ImageBatchLoader.ready = true;
    }

    @Override
    public void a(i<File> target) {
        // Locks results first, then pending; other code taking both must use the same order to
        // avoid deadlock.
        synchronized (ImageBatchLoader.results) {
            synchronized (ImageBatchLoader.pending) {
                if(ImageBatchLoader.pending.size() > 0) {
                    // Removes the head, assumed to be this task since downloads run one at a time
                    // from index 0.
                    ImageBatchLoader.pending.remove(0);
                }
                ImageBatchLoader.ready = true;
            }
            ImageBatchLoader.results.put(task.key, task.locationUrl);
            LogUtils.log("getAvioPath", " action download end finish playSpliceMap: key:" +task.key  + "holder.url:" +task.url + " ; locationUrl:" +task.locationUrl);

        }
    }

}
