package com.valvalio.ech.jfmall.search;

/**
 * The next page, loaded behind the list's footer instead of the progress dialog: the same search.
 */
class PagingLoadThread extends LoadProductsThread {
	PagingLoadThread(SearchResultActivity activity) {
		super(activity);
	}
}
