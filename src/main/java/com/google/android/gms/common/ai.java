/*
 * Holds a fixed two-entry d_2 table; each entry wraps bytes from d_2.a.
 */
package com.google.android.gms.common;

final class ai {

    static final d_2[] a = new d_2[] {

            new aj(d_2.a("")), // index 0

            new ak(d_2.a(""))  // index 1

    };
}
