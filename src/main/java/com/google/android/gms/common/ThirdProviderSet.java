/*
 * Stores two d_2 providers in a static array that is built once, when the class is first
 * initialized.
 */
package com.google.android.gms.common;

final class ThirdProviderSet {

    static final d_2[] providers = new d_2[]{
            new ThirdBytesProvider(d_2.a(
                    "")),
            new dx(d_2.a(
                    "")),
    };
}
