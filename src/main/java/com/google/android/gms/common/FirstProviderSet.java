/*
 * Stores two byte providers in a static array that is built once, when the class is first
 * initialized.
 */
package com.google.android.gms.common;

final class FirstProviderSet {

    static final d_2[] providers = new d_2[]{
            new FirstBytesProvider(d_2.a(
                    "")),
            new SecondBytesProvider(d_2.a(
                    "")),
    };
}
