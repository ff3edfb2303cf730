/*
 * Holds a static two-element d_2 array, filled with one el and one em instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class ek {

    static final d_2[] a = new d_2[] {
            new el(d_2.a("")),
            new em(d_2.a(""))
    };
}
