package com.google.android.gms.common;

final class el extends fe {
    el(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
