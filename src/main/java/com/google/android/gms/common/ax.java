/*
 * Holds a fixed two-entry d_2 table built from ay and az instances.
 */
package com.google.android.gms.common;

final class ax {

    static final d_2[] a = new d_2[] {

            new ay(d_2.a("")), // index 0

            new az(d_2.a(""))  // index 1
    };
}
