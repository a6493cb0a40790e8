package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner's list of plain texts.
 */
public class StringDropdownAdapter extends ArrayAdapter<String> {
	public StringDropdownAdapter(Context context, int resource, String[] items) {
		super(context, resource, items);
		setDropDownViewResource(resource);
	}
}
