/*
 * Holds a static two-element d_2 array: an hx at index 0 and an hy at index 1, each constructed
 * from d_2.a bytes.
 */
package com.google.android.gms.common;

final class hw {
    static final d_2[] a = {
            new hx(d_2.a("")), new hy(d_2.a(""))};
}
