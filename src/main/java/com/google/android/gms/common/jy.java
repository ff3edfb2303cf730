package com.google.android.gms.common;

final class jy extends fe {
    jy(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d_2.a("");
    }
}
