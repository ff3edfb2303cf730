/*
 * Holds a static two-element d_2 array, filled with one ec and one ed instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class eb {

    static final d_2[] a = new d_2[] {
            new ec(d_2.a("")),
            new ed(d_2.a(""))
    };
}
