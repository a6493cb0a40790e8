/*
 * Holds the name text and the hidden image of one WLAN city row for reuse by
 * CityChooseforWlanAdapter.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.widget.ImageView;
import android.widget.TextView;

class CityChooseforWlanAdapterViewHolder{
	
	TextView cityNmae;
	ImageView img;
	final CityChooseforWlanAdapter adapter;
	
	CityChooseforWlanAdapterViewHolder(CityChooseforWlanAdapter adapter){
	    this.adapter = adapter;
	}
}
