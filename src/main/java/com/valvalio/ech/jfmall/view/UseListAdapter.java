package com.valvalio.ech.jfmall.view;

import android.content.Context;

import com.valvalio.ech.jfmall.entity.IntegralUseModel;

import java.util.List;

/**
 * Rows of the points history (使用): what, how many points, when.
 */
public class UseListAdapter extends CurValueRowAdapter<IntegralUseModel> {

	public UseListAdapter(Context context, List<IntegralUseModel> items) {
		super(context, items);
	}

	@Override
	String[] texts(IntegralUseModel item) {
		return new String[] {item.getComments(), item.getUsePoint(), item.getUseTime()};
	}
}
