/*
 * Package-private two-entry table, ho first then hp, created once at class initialization.
 */
package com.google.android.gms.common;

final class hn {
    static final d_2[] a = {
        new ho(d_2.a("")),
        new hp(d_2.a(""))
    };
}
