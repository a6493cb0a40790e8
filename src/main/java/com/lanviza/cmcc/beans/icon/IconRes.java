/*
 * Serializable wrapper holding one list of IconBean under dirList, which stays null until
 * setDirList stores the caller's list reference.
 */
package com.lanviza.cmcc.beans.icon;

import java.io.Serializable;
import java.util.List;

public class IconRes implements Serializable
{
	private List<IconBean> dirList = null;

	public List<IconBean> getDirList()
	{
		return dirList;
	}

	public void setDirList(List<IconBean> dirList)
	{
		this.dirList = dirList;
	}
	
}
