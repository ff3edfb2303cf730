package com.google.android.gms.common;

final class gg extends fe {
    gg(byte[] thirdBytes) {
        super(thirdBytes);
    }

    @Override // com.google.android.gms.common.fe
    protected byte[] b() {
        return d_2.a("");
    }
}
