/*
 * Package-private two-entry table, hl first then hm, built once at class initialization.
 */
package com.google.android.gms.common;

final class hk {
    static final d_2[] a = {
        new hl(d_2.a("")),
        new hm(d_2.a(""))
    };
}
