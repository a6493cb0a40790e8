/*
 * Binds a list of CountryInfo rows to a list with an alphabetic section header that stays pinned
 * at the top. A section is each run of consecutive rows sharing a first letter, so the list must
 * already be sorted for each letter to form a single section. The constructor calls
 * buildSectionIndex once, which records a title and a row count for every run. It then passes both
 * arrays to MySectionIndexer, which answers every section and position lookup. getView and the
 * pinned-header methods both rely on those lookups to decide where a letter header appears and
 * which letter the pinned header shows.
 */
package com.mivatix.android.mc10086.view.listSideBar;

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

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.BitmapFileLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

public class SectionAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderAdapter {
	private final List<CountryInfo> countries;
	protected LayoutInflater inflater;
	Context context;
	private final MySectionIndexer indexer; 
	private int viewTypeCount;
	private final FinalBitmap imageLoader;
	private final Bitmap placeholderBitmap;
	
	/**
	 * Holds the number of rows in each section, not the row where it starts, as built by
	 * buildSectionIndex. It runs parallel to sectionTitles.
	 */
	private int[] sectionPositions;
	private String[] sectionTitles;
	private int sectionCount = 0;
	/** View缓存. */
	private final Map<String, View> viewCache = new HashMap<String, View>();

	public SectionAdapter(Context context, LayoutInflater inflater,
			List<CountryInfo> countries) {
		this.inflater = inflater;
		this.countries = countries;
		// buildSectionIndex has to run before the indexer is created, because it fills the two
		// arrays passed to it.
		buildSectionIndex();
		this.context = context;
		indexer = new MySectionIndexer(sectionTitles, sectionPositions);
		// The placeholder is decoded once here. getView reuses it both while a remote flag loads
		// and when the load fails.
		this.placeholderBitmap = BitmapFileLoader.readBitmap(context.getResources(), 2130837543);
		this.imageLoader = FinalBitmap.create(this.context);
	}
	
	private void buildSectionIndex() {
		// getViewTypeCount returns this same field, which is still 0 here, so the count becomes 1.
		viewTypeCount = getViewTypeCount() + 1;
		// 获取SectionCount
		String lastLetter = null;
		// The first pass only counts the letter runs so that both arrays can be sized exactly.
		for (CountryInfo country : countries) {
			if (!isSameLetter(lastLetter, country.getFirstLetter())) {
				sectionCount++;
				lastLetter = country.getFirstLetter();
			}
		}
		sectionTitles = new String[sectionCount];
		sectionPositions = new int[sectionCount];
		lastLetter = null;
		int size = countries.size();
		int i = 0;
		int j = 0;
		// The second pass records each section's row count. j counts rows since the last reset.
		// The first run is never reset at position 0, so its count is j - 1 when the second letter
		// appears. Later runs are reset at their own first row, so the previous run's count is j.
		// For A,A,B,C,C,C: at B, j=3 gives 2; at the first C, j=1 gives 1; at the last row, j=2
		// gives 3. The counts are [2,1,3].
		for (int position = 0; position < size; position++) {
			j += 1;
			String thisLetter = countries.get(position).getFirstLetter();
			if (!isSameLetter(lastLetter, thisLetter)) {
				sectionTitles[i] = thisLetter;
				if (i == 1) {
					sectionPositions[0] = j - 1;
				} else if (i != 0) {
					sectionPositions[i - 1] = j;
				}

				i += 1;
				// 从第二个分组起重新计数
				if (position != 0) {
					j = 0;
				}
				lastLetter = thisLetter;
				// A new letter on the final row forms a one-row section, because no later letter
				// will close it.
				if (position == size - 1) {
					sectionPositions[i - 1] = 1;
				}
			} else if (position == size - 1) {
				sectionPositions[i - 1] = j + 1;
			}
		}
	}

	/**
	 * Compares with nulls allowed, so two nulls match. As a result, a leading run of rows with no
	 * first letter opens no section.
	 */
	private static boolean isSameLetter(String letterA,
			String letterB) {
		return (letterA == null) ? (letterB == null) : letterA.equals(letterB);
	}

