/*
 * Dismisses the dialog and finishes the fragment's hosting activity on any button, since the
 * button index is ignored.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final BdVideoPlayerFragment fragment;

    ExitDialogClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    //实现onClick方法
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
