/*
 * View callback that receives a hall list as an untyped object.
 */
package com.lanviza.cmcc.view.server.hall;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface HallBMapInf extends ViewCallBackInf{
	public void setHallList(Object obj);
}
