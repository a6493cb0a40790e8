package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.individuation.IndividuationRetDataBean;
import com.mivatix.android.userdef.individuation.IndividuationRetDataItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本省特色业务(91)：列表，点击打开业务页面
 */
public class IndividuationBusinessActivity extends CommonActivity implements AdapterView.OnItemClickListener {
	final List<IndividuationRetDataItemBean> items = new ArrayList<IndividuationRetDataItemBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.mivatix_list);
		setPageName(getString(R.string.mivatix_individuation));
		IndividuationRetDataBean data = (IndividuationRetDataBean) getIntent().getSerializableExtra("ResponseData");
		List<String> names = new ArrayList<String>();
		if (data != null && data.getIndividuationList() != null) {
			for (IndividuationRetDataItemBean item : data.getIndividuationList()) {
				items.add(item);
				names.add(item.getBusinessname());
			}
		}
		ListView listView = (ListView) findViewById(R.id.mivatix_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IndividuationRetDataItemBean item = items.get(position);
		Intent intent = new Intent(this, LocalWebViewActivity.class);
		intent.putExtra("TITLE", item.getBusinessname());
		intent.putExtra("URL", item.getAdurl());
		startActivity(intent);
	}
}
