package com.brinofen.ipos2;

/**
 * Wrapper class for animation resources.
 * 
 */
public final class R$anim
{
	/**
	 * Ids 0x7f04000d and 0x7f04000e: package 0x7f, type 0x04, entries 13 and 14.
	 */
	public static final int ipos_cycle_7 = 0x7f04000d;
	public static final int ipos_shake = 0x7f04000e;
}
