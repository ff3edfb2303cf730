package com.google.android.gms.common;

final class ga extends fe {
    ga(byte[] secondBytes) {
        super(secondBytes);
    }

    @Override // com.google.android.gms.common.fe
    protected byte[] b() {
        return d_2.a("");
    }
}
