package com.lanviza.cmcc.view.home.citychoose;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the name text and the hidden image of one city row for reuse by CityChooseAdapter.
 */
class CityChooseAdapterViewHolder{
	/** * 城市名字*/
	TextView cityNmae;
	/** * 图片，不显示 */
	ImageView img;
	
	final CityChooseAdapter adapter;
	
	CityChooseAdapterViewHolder(CityChooseAdapter adapter){
	    this.adapter = adapter;
	}
}
