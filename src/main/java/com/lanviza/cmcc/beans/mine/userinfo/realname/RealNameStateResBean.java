/*
 * Serializable class holding three private strings, status, message and data, each initialised to
 * null, with no accessors declared.
 */
package com.lanviza.cmcc.beans.mine.userinfo.realname;

import java.io.Serializable;

public class RealNameStateResBean implements Serializable {
	private String status = null;
	private String message = null;
	private String data = null;

}
