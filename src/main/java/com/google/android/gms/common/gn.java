/*
 * Keeps a static d_2 array holding one go and one gp instance, created when the class initializes.
 */
package com.google.android.gms.common;

final class gn {
    static final d_2[] a = new d_2[]{
        new go(d_2.a("")),
        new gp(d_2.a(""))
    };
}
