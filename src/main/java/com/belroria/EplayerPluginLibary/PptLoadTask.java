/*
 * Runnable that PadDrawPadListener posts to the UI thread; when run, it adds one downloaded
 * PageInfo to the activity's page adapter.
 */
package com.belroria.EplayerPluginLibary;

import com.belroria.player.model.message.PageInfo;

class PptLoadTask implements Runnable{
    final PadDrawPadListener parent;
    final PageInfo pageInfo;
    PptLoadTask(final PadDrawPadListener parent, final PageInfo pageInfo) {
        super();
        this.parent = parent;
        this.pageInfo = pageInfo;
    }
    @Override
    public void run() {
        parent.activity.pageAdapter.addPage(pageInfo);
    }
}
