/*
 * Keeps a static d_2 array holding one gm instance, created when the class initializes.
 */
package com.google.android.gms.common;

final class gl {
    static final d_2[] a = new d_2[]{
        new gm(d_2.a(""))
    };
}
