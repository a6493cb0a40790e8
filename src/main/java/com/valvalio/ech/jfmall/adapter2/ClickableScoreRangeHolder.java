/*
 * Caches the score-range row's text view for ClickableScoreRangeAdapter.
 */
package com.valvalio.ech.jfmall.adapter2;

import android.widget.TextView;

class ClickableScoreRangeHolder{
	public TextView tvScoreSearch;

}
