/*
 * Provides a busy dialog that cannot be cancelled and whose content comes from a layout resource;
 * callers get it through create and must show and dismiss it themselves.
 */
package com.mitarel.quketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mitarel.quketang.R;

/**
 * A small dialog with a spinner, shown while a request runs.
 */
public class LoadDialog extends Dialog {

    private LoadDialog(Context context) {
        super(context);
    }

    public static LoadDialog create(Context context) {
        return new LoadDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_dig_layout);
        // onCreate runs on the first show, so from then on back presses and outside taps do not
        // close the dialog and only dismiss does.
        setCancelable(false);
    }
}
