/*
 * Holds a static two-element d_2 array, filled with one ei and one ej instance when the class
 * initializes.
 */
package com.google.android.gms.common;

final class eh {

    static final d_2[] a = new d_2[] {
            new ei(d_2.a("")),
            new ej(d_2.a(""))
    };
}
