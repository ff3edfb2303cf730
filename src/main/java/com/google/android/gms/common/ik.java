/*
 * A two-entry static d_2 array, ordered il then im, each built from d_2.a bytes.
 */
package com.google.android.gms.common;

final class ik {

    static final d_2[] a = new d_2[] {
            new il(d_2.a("")),
            new im(d_2.a("")),
    };
}
