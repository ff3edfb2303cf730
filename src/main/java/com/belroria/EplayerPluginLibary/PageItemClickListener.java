/*
 * Forwards a tapped row in the page list to the page adapter, passing the position i to
 * selectPage; the row id l is unused.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;
import android.widget.AdapterView;

import com.belroria.EplayerPluginLibary.util.LogUtil;

class PageItemClickListener implements AdapterView.OnItemClickListener {
    final EplayerPluginPadActivity activity;

    PageItemClickListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "onItemClick onclick" + i);
        activity.pageAdapter.selectPage(i);
    }
}
