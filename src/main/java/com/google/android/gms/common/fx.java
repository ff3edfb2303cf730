package com.google.android.gms.common;

final class fx extends fe {
    fx(byte[] firstBytes) {
        super(firstBytes);
    }

    @Override // com.google.android.gms.common.fe
    protected byte[] b() {
        return d_2.a("");
    }
}
