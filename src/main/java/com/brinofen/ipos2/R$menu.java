/*
 * Holds the identifier of the single menu resource, ipos_main, 0x7f0d0000.
 */
package com.brinofen.ipos2;

public final class R$menu
{
	public static final int ipos_main = 0x7f0d0000;
}
