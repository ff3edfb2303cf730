package com.google.android.gms.common;

final class em extends fe {
    em(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
