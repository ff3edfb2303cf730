package com.google.android.gms.common;

final class gj extends fe {
    gj(byte[] b) {
        super(b);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
