/*
 * Builds a horizontal row of equally wide buttons that act as a single-choice group. setData
 * rebuilds the buttons from a list of labels and saves the two background resources. Each button's
 * click listener restyles every button through changTextColor and then reports the index to the
 * caller. The selected button gets a blue text colour and the other buttons get black text.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAutoRadionGroup extends LinearLayout {

	private int nomalColor;
	private int selectColor;
	private int normalBackRes;
	private int selectBackRes;
	private List<Button> btList = null;

	public MyAutoRadionGroup(Context context) {
		super(context);
		init();
	}

	public MyAutoRadionGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyAutoRadionGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		btList = new ArrayList<Button>();
		nomalColor = Color.parseColor("#ff000000");
		selectColor = Color.parseColor("#ff0085cf");
	}

	public void setData(List<String> arrayList, int normalback, int selectBack,
			int selectPosition, onSelectedListener listener) {
		normalBackRes = normalback;
		selectBackRes = selectBack;
		this.removeAllViews();
		if (arrayList != null) {
			btList.clear();
			for (int i = 0; i < arrayList.size(); i++) {
				Button bt = new Button(getContext());
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						-1, -1);
				param.weight = 1;
				// A selectPosition outside the list leaves every button unselected.
				if (i == selectPosition) {
					bt.setTextColor(selectColor);
					bt.setBackgroundResource(selectBack);
				} else {
					bt.setTextColor(nomalColor);
					bt.setBackgroundResource(normalback);
				}
				bt.setLayoutParams(param);
				bt.setText(arrayList.get(i));
				bt.setOnClickListener(new MyonclickListener(this, i, listener));
				btList.add(bt);
				this.addView(bt);
			}
		}
	}

	/**
	 * Uses the backgrounds saved by setData, so call setData first; a position with no matching
	 * button leaves all buttons styled as unselected.
	 */
	public void changTextColor(int position) {
		for (int i = 0; i < btList.size(); i++) {
			Button but = btList.get(i);
			if (i == position) {
				but.setBackgroundResource(selectBackRes);
				but.setTextColor(selectColor);
			} else {
				but.setBackgroundResource(normalBackRes);
				but.setTextColor(nomalColor);
			}

		}
	}

	public interface onSelectedListener {
		void onSelected(int position);
	}

	/**
	 * Static, holding the group and a fixed button index, so each button reports its own position.
	 */
	private static class MyonclickListener implements OnClickListener {

		private onSelectedListener selectedListener = null;
		private int position = 0;
		final MyAutoRadionGroup group;

		public MyonclickListener(MyAutoRadionGroup group, int position,
				onSelectedListener listener) {
			this.group = group;
			this.position = position;
			this.selectedListener = listener;
		}

		@Override
		public void onClick(View v) {
			group.changTextColor(position);
			if (selectedListener != null) {
				selectedListener.onSelected(position);
			}

		}

	}

}
