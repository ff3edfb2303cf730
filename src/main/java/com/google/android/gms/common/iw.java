package com.google.android.gms.common;

final class iw extends fe {
    iw(byte[] strData) {
        super(strData);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
