package com.lanviza.cmcc.view.server.intalhotpoint;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointArrayRes;
import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointData;
import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointItem;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.IntalHotPointPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** [国际漫游热点view]：按地区分组显示各热点的漫游类型与说明 */
public class IntalHotPointActivity extends UIDetailActivity implements IntalHotPointInf {

	private IntalHotPointPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.service_intalhotpint);
		setPageName(getResources().getString(R.string.intalhotpoint));
		presenter = new IntalHotPointPresenter(this);
		presenter.startLoadData(1, 100);
	}

	@Override
	public void setDate(Object obj) {
		IntalHotPointData data = (IntalHotPointData) obj;
		if (data == null || data.getRomList() == null || data.getRomList().isEmpty()) {
			showNoData();
			return;
		}
		((TextView) findViewById(R.id.intalhotpoint_hints)).setText(data.getRoamHints());
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		for (IntalHotPointArrayRes area : data.getRomList()) {
			Map<String, String> group = new HashMap<String, String>();
			group.put("name", area.getAreaName());
			groups.add(group);
			List<Map<String, String>> items = new ArrayList<Map<String, String>>();
			if (area.getCnList() != null) {
				for (IntalHotPointItem item : area.getCnList()) {
					Map<String, String> child = new HashMap<String, String>();
					child.put("name", item.getRoamType());
					child.put("desc", item.getRoamDesc());
					items.add(child);
				}
			}
			children.add(items);
		}
		ExpandableListView list = (ExpandableListView) findViewById(R.id.intalhotpoint_list);
		list.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1,
				new String[] {"name"}, new int[] {android.R.id.text1}, children,
				android.R.layout.simple_expandable_list_item_2, new String[] {"name", "desc"},
				new int[] {android.R.id.text1, android.R.id.text2}));
		showPage();
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		showLoadError(msg);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		if (TipUtil.getInstant().judgeType(this, code, msg) == TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		showNoData();
	}
}
