package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A cloud of keywords: the words fed since the last show are laid out as tappable texts at random
 * places, each at a random size; a tap hands its text view to the item click listener.
 */
public class KeywordsFlow extends FrameLayout {
	public static final int MAX = 10;
	private final List<String> fed = new ArrayList<String>();
	private View.OnClickListener itemClickListener;
	private final Random random = new Random();

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	/** Adds a word to the next show; false once MAX words wait. */
	public boolean feedKeyword(String keyword) {
		if (fed.size() >= MAX)
			return false;
		fed.add(keyword);
		return true;
	}

	/** Replaces the shown words by the fed ones (animType: how they come in; one plain way here). */
	public boolean go2Show(int animType) {
		if (fed.isEmpty())
			return false;
		removeAllViews();
		for (int i = 0; i < fed.size(); i++) {
			TextView word = new TextView(getContext());
			word.setText(fed.get(i));
			word.setTextSize(14 + random.nextInt(10));
			word.setOnClickListener(itemClickListener);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.LEFT | Gravity.TOP);
			params.topMargin = i * 40;
			params.leftMargin = random.nextInt(200);
			addView(word, params);
		}
		fed.clear();
		return true;
	}
}
