package com.lanviza.cmcc.core.widget.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.lanviza.cmcc.core.widget.slidingmenu.SlidingMenu;

/**
 * Contract for an Activity that carries a SlidingMenu. The setBehindContentView overloads fill the
 * menu layer behind the normal content. showMenu, showSecondaryMenu and showContent each set a
 * fixed state, while toggle flips between open and closed. getSlidingMenu exposes settings not
 * covered here.
 */
public interface SlidingActivityBase {
	/**
	 * Set whether the action bar slides along with the content.
	 * 
	 * @param slidingActionBarEnabled
	 */
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

	/**
	 * Sets the behind (menu) content from a layout resource.
	 * 
	 * @param id
	 *            the layout resource ID to be displayed behind the content
	 */
	public void setBehindContentView(int id);

	/**
	 * Sets the behind (menu) content.
	 * 
	 * @param v
	 *            the {@link View} to be displayed
	 */
	public void setBehindContentView(View v);

	/**
	 * Sets the behind (menu) content.
	 * 
	 * @param v
	 *            the {@link View} to be displayed
	 * @param params
	 *            the layout parameters for the view
	 */
	public void setBehindContentView(View v, ViewGroup.LayoutParams params);

	/**
	 * Get the SlidingMenu attached to the Activity
	 * 
	 * @return the SlidingMenu attached to this Activity
	 */
	public SlidingMenu getSlidingMenu();

	/**
	 * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
	 */
	public void toggle();

	/**
	 * Close the SlidingMenu and show the content view.
	 */
	public void showContent();

	/**
	 * Open the SlidingMenu and show the menu view.
	 */
	public void showMenu();

	/**
	 * Open the SlidingMenu and show the secondary (right) menu view.
	 */
	public void showSecondaryMenu();
}
