/*
 * Empty serializable request bean with no fields, so it carries no parameters.
 */
package com.lanviza.cmcc.beans.mine.detial.type;

import java.io.Serializable;

public class DetailTypeReqBean implements Serializable{
	
}
