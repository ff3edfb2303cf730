package com.google.android.gms.common;

final class gh extends fe {
    gh(byte[] b) {
        super(b);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
