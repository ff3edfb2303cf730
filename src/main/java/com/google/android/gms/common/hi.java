/*
 * Package-private one-entry table, built once when the class is initialized.
 */
package com.google.android.gms.common;

final class hi {
    static final d_2[] a = {
        new hj(d_2.a(""))
    };
}
