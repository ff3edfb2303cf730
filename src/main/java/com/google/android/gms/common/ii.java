/*
 * A one-entry static d_2 array holding an ij built from the bytes d_2.a returns.
 */
package com.google.android.gms.common;

final class ii {

    static final d_2[] a = new d_2[] {
            new ij(d_2.a("")),
    };
}
