/*
 * Holds a static two-element d_2 array, filled with one f and one g instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class e {

    static final d_2[] a = new d_2[] {
            new f(d_2.a("")),
            new g(d_2.a(""))
    };
}
