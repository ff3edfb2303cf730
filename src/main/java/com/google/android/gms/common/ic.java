/*
 * Holds a fixed static array of two d_2 values, made from an id and an ie.
 */
package com.google.android.gms.common;

final class ic
{

    static final d_2 a[] = {
        new id(d_2.a("")), new ie(d_2.a(""))
    };

}
