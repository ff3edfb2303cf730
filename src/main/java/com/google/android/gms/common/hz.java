/*
 * Holds a static two-element d_2 array of an ia (an fe subclass) then an ib, each constructed from
 * d_2.a bytes.
 */
package com.google.android.gms.common;

final class hz {
    static final d_2[] a = {
            new ia(d_2.a("")),
            new ib(d_2.a(""))
    };
}
