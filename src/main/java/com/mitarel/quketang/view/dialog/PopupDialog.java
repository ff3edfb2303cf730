/*
 * Shows a two-button dialog. Title, message and an optional OK label are stored when the dialog is
 * built and applied to the layout in onCreate. Each button gets a Click that dismisses the dialog
 * first and then reports CANCEL or OK to the listener, if one was given.
 */
package com.mitarel.quketang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitarel.quketang.R;

/**
 * A dialog with a title, a message, a cancel button (1) and an OK button (2).
 */
public class PopupDialog extends Dialog {
    /**
     * These codes are passed to PopupClickListener.onClick to tell which button was pressed.
     */
    public static final int CANCEL = 1;
    public static final int OK = 2;

    public interface PopupClickListener {
        void onClick(int which);
    }

    private final String mTitle;
    private final String mMessage;
    private final PopupClickListener mListener;
    /**
     * Null unless setOkText is called. onCreate reads it only once, so it must be set before the
     * dialog is first shown.
     */
    private String mOkText;

    private PopupDialog(Activity activity, String title, String message, PopupClickListener listener) {
        super(activity);
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    public static PopupDialog createMuilt(Activity activity, String title, String message, PopupClickListener listener) {
        return new PopupDialog(activity, title, message, listener);
    }

    public void setOkText(String text) {
        mOkText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_muilt);
        ((TextView) findViewById(R.id.popup_title)).setText(mTitle);
        ((TextView) findViewById(R.id.popup_message)).setText(mMessage);
        Button ok = (Button) findViewById(R.id.popup_ok_btn);
        // Leaving it null keeps the label from the layout resource.
        if (mOkText != null) {
            ok.setText(mOkText);
        }
        ok.setOnClickListener(new Click(OK));
        findViewById(R.id.popup_cancel_btn).setOnClickListener(new Click(CANCEL));
    }

    private class Click implements View.OnClickListener {
        private final int mWhich;

        Click(int which) {
            mWhich = which;
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before the callback runs, and it closes even when no listener was
            // given.
            dismiss();
            if (mListener != null) {
                mListener.onClick(mWhich);
            }
        }
    }
}
