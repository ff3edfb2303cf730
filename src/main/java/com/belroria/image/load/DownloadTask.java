package com.belroria.image.load;

// this represents a download requesting object
class DownloadTask {

    public String url;
    public String locationUrl;
    public String key;
    /**
     * The batch thread that was current when this task was queued.
     */
    final BatchThread owner;

    DownloadTask(BatchThread worker) {
        this.owner = worker;
    }
}
