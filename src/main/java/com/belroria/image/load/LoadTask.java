/*
 * Bundles one queued page request with its listener and its refresh and cache flags, bound to a
 * QueueWorker at construction.
 */
package com.belroria.image.load;

import com.belroria.image.model.base.PageRequest;

// this represents a list queue object
class LoadTask {
    public PageListener listener;
    public PageRequest request;
    public boolean forceRefresh;
    public boolean skipCache;

    final QueueWorker owner;

    LoadTask(QueueWorker worker) {
        this.owner = worker;
    }
}