	/**
	 * Returns 0 for a negative position. Returns 2 when the row sits just before the next
	 * section's position. Otherwise it returns 1, which includes the case where the indexer
	 * returns -1 for the next section.
	 */
	@Override
	public final int getPinnedHeaderState(int position) {
		if (null != indexer && position >= 0) {
			final int section = getSectionForPosition(position);
			final int positionForSection = getPositionForSection(section + 1);
			if (positionForSection == -1 
					|| position != positionForSection - 1) {
				return 1;
			} else {
				return 2;
			}
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}
	
	@Override
	public final void configurePinnedHeader(final View header, final int position) {
		final int section = getSectionForPosition(position);
		// The section number picks the letter out of the titles array that buildSectionIndex
		// built.
		final String title = (String) indexer.getSections()[section];
		final TextView lSectionTitle = (TextView) header.findViewById(R.id.list_header_title);
		lSectionTitle.setText(title);
	}
	
	public final CountryInfo getCountryInfo(final int position) {
		return countries.get(position);
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	@Override
	public Object getItem(int position) {
		return getCountryInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		return (indexer == null) ? -1 : indexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return (indexer == null) ? -1 : indexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		return (indexer == null) ? new String[] { "" } : indexer.getSections();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up only for newly inflated rows and kept in a ViewHolder tag.
		// Recycled rows reuse that tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item, null);
			holder.headerTitle = (TextView) convertView
					.findViewById(R.id.list_header_title);
			holder.chineseName = (TextView) convertView.findViewById(R.id.chinesename);
			holder.englishName = (TextView) convertView.findViewById(R.id.englishname);
			holder.groupLine = (ImageView) convertView.findViewById(R.id.group_line);
			holder.flag = (ImageView) convertView.findViewById(R.id.flag);
			holder.flagLayout = (LinearLayout)convertView.findViewById(R.id.linearlayout_ui_cloumn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CountryInfo countryInfo = countries.get(position);
		if (countryInfo != null) {
			String imgUrl = countryInfo.getImgUrl();
			// Image URLs containing .jpg are loaded remotely. The three named region images hide
			// the whole flag column instead.
			if(imgUrl.contains(".jpg")){
				if(imgUrl.contains("zhongguoaomenguoqi") || imgUrl.contains("zhongguotaiwanguoqi") || imgUrl.contains("zhongguoxianggangguoqi")){
					holder.flagLayout.setVisibility(View.GONE);
				}else{
					holder.flagLayout.setVisibility(View.VISIBLE);
					// The placeholders are set on the shared loader before every display call, so
					// the bundled bitmap shows while loading and after a failure.
					this.imageLoader.configLoadFailImage(placeholderBitmap);
					this.imageLoader.configLoadingImage(placeholderBitmap);
					imageLoader.display(holder.flag, imgUrl);
				}
			}else{
				// Any other value is used as a key into DefaultData's flag map, and the entry is
				// unboxed to a drawable resource id.
				int flagResId = (Integer) DefaultData.getNationalFlagID().get( countryInfo.getImgUrl());
				holder.flagLayout.setVisibility(View.VISIBLE);
				holder.flag.setImageResource(flagResId);
			}
			holder.chineseName.setText(countryInfo.getZh_name());
			holder.englishName.setText(countryInfo.getEn_name());
			if (holder.headerTitle != null) {
				holder.headerTitle.setText(countryInfo.getFirstLetter());
			}

			// The letter header shows only on a section's first row, meaning the row the indexer
			// returns for that section.
			int section = getSectionForPosition(position);
			if (getPositionForSection(section) == position) {

				holder.headerTitle.setVisibility(View.VISIBLE);
			} else {
				holder.headerTitle.setVisibility(View.GONE);
			}

			// The divider shows only when the next row has the same letter. The last row hides
			// it.
			if (position + 1 < countries.size()) {
				String nextLetter = countries.get(position + 1).getFirstLetter();
				if (countryInfo != null
						&& countryInfo.getFirstLetter() != null
						&& countryInfo.getFirstLetter().equals(nextLetter))
					holder.groupLine.setVisibility(View.VISIBLE);
				else
					holder.groupLine.setVisibility(View.GONE);
			} else {
				holder.groupLine.setVisibility(View.GONE);
			}
		}
		return convertView;

	}
}
