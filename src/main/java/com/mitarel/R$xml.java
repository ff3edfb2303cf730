package com.mitarel;

/**
 * Holds the IDs of the app's XML resources. They use the type byte 0x05: 2131034112 is 0x7F050000,
 * entry 0.
 */
public final class R$xml {
	/**
	 * The next entry is 2131034113, i.e. 0x7F050001. Both fields are compile-time constants, so
	 * callers inline them just as they do the string IDs.
	 */
	public static final int core_plugins = 2131034112;
	public static final int plugins = 2131034113;
}
