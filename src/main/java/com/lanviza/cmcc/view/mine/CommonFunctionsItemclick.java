/*
 * Handles child taps in the expandable common-functions list on the mine page. It fetches the
 * tapped IconItem from the CommonFunctionsAdapter and logs a Webtrends button-click event for a
 * fixed set of icon codes. It then routes the user by icon type. Type 2 with a non-empty action
 * URL opens page "50000" with the URL and title, and type 3 with a non-empty URL hands the URL to
 * the system through ACTION_VIEW. Anything else opens the page keyed by the icon code, with the
 * icon name as title.
 */
package com.lanviza.cmcc.view.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * @Tilte:点击事件处理
 */
public class CommonFunctionsItemclick implements ExpandableListView.OnChildClickListener {
	private Context mContext = null;

	/**
	 * 构造方法，将context传递给当前类
	 * 
	 * @param context
	 */
	public CommonFunctionsItemclick(Context context) {
		this.mContext = context;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		// The cast requires the list to be backed by CommonFunctionsAdapter; any other adapter
		// throws ClassCastException.
		CommonFunctionsAdapter listAdapter = (CommonFunctionsAdapter) parent.getExpandableListAdapter();
		IconItem data = (IconItem) listAdapter.getChild(groupPosition, childPosition);
		/** 添加webtrend监听事件 */
		Bundle bundle = new Bundle();
		String iconCode = data.getIconCode();
		// A switch on a String throws NullPointerException when the icon code is null, so every
		// child must carry a code.
		switch (iconCode) {
		// Each tracked code sends the same event shape: "/MainFragment/" plus the activity name
		// mapped from the code, the icon name, the code, a per-code sub-code, the code again, a
		// description and "click". For example, "PF00201" sends sub-code "PF0020102".
		case "PF00201":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "PF0020102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF00501":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0050102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF00701":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0070102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF00801":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0080100", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF00901":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0090102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "PF00301":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "PF0030102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "PF00303":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "PF0030300", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF01000":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0100000", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "CF01901":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "CF0190102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "CF01902":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "CF0190202", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "CF01903":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "CF0190302", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "CF01904":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "CF0190402", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		case "BF01101":
			WebtrendsUtils.getInstance(mContext).onButtonClick(
					"/MainFragment/" + DefaultData.getActivityName().get(data.getIconCode()), data.getIconName(),
					data.getIconCode(), "BF0110102", iconCode,
					"点击我的页面的" + data.getIconName() + "功能", "click");
			break;
		// Codes not listed send no tracking event but still navigate in the branches below.
		default:
			break;
		}

		// Tracking has already run by this point, so every tracked tap is logged whichever route
		// follows. For example, type 2 with an empty URL fails this test and falls to the last
		// branch, which opens the page by icon code.
		if (data != null && data.getIconType() == 2 && data.getActionUrl() != null && !"".equals(data.getActionUrl())) {
			bundle.putString("url", data.getActionUrl());
			bundle.putString("pagetitle", data.getIconName());
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
		} else if (data != null && data.getIconType() == 3 && data.getActionUrl() != null && !"".equals(data.getActionUrl())) {
			// Type 3 leaves the app's own routing and lets the system choose an activity for the
			// URL; if no app can handle it, startActivity throws ActivityNotFoundException.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri url = Uri.parse(data.getActionUrl());
			intent.setData(url);
			mContext.startActivity(intent);
		} else {
			// This branch also catches types 2 and 3 whose URL is null or empty, and any other
			// icon type.
			bundle.putString("pagetitle", data.getIconName());
			PageIntent.getInstent().startIntent(mContext, bundle, data.getIconCode());
		}

		// Returning false reports the click as not consumed by this listener.
		return false;

	}
}
