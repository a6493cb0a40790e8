package com.lanviza.cmcc.view.server.roam;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivatix.android.mc10086.beans.CountryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家名称联想：按搜索框文字过滤 mData（含字母时按英文名，不分大小写，否则按中文名），
 * 结果列表显示时隐藏 listParent，点中一项时填入搜索框并通知监听者。
 */
public class AutoMatchManager {

	public interface ItemClickListener {
		void onItemClicked(String text);
	}

	private final Context mContext;
	private AutoCompleteTextView searchBox;
	private View listParent;
	private ListView tipsListView;
	private List<CountryInfo> mData;

	public AutoMatchManager(Context context) {
		mContext = context;
	}

	public void initAutoMatch(View listParent, LinearLayout parent, AutoCompleteTextView searchBox, final ItemClickListener l) {
		this.listParent = listParent;
		this.searchBox = searchBox;
		tipsListView = new ListView(mContext);
		tipsListView.setVisibility(View.GONE);
		tipsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				String item = (String) adapterView.getItemAtPosition(position);
				AutoMatchManager.this.searchBox.setText(item);
				tipsListView.setVisibility(View.GONE);
				AutoMatchManager.this.listParent.setVisibility(View.VISIBLE);
				if (l != null) {
					l.onItemClicked(item);
				}
			}
		});
		parent.addView(tipsListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		searchBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (mData != null && mData.size() > 0) {
					searchAction();
				}
			}
		});
	}

	public void searchAction() {
		String keyword = searchBox.getText().toString().trim();
		List<String> matches = new ArrayList<String>();
		if (keyword.length() > 0 && mData != null) {
			boolean isEnglish = keyword.matches(".*[a-zA-Z].*");
			for (CountryInfo info : mData) {
				String name = isEnglish ? info.getEn_name() : info.getZh_name();
				if (name != null && (isEnglish ? name.toUpperCase().contains(keyword.toUpperCase()) : name.contains(keyword))) {
					matches.add(name);
				}
			}
		}
		tipsListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, matches));
		tipsListView.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
		listParent.setVisibility(keyword.length() > 0 ? View.GONE : View.VISIBLE);
	}

	public void showAutoMatchView() {
		if (tipsListView != null) {
			tipsListView.setVisibility(View.VISIBLE);
		}
	}

	public void setSearchData(List<CountryInfo> data) {
		mData = data;
	}

	public List<CountryInfo> getSearchData() {
		return mData;
	}
}
