/*
 * Drives a country-name suggestion list under an AutoCompleteTextView. initAutoMatch must run
 * before any typing: it inflates the result layout into the given parent, hooks up the item click
 * listener and adds SearchTextWatcher to the box, while setSearchData supplies the CountryInfo
 * list. Every text change then goes through searchAction, which filters names with queryData,
 * orders them by where the keyword occurs and fills or empties the list through updateList.
 * Picking a suggestion writes it into the search box and passes it to the caller's
 * ItemClickListener.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CountryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoMatchManager {
	Context mContext = null;
	AutoCompleteTextView searchBox = null;
	TextView roamNumBox=null;
	private View autoMatchView = null;// 搜索结果列表父容器view
	private View listParent = null;
	private LinearLayout tipsViewParent = null;
	private RelativeLayout noResultParent = null;
	private ListView tipsListView = null;
	
	AttrAdapter mAdapter = null;
	ItemClickListener mItemClickListener = null;
	List<CountryInfo> mData = null;
	public AutoMatchManager(Context context) {
		mContext = context;
	}

	/**
	 * English names are sorted as upper-cased copies so the order ignores case, then each sorted
	 * slot is filled with the last original name whose upper-case form equals it, restoring the
	 * original spelling; other names are sorted in place. A null or empty list yields null.
	 */
	private String[] arraySort(String key, String[] list, boolean isEnglish) {
		String[] result = null;
		if (list != null && list.length > 0) {
			if (isEnglish) {
				key = key.toUpperCase();
				String[] temp = new String[list.length];
				System.arraycopy(list, 0, temp, 0, list.length);
				result = new String[list.length];
				for (int i = 0; i < temp.length; i++) {
					temp[i] = temp[i].toUpperCase();
				}
				temp = bubbleSort(key, temp);
				for (int i = 0; i < temp.length; i++) {
					String t = temp[i];
					for (String s : list) {
						if (t.equals(s.toUpperCase())) {
							result[i] = s;
						}
					}
				}
			} else {
				result = bubbleSort(key, list);
			}
		}
		return result;
	}

	/**
	 * Sorts in place by the position of key in each entry, earliest first; a pair where either
	 * entry lacks key is left unswapped. Example with key "AN": JAPAN (3) and ANGOLA (0) end up as
	 * ANGOLA, JAPAN.
	 */
	private String[] bubbleSort(String key, String[] list) {
		for (int i = 0; i < list.length - 1; i++) {
			for (int j = 0; j < list.length - 1 - i; j++) {
				int x = list[j].indexOf(key);
				int y = list[j + 1].indexOf(key);
				if (x == -1 || y == -1) {
					continue;
				}
				if (x > y) {
					String t = list[j];
					list[j] = list[j + 1];
					list[j + 1] = t;
				}
			}
		}
		return list;
	}
	/**
	 * The keyword counts as English if it holds an ASCII letter anywhere, so "中a" searches English
	 * names. Returns null when no data is set, otherwise an array that may be empty.
	 */
	private String[] queryData(String keyword) {
		boolean isEnglish;
		Pattern p = Pattern.compile("[a-zA-Z]");
		Matcher m = p.matcher(keyword);
		if (m.find()) {
			isEnglish = true;
		} else {
			isEnglish = false;
		}
		if(mData!=null&&mData.size()>0){
			List<String> matches = new ArrayList<String>();
			for(CountryInfo info : mData){
				String en_name = info.getEn_name();
				String zh_name = info.getZh_name();
				if (isEnglish) {
					keyword = keyword.toUpperCase();
					if (en_name.toUpperCase().indexOf(keyword) >= 0) {
						matches.add(en_name);
					}
				} else {
					if (zh_name.contains(keyword)) {
						matches.add(zh_name);
					}
				}
			}
			String[] results = new String[matches.size()];
			matches.toArray(results);
			results = arraySort(keyword, results, isEnglish);
			return 	results;
		}
		return null;
	}

	/**
	 * Field initializers run when the object is constructed, so this watcher and
	 * mOnItemClickListener exist before initAutoMatch uses them.
	 */
	private final TextWatcher mTextWatcher = new SearchTextWatcher(this);

	/**
	 * A non-empty trimmed keyword shows the suggestion view, hides listParent and then shows
	 * results or the no-result layout; an empty one restores listParent and clears the list.
	 */
	public void searchAction() {
		String keyword = searchBox.getText().toString().trim();
		if (keyword != null&& !keyword.equals("")) {
			toggleAutoMatchView(true);
			String[] results = queryData(keyword);
			if (results != null&& results.length > 0) {
				updateList(keyword, results);
			} else {
				updateList(keyword, null);
			}
		} else {
			toggleAutoMatchView(false);
			updateList(null, null);
		}
	}

	private void toggleAutoMatchView(boolean show) {
		if (listParent != null && autoMatchView != null) {
			if (show) {
				autoMatchView.setVisibility(View.VISIBLE);
				listParent.setVisibility(View.GONE);
			} else {
				autoMatchView.setVisibility(View.GONE);
				listParent.setVisibility(View.VISIBLE);
			}
		}
	}

	// 更新提示列表内容
	private void updateList(String key, String[] list) {
		// Three states: results for a non-empty key show the list, a non-empty key with nothing
		// found shows the no-result layout, and anything else hides both. The adapter is dropped
		// in the last two cases, so the next results build a fresh one.
		if (list != null && list.length > 0 && key != null
				&& !key.equals("")) {
			tipsListView.setVisibility(View.VISIBLE);
			noResultParent.setVisibility(View.GONE);
			if (mAdapter == null) {
				mAdapter = new AttrAdapter(this, list);
				tipsListView.setAdapter(mAdapter);
			} else {
				mAdapter.setData(list);
				mAdapter.notifyDataSetChanged();
			}
			// Each change of the stack-from-bottom setting requests a new layout, so flipping it
			// on and then off makes the list lay out again while ending with top-down stacking.
			if (!tipsListView.isStackFromBottom()) {
				tipsListView.setStackFromBottom(true);
			}
			tipsListView.setStackFromBottom(false);
		} else if ((list == null || list.length <= 0) && key != null
				&& !key.equals("")) {
			mAdapter = null;
			tipsListView.setAdapter(null);
			tipsListView.setVisibility(View.GONE);
			noResultParent.setVisibility(View.VISIBLE);
		} else {
			mAdapter = null;
			tipsListView.setAdapter(null);
			tipsListView.setVisibility(View.GONE);
			noResultParent.setVisibility(View.GONE);
		}
		}
	
	/**
	 * searchBox and parent must be non-null; roamNumBox is null unless parent holds the
	 * roam_number view, and the watcher then skips it. Calling this twice adds a second result
	 * view and a second watcher.
	 */
	public void initAutoMatch(View listParent,LinearLayout parent,AutoCompleteTextView searchBox,ItemClickListener l){
		this.searchBox = searchBox;
		
		mItemClickListener = l;
		// 提示列表显示
			autoMatchView = View.inflate(mContext, R.layout.search_result,null);
				this.listParent = listParent;
				this.tipsViewParent = parent;
				this.roamNumBox = (TextView)parent.findViewById(R.id.roam_number);
				tipsListView = (ListView) autoMatchView.findViewById(R.id.tipslist);
				noResultParent = (RelativeLayout) autoMatchView.findViewById(R.id.no_result_layout);
				noResultParent.setVisibility(View.GONE);
				tipsListView.setVisibility(View.VISIBLE);
				tipsListView.setOnItemClickListener(mOnItemClickListener);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				this.tipsViewParent.addView(autoMatchView, params);
			this.searchBox.addTextChangedListener(mTextWatcher);
	}
	
	private final AdapterView.OnItemClickListener mOnItemClickListener = new TipsItemClickListener(this);
	public  void dismissAutoMatchView(){
		if(autoMatchView!=null){
			autoMatchView.setVisibility(View.GONE);
		}
	}
	public void showAutoMatchView(){
		if(autoMatchView!=null){
			autoMatchView.setVisibility(View.VISIBLE);
		}
	}
	public void setSearchData(List<CountryInfo> data){
		mData = data;
	}
	public List<CountryInfo> getSearchData(){
		return mData;
	}

	/**
	 * setData swaps the array without notifying, so updateList calls notifyDataSetChanged right
	 * after it.
	 */
	static class AttrAdapter extends BaseAdapter
	{
		private String[] listData;
		final AutoMatchManager manager;

		public AttrAdapter(final AutoMatchManager manager, final String[] listData) {
			super();
			this.manager = manager;
			this.listData = listData;
		}

		public int getCount() {
			return this.listData.length;
		}

		public String getItem(final int position) {
			return this.listData[position];
		}

		public long getItemId(final int position) {
			return position;
		}

		public View getView(final int position, View convertView, final ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(this.manager.mContext, R.layout.service_applications_item, null);
			}
			((TextView)convertView.findViewById(2131100737)).setText(this.listData[position]);
			return convertView;
		}

		public void setData(final String[] listData) {
			this.listData = listData;
		}
	}

	public interface ItemClickListener {
		void onItemClicked(String text);
	}

	static class TipsItemClickListener implements AdapterView.OnItemClickListener {
		final AutoMatchManager manager;

		TipsItemClickListener(final AutoMatchManager manager) {
			this.manager = manager;
		}

		@Override
		public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
			// Setting the chosen name into the box fires the text watcher, so the search runs
			// again with that name before the caller's listener is told.
			final String item = this.manager.mAdapter.getItem(position);
			this.manager.searchBox.setText(item);
			if (this.manager.mItemClickListener != null) {
				this.manager.mItemClickListener.onItemClicked(item);
			}
		}
	}

	static class SearchTextWatcher implements TextWatcher {
		final AutoMatchManager manager;

		SearchTextWatcher(final AutoMatchManager manager) {
			this.manager = manager;
		}

		@Override
		public void afterTextChanged(final Editable editable) {
			// Without search data a text change leaves the list as it is.
			if (this.manager.mData == null || this.manager.mData.size() <= 0) {
				return;
			}
			this.manager.searchAction();
		}

		@Override
		public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
		}

		@Override
		public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
			// The roaming-number view is enabled only while the untrimmed text is non-empty;
			// emptying the box also clears its text.
			if (this.manager.roamNumBox != null) {
				if (charSequence.length() > 0) {
					this.manager.roamNumBox.setEnabled(true);
					return;
				}
				this.manager.roamNumBox.setEnabled(false);
				this.manager.roamNumBox.setText(null);
			}
		}
	}
}
