package com.lanviza.cmcc.view.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.presenter.server.ServerPagePresenter;
import com.lanviza.lib.view.MyGridView;

/**
 * 服务页签：服务图标（10001，目录 _102100 与 _102101），点击进入对应页面
 */
public class ServerFragment extends Fragment implements AdapterView.OnItemClickListener {

	/** 下标 0 为 _102101 目录，1 为 _102100 目录 */
	private final MyGridView[] grids = new MyGridView[2];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = grids.length - 1; i >= 0; i--) {
			grids[i] = new MyGridView(getActivity());
			grids[i].setNumColumns(4);
			grids[i].setOnItemClickListener(this);
			layout.addView(grids[i]);
		}
		new ServerPagePresenter(this).startLoadData(false);
		return layout;
	}

	/**
	 * 显示一个目录的图标；type 0、1 为目录位置，3 为加载失败（保留已显示的图标）
	 */
	public void setData(IconBean icon, int type) {
		if (icon == null || type < 0 || type >= grids.length || grids[type] == null || getActivity() == null) {
			return;
		}
		grids[type].setAdapter(new GridViewAdapter(getActivity(), icon.getIconLIst()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IconItem item = (IconItem) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("pagetitle", item.getIconName());
		if (item.getIconType() == 2 && item.getActionUrl() != null && !"".equals(item.getActionUrl())) {
			bundle.putString("url", item.getActionUrl());
			PageIntent.getInstent().startIntent(getActivity(), bundle, "50000");
		} else {
			PageIntent.getInstent().startIntent(getActivity(), bundle, item.getIconCode());
		}
	}
}
