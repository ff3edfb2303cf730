package com.google.android.gms.common;

final class fx extends fe {
    fx(byte[] firstBytes) {
        super(firstBytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
