/*
 * Contract for the paged list view: setData receives a first or refreshed page, and setMoreData
 * receives a page to append.
 */
package com.lanviza.cmcc.view.server.applications;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface ApplicationsInf extends ViewCallBackInf{

	void setData(Object obj);
	
	void setMoreData(Object obj);
}
