/*
 * View callback with separate setters for a hall list and for more halls, both untyped.
 */
package com.lanviza.cmcc.view.server.hall;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface HallInf extends ViewCallBackInf {
	public void setShallList(Object obj);

	public void setMoreShallList(Object obj);
}
