package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.selfinfo.SelfInfoLableNodeBean;
import com.mivatix.android.userdef.selfinfo.SelfInfoRetDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息(1401)：逐项显示账户资料
 */
public class AccountMgrActivity extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.mivatix_list);
		setPageName(getString(R.string.mc_str_01ac_text));
		SelfInfoRetDataBean data = (SelfInfoRetDataBean) getIntent().getSerializableExtra("ResponseData");
		List<String> rows = new ArrayList<String>();
		if (data != null && data.getInfoLableList() != null) {
			for (SelfInfoLableNodeBean node : data.getInfoLableList()) {
				rows.add(node.getIndex() + "：" + node.getValue());
			}
		}
		((ListView) findViewById(R.id.mivatix_list)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
	}
}
