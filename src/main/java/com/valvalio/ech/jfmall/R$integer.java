/*
 * Holds one int compile-time constant, num_cols, which Java copies into each reader.
 */
package com.valvalio.ech.jfmall;

public final class R$integer
{
	public static final int num_cols = 2131361793;
}
