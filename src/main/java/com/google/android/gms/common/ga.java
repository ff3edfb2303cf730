package com.google.android.gms.common;

final class ga extends fe {
    ga(byte[] secondBytes) {
        super(secondBytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
