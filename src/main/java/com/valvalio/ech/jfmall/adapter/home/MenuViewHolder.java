/*
 * Holds the grid of one menu page, and HomeMenuAdapter sets gridView after inflating the row.
 */
package com.valvalio.ech.jfmall.adapter.home;

import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;

class MenuViewHolder {
	
	final HomeMenuAdapter parent;
	
	NoTouchGridView gridView;

	MenuViewHolder(HomeMenuAdapter parent) {
		
		this.parent = parent;
	}
	
}
