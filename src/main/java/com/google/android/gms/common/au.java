/*
 * Holds a fixed two-entry d_2 table built from av and aw instances.
 */
package com.google.android.gms.common;

final class au {

    static final d_2[] a = new d_2[] {

            new av(d_2.a("")), // index 0

            new aw(d_2.a(""))   // index 1
    };
}
