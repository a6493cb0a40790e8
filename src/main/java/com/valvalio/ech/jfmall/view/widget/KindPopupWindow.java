package com.valvalio.ech.jfmall.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.valvalio.ech.jfmall.adapter.WareKindAdapter;
import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * All the kinds in a grid below the title; a kind chosen there is handed on and the popup closes.
 */
public class KindPopupWindow extends PopupWindow implements View.OnClickListener {
	private final OnKindSelectListener listener;

	public KindPopupWindow(Context context, View contentView, int width, int height, List<WareKindItem> kinds,
			OnKindSelectListener listener) {
		super(contentView, width, height, true);
		this.listener = listener;
		((GridView) contentView.findViewById(GeneralUtil.findID("kind_grid"))).setAdapter(new WareKindAdapter(context, kinds, this));
	}

	@Override
	public void onClick(View v) {
		dismiss();
		listener.itemClick((Integer) v.getTag());
	}
}
