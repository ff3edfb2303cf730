package com.mitarel.quketang;

public final class R {
}
