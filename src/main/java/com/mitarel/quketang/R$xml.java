package com.mitarel.quketang;

/**
 * Holds the IDs of XML resources. Both values share prefix 0x7F05, which is package 0x7F and type
 * 0x05. The entry index is in the low 16 bits.
 */
public final class R$xml {
    public static final int core_plugins;
    public static final int plugins;

    static {
        // These are blank finals assigned only here. core_plugins is entry 0 (2131034112) and
        // plugins is entry 1.
        plugins = 2131034113;
        core_plugins = 2131034112;
    }
}
