/*
 * Feeds a list of CountryInfo rows to an Android list that has letter section headers, a pinned
 * header and a side index. The constructor groups the rows by runs of equal first letters into
 * parallel section-name and row-count arrays, which MySectionIndexer then uses to map positions to
 * sections and back. getView uses that mapping to show a letter caption only on each section's
 * first row and a divider only between rows of the same letter. getPinnedHeaderState and
 * configurePinnedHeader tell PinnedHeaderListView when to push the header and which letter to
 * print.
 */
package com.lanviza.cmcc.view.server.roam.listsidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.mivatix.android.mc10086.view.listSideBar.MySectionIndexer;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MyBitmapFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
	
	private final List<CountryInfo> mListData;
	/**
	 * Maps a section letter to the view last shown for it; replaceSectionViewsInMaps keeps each
	 * view under one letter only.
	 */
	private final Map<String, View> currentViewSections = new HashMap<String, View>();
	private int viewTypeCount;
	protected LayoutInflater mInflater;
	private String[] mSections ;
	private int[] mCounts;
	private int mSectionCounts = 0;
	Context context;
	private final MySectionIndexer mIndexer;
	private final Bitmap defBmp ;
	
	public SectionAdapter(Context context, LayoutInflater mInflater, List<CountryInfo> mData) {
		this.mInflater = mInflater;
		this.mListData = mData;
		// Must run before the indexer is built below, because it fills the mSections and mCounts
		// arrays that MySectionIndexer receives.
		updateTotalCount();
		this.context = context;
		mIndexer = new MySectionIndexer(mSections, mCounts);
		defBmp = MyBitmapFactory.decodeResource(context.getResources(), R.drawable.default_picture);
	}
	

	private void updateTotalCount() {
		String lastSection = null;
		// getViewTypeCount still returns the field's default 0 here, so the count becomes 1.
		viewTypeCount = getViewTypeCount() + 1;
		for (CountryInfo Info : mListData) {
			// Only a change from the previous row's letter opens a section, so letters split by
			// others, such as A,B,A, give three sections.
			if (!isTheSame(lastSection, Info.getFirstLetter())) {
				mSectionCounts++;
				lastSection = Info.getFirstLetter();
			}
		}
		fillSections();
	}
	
	/**
	 * When a new section starts, countInSection already includes that section's first row, so the
	 * total stored is the size of the previous section. The final row adds 1 back for the last
	 * section unless it is also the first. For example, letters A,A,B,C,C give sections [A,B,C] and counts [2,1,2].
	 */
	private void fillSections() {
		// An empty list leaves both arrays at length zero, and the loop below does nothing.
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		String lastSection = null;
		int size = mListData.size();
		int sectionIndex = 0, countInSection = 0;
		for (int i = 0; i < size; i++) {
			countInSection++;
			CountryInfo item = mListData.get(i);
			String currenSection = item.getFirstLetter();
			if (!isTheSame(lastSection, currenSection)) {
				mSections[sectionIndex] = currenSection;
				if (sectionIndex == 1) {
					mCounts[0] = countInSection - 1;
				} else if (sectionIndex != 0) {
					mCounts[sectionIndex - 1] = countInSection;
				}
				sectionIndex++;
				if (i != 0) {
					countInSection = 0;
				}
			}
			if (i == size - 1) {
				// With a single section the counter is never reset, so it already equals the row
				// count; for A,A,A it is 3.
				mCounts[sectionIndex - 1] = sectionIndex == 1 ? countInSection : countInSection + 1;
			}
			lastSection = currenSection;
		}
	}
	
	private boolean isTheSame(String pre, String next) {
		// Null-aware equality: two nulls match, and a null never matches a non-null letter.
		return pre == null ? next == null : pre.equals(next);
	}
	
	protected void setSectionText(String currentSection, View convertView) {
		((TextView) convertView.findViewById(R.id.catalog)).setText(currentSection);
	}
	
	/**
	 * Drops any existing mapping to this view before mapping it under the new section, so a
	 * recycled view is not listed under its old letter; synchronized guards the shared map.
	 */
	protected synchronized void replaceSectionViewsInMaps(String currentSection, View convertView) {
		if (currentViewSections.containsValue(convertView)) {
			currentViewSections.values().remove(convertView);
		}
		currentViewSections.put(currentSection, convertView);
	}
	
	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@Override
	public CountryInfo getItem(int position) {
		return mListData.get(position);
	}
	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Views are inflated once and their child lookups are cached in a Holder tag, which
		// recycled views reuse.
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.item_csidebar_list, null);
			holder.catalog = (TextView)convertView.findViewById(R.id.catalog);
			holder.zh_name = (TextView)convertView.findViewById(R.id.zh_name);
			holder.en_name = (TextView)convertView.findViewById(R.id.en_name);
			holder.divider = (ImageView)convertView.findViewById(R.id.divider);
			holder.nationalFlag_layout = (LinearLayout)convertView.findViewById(R.id.nationalFlag_layout);
			holder.nationalFlag = (ImageView)convertView.findViewById(R.id.nationalFlag);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		CountryInfo item = mListData.get(position);
		
		if(item != null){
		//国旗
		String imgUrl = item.getImgUrl();
		// URLs containing ".jpg" are loaded as images by ImageUtil; any other value is a key into
		// the bundled flag resource map. The three named .jpg flags are hidden with INVISIBLE,
		// which keeps the layout's space, unlike GONE.
		if(imgUrl.contains(".jpg")){
			if(imgUrl.contains("zhongguoaomenguoqi") || imgUrl.contains("zhongguotaiwanguoqi") || imgUrl.contains("zhongguoxianggangguoqi")){
				holder.nationalFlag_layout.setVisibility(View.INVISIBLE);
			}else{
				holder.nationalFlag_layout.setVisibility(View.VISIBLE);
				ImageUtil.Display(holder.nationalFlag, imgUrl, 3);
			}
		}else{
			int src = (Integer) DefaultData.getNationalFlagID().get(item.getImgUrl());
			holder.nationalFlag_layout.setVisibility(View.VISIBLE);
			holder.nationalFlag.setImageResource(src);
		}
		
		//国家省份名称
		holder.zh_name.setText(item.getZh_name());
		holder.en_name.setText(item.getEn_name());
		
		//分组
		if (holder.catalog != null) {
			holder.catalog.setText(item.getFirstLetter());
		}
		// The caption shows only when this row is the first of its section; with counts [2,1,2],
		// rows 0, 2 and 3 show A, B and C.
		if ( getPositionForSection(getSectionForPosition(position)) == position) {
			holder.catalog.setVisibility(View.VISIBLE);
		}  else {
			holder.catalog.setVisibility(View.GONE);
		}
		
		//分隔线
		if (position+1 < mListData.size()) {
			// The divider appears only when the next row has the same letter, so none is drawn
			// before a new section or after the last row.
			CountryInfo nextInfo = mListData.get(position+1);
			String nextSection = nextInfo.getFirstLetter();
	        if (item != null && item.getFirstLetter()!= null && item.getFirstLetter().equals(nextSection)) {
	        	holder.divider.setVisibility(View.VISIBLE);
	        } else {
	        	holder.divider.setVisibility(View.GONE);
	        }
		} else {
			holder.divider.setVisibility(View.GONE);
		}
		}
        return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		return mIndexer == null ? new String[] { "" } : mIndexer.getSections();
	}

	// 这里想达到的效果是，当吸附的悬浮框上面显示A的时候，悬浮框下面的第一个item也应该是A，
	// 当悬浮框上面显示B的时候，第一个item应该是B，因此通过判定第一个item和下一个section的第一个item是否相等
	// 来判断当前section是否该被替换
	@Override
	public int getPinnedHeaderState(int position) {
		if(mIndexer == null || position < 0){
			return 0;
		}
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		// State 2 marks the last row of a section, where the next header pushes the pinned one;
		// with counts [2,1,2], row 1 returns 2 because section B starts at row 2. Other rows
		// return 1.
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return 2;
		}

		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		String title = (String) mIndexer.getSections()[section];
		((TextView) header.findViewById(R.id.roam_header_text)).setText(title);
	}

	/**
	 * Caches a row's child views so that getView skips repeated findViewById calls.
	 */
	public class Holder {
	    /** The catalog. */
	    TextView catalog;
	    /** The en name. */
	    TextView en_name;
	    /** The zh name. */
	    TextView zh_name;
	    /** The divider. */
	    ImageView divider;
	    /** The flag   国旗*/
	    ImageView nationalFlag;
	    /** The flag name  国旗的布局*/
	    LinearLayout nationalFlag_layout;
	}
}
