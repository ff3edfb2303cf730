/*
 * Holds a fixed two-entry d_2 table built from ap and aq instances.
 */
package com.google.android.gms.common;

final class ao {

    static final d_2[] a = new d_2[] {

            new ap(d_2.a("")), // index 0

            new aq(d_2.a(""))   // index 1
    };
}
