/*
 * Subclasses UserMedalDialog without adding behaviour: the private constructor passes every
 * argument up unchanged, and create is the only way to get one, typed as this class.
 */
package com.mitarel.quketang.view.dialog;

import android.app.Activity;

/**
 * The logged-in user's medal shown large, as UserMedalDialog shows anyone's.
 */
public class MyMedalDialog extends UserMedalDialog {

    private MyMedalDialog(Activity activity, String title, String about, String iconUrl, int size) {
        super(activity, title, about, iconUrl, size);
    }

    public static MyMedalDialog create(Activity activity, String title, String about, String iconUrl, int size) {
        return new MyMedalDialog(activity, title, about, iconUrl, size);
    }
}
