package com.valvalio.ech.jfmall.view;

import android.content.Context;

import com.valvalio.ech.jfmall.entity.ExchangeIntegralModel;

import java.util.List;

/**
 * Rows of the points history (有效期至): what, how many points, when.
 */
public class ExchangeListAdapter extends CurValueRowAdapter<ExchangeIntegralModel> {

	public ExchangeListAdapter(Context context, List<ExchangeIntegralModel> items) {
		super(context, items);
	}

	@Override
	String[] texts(ExchangeIntegralModel item) {
		return new String[] {item.getValidateTime(), item.getUserScore(), item.getPointSum()};
	}
}
