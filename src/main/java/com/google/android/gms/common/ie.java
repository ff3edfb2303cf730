/*
 * Subclass of fe that passes its bytes to the superclass; b returns the result of d_2.a on a
 * string literal.
 */
package com.google.android.gms.common;

final class ie extends fe
{

    ie(byte bytes[])
    {
        super(bytes);
    }

    @Override
    protected byte[] b()
    {
        return d_2.a("");
    }
}
