/*
 * Lets a history row ask its host to delete an entry or hide the history section.
 */
package com.lanviza.cmcc.view.menu.search;

public interface DeleteSearchHistoryInf {

	public void deleteHistory(final String keyword);

	public void dismissHistoryLayout();
}
