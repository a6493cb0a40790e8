/*
 * Callback that receives a list position and a boolean flag when a checkbox changes.
 */
package com.lanviza.cmcc.view.menu;

public interface ICheckBoxChange {
	public void checkChange(int position, boolean flag);
}
