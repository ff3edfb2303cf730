package com.google.android.gms.common;

final class im extends fe {
    im(byte[] strData) {
        super(strData);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
