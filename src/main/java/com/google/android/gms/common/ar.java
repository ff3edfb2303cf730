/*
 * Holds a fixed two-entry d_2 table built from as and at instances.
 */
package com.google.android.gms.common;

final class ar {

    static final d_2[] a = new d_2[] {

            new as(d_2.a("")), // index 0

            new at(d_2.a(""))  // index 1
    };
}
