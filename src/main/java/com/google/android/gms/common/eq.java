package com.google.android.gms.common;

final class eq {
    static final d_2[] a;

    static {
        d_2[] encodedDecoder = new d_2[]{new er(d_2.a(""))};
        a = encodedDecoder;
    }
}
