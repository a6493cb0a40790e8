/*
 * Empty serializable base type, extended here by StartPageImageRes.
 */
package com.lanviza.cmcc.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {

	public BaseBean() {
	}
}
