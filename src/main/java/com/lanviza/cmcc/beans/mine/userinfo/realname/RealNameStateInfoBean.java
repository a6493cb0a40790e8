/*
 * Serializable class with one private string, code, and no accessors or constructors declared.
 */
package com.lanviza.cmcc.beans.mine.userinfo.realname;

import java.io.Serializable;

public class RealNameStateInfoBean implements Serializable {
	private String code = null;
}
