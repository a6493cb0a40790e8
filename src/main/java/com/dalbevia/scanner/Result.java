/*
 * Holds a serial number and password, and formats an 18-character string into space-separated
 * groups.
 */
package com.dalbevia.scanner;

public class Result {

	public String serialNumber;
	public String password;

	/**
	 * Needs at least 18 characters, or an index error is thrown; extra characters are dropped. For
	 * example, "ABCDEFGHIJKLMNOPQR" becomes "AB CDEF GHIJ KLMN OPQR".
	 */
	public String format( String raw ) {
		StringBuilder str = new StringBuilder();
		int len = raw.length();
		char[] ch = new char[len];
		for (int i = 0; i < len; i++) {
			ch[i] = raw.charAt(i);
		}
		str.append(ch[0])
		   .append(ch[1])
		   .append(' ')
		   .append(ch[2])
		   .append(ch[3])
		   .append(ch[4])
		   .append(ch[5])
		   .append(' ')
		   .append(ch[6])
		   .append(ch[7])
		   .append(ch[8])
		   .append(ch[9])
		   .append(' ')
		   .append(ch[10])
		   .append(ch[11])
		   .append(ch[12])
		   .append(ch[13])
		   .append(' ')
		   .append(ch[14])
		   .append(ch[15])
		   .append(ch[16])
		   .append(ch[17]);
		return str.toString();
	}
}
