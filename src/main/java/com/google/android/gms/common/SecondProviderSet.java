/*
 * Stores a static array of two d_2 instances, each built from bytes returned by d_2.a.
 */
package com.google.android.gms.common;

final class SecondProviderSet {

    static final d_2[] providers = new d_2[]{
            new dt(d_2.a(
                    "")),
            new du(d_2.a(
                    "")),
    };
}
