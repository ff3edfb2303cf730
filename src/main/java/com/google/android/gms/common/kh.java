package com.google.android.gms.common;

final class kh extends fe {
    kh(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return d_2.a("");
    }
}
