package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.widget.TextView;

/**
 * One area in a drop-down: its name, padded more in the opened list.
 */
class AreaItemView extends TextView {
	AreaItemView(AreaAdapter adapter, Context context, AreaListItem item, boolean closed) {
		super(context);
		setText(item.getName());
		int pad = (int) (context.getResources().getDisplayMetrics().density * (closed ? 4 : 12));
		setPadding(pad, pad, pad, pad);
	}
}
