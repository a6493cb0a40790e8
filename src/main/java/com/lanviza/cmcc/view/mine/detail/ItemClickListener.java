/*
 * Opens DetailActivity for the tapped detail type, passing its code, its name, and the year and
 * month of the host activity's selected tab.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeItemBean;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.lib.tools.Constant;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final DetailTypeFragment fragment;

	ItemClickListener(DetailTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stored on the fragment before the month check, so it is set even when nothing opens.
		fragment.detailType = fragment.resBean
				.getTypeList().get(position).getTypeCode();
		// Assumes the host is DetailTypeActivity; its entry is null until a tab has been
		// highlighted, and in that case the tap does nothing.
		fragment.currentMouth = ((DetailTypeActivity) fragment.getActivity())
				.getCurrentYearMouth();
		if (fragment.currentMouth == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(Constant.DETAILTYPE, fragment.detailType);
		bundle.putString(Constant.DETAILPAGENAME,
				fragment.resBean.getTypeList()
						.get(position).getTypeName());
		// Index 1 of the tab entry is sent as the year and index 0 as the month.
		bundle.putInt(Constant.DETAILCURRENTYEAR, fragment.currentMouth[1]);
		bundle.putInt(Constant.DETAILCURRENTMOUTH, fragment.currentMouth[0]);
		PageUtil.getInstance().startActivity(fragment.getActivity(),
				DetailActivity.class, bundle);
	}
}
