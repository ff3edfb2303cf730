package com.google.android.gms.common;

final class et extends fe {
    et(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
