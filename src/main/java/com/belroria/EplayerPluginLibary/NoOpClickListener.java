/*
 * Click listener whose onClick does nothing, so a view given it accepts taps without any action.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final EplayerPluginPadActivity activity;

    NoOpClickListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
