package com.mitarel;

/**
 * Raw ids use type byte 0x06 and are opened through Resources.openRawResource.
 */
public final class R$raw {
	public static final int baidu_beep = 0x7f060000;
	public static final int imgview_diamond = 0x7f060001;
	public static final int imgview_heart = 0x7f060002;
	public static final int imgview_hexagon = 0x7f060003;
	public static final int imgview_octogon = 0x7f060004;
	public static final int imgview_pentagon = 0x7f060005;
	public static final int imgview_star = 0x7f060006;
}
