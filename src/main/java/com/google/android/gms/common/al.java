/*
 * Holds a fixed two-entry d_2 table built from am and an instances.
 */
package com.google.android.gms.common;

final class al {

    static final d_2[] a = new d_2[] {

            new am(d_2.a("")), // index 0

            new an(d_2.a(""))   // index 1
    };
}
