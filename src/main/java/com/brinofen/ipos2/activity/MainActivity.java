package com.brinofen.ipos2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.brinofen.ipos2.util.ResourceUtil;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the bank list layout. No views are looked up or bound here.
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_bank_list"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(ResourceUtil.getResId(getApplication(), "menu", "main"), menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	

}
