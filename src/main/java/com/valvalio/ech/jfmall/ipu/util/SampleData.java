/*
 * Plain holder with public fields, returned in a list by retJavaObject.
 */
package com.valvalio.ech.jfmall.ipu.util;

public class SampleData
{
	public int intField;
	public String strField;
	public boolean boolField;
}
