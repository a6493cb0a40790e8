package com.valvalio.ech.jfmall.view;

import android.content.Context;

import com.valvalio.ech.jfmall.entity.GrantIntegralModel;

import java.util.List;

/**
 * Rows of the points history (发放): what, how many points, when.
 */
public class GrantListAdapter extends CurValueRowAdapter<GrantIntegralModel> {

	public GrantListAdapter(Context context, List<GrantIntegralModel> items) {
		super(context, items);
	}

	@Override
	String[] texts(GrantIntegralModel item) {
		return new String[] {item.getComments(), item.getReleasePoint(), item.getReleaseTime()};
	}
}
