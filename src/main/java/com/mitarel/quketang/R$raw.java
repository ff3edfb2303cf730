package com.mitarel.quketang;

/**
 * Raw resources use type 0x06. The first value is written in hex and the rest in decimal, but they
 * form one run: 2131099649 is 0x7f060001, right after 0x7f060000.
 */
public final class R$raw {
	public static final int baidu_beep = 0x7f060000;
	public static final int imgview_diamond = 2131099649;//宝石
	public static final int imgview_heart = 2131099650;// 心
	public static final int imgview_hexagon = 2131099651;// 六边
	public static final int imgview_octogon = 2131099652;// 八边
	public static final int imgview_pentagon = 2131099653;// 5边
	public static final int imgview_star = 2131099654;// 星星
}
