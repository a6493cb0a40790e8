/*
 * Holds five int compile-time constants; the values jump from 2131034117 to 2131034120, so they
 * are not contiguous.
 */
package com.valvalio.ech.jfmall;

public final class R$raw
{
	public static final int jfmall_city = 2131034116;
	public static final int jfmall_simple_city = 2131034117;
	public static final int server_trust = 2131034120;
	public static final int shareimage = 2131034121;
	public static final int shareimg517 = 2131034122;
}
