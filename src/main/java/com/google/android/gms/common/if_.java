/*
 * Holds a fixed static array of two d_2 values, made from an ig and an ih.
 */
package com.google.android.gms.common;

final class if_
{

    static final d_2 a[] = {
        new ig(d_2.a("")), new ih(d_2.a(""))
    };

}
