/*
 * Keeps a static d_2 array holding one gj and one gk instance, created when the class initializes.
 */
package com.google.android.gms.common;

final class gi {
    /**
     * Final fixes only the array reference, so its elements can still be reassigned.
     */
    static final d_2[] a = new d_2[]{
        new gj(d_2.a("")),
        new gk(d_2.a(""))
    };
}
