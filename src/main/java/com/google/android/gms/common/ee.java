/*
 * Holds a static two-element d_2 array, filled with one ef and one eg instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class ee {

    static final d_2[] a = new d_2[] {
            new ef(d_2.a("")),
            new eg(d_2.a(""))
    };
}
