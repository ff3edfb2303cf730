/*
 * Holds a static two-element d_2 array, filled with one dz and one ea instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class dy {

    static final d_2[] a = new d_2[] {
            new dz(d_2.a("")),
            new ea(d_2.a(""))
    };
}
