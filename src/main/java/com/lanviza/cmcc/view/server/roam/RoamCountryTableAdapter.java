/*
 * Builds the rows of the roaming tariff table from a list of RoamTariffItemBean, using one of
 * three layouts chosen at construction. Flag 0 shows the operator name and four voice prices, flag
 * 1 the name and three SMS prices, and flag 2 the name and the GPRS price. In each row, price
 * strings equal to "0" or "-1" are replaced with the display text stored under that key in the map
 * from DefaultData.getRoamTariffsType(); other values are shown as received. Row views are cached
 * in RoamCountryDetailsActivity.Holder objects kept as view tags, so a recycled row is only
 * refilled.
 */
package com.lanviza.cmcc.view.server.roam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.roam.tariff.RoamTariffItemBean;
import com.lanviza.cmcc.core.util.DefaultData;

import java.util.HashMap;
import java.util.List;

class RoamCountryTableAdapter extends BaseAdapter {
	final RoamCountryDetailsActivity activity;
	private final LayoutInflater mInflater;
	private List<RoamTariffItemBean> mData = null;
	/**
	 * Set once in the constructor; showing a different table type needs a new adapter, which is
	 * how the activity switches tables.
	 */
	private int tableFlag = -1;
	/**
	 * Looked up only with the keys "0" and "-1"; a key absent from the map yields a null cell
	 * value.
	 */
	private HashMap<String, String> tariffsType = null;// 国际资费表信息显示

	public RoamCountryTableAdapter(
			RoamCountryDetailsActivity roamCountryDetailsActivity, Context context,
			List<RoamTariffItemBean> data, int header_flag) {
		super();
		this.activity = roamCountryDetailsActivity;
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.tableFlag = header_flag;
		tariffsType = DefaultData.getRoamTariffsType();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the adapter can be attached before any data exists.
		return null != mData ? mData.size() : 0;
	}

	@Override
	public RoamTariffItemBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// All eight price fields are read and converted for every row, whatever the layout,
		// although each layout uses only some of them.
		String mCallChina = mData.get(position).getCallChina();
		String mRoming = mData.get(position).getRoming();
		String mCallRoming = mData.get(position).getCallRoming();
		String mCallOtrctry = mData.get(position).getCallOtrctry();
		String mSmsChina = mData.get(position).getSmsChina();
		String mSmsOtrctry = mData.get(position).getSmsOtrctry();
		String mSmsRoming = mData.get(position).getSmsRoming();
		String mGprs = mData.get(position).getGprs();

		// 资费显示类型转换
		if("0".equals(mCallChina) || "-1".equals(mCallChina)) { mCallChina = tariffsType.get(mCallChina); }
		if("0".equals(mRoming) || "-1".equals(mRoming)) { mRoming = tariffsType.get(mRoming); }
		if("0".equals(mCallRoming) || "-1".equals(mCallRoming)) { mCallRoming = tariffsType.get(mCallRoming); }
		if("0".equals(mCallOtrctry) || "-1".equals(mCallOtrctry)) { mCallOtrctry = tariffsType.get(mCallOtrctry); }
		if("0".equals(mSmsChina) || "-1".equals(mSmsChina)) { mSmsChina = tariffsType.get(mSmsChina); }
		if("0".equals(mSmsOtrctry) || "-1".equals(mSmsOtrctry)) { mSmsOtrctry = tariffsType.get(mSmsOtrctry);; }
		if("0".equals(mSmsRoming) || "-1".equals(mSmsRoming)) { mSmsRoming = tariffsType.get(mSmsRoming); }
		if("0".equals(mGprs) || "-1".equals(mGprs)) { mGprs = tariffsType.get(mGprs); }
		
		// The holder has to be created through the activity instance because Holder is a
		// non-static inner class of RoamCountryDetailsActivity.
		if (null == convertView) {
			RoamCountryDetailsActivity.Holder holder = activity.new Holder();
			// Only flags 0, 1 and 2 inflate a row here. The three row layouts share view ids, so
			// tv1 and tv2 are found by the same ids in each.
			if (tableFlag == 0) {
				convertView = mInflater.inflate(R.layout.roam_table_row_voice,
						null);
				holder.tv1 = (TextView) convertView
						.findViewById(R.id.roam_row_group);
				holder.tv2 = (TextView) convertView
						.findViewById(R.id.roam_row_callGuo);
				holder.tv3 = (TextView) convertView
						.findViewById(R.id.roam_row_roaming);
				holder.tv4 = (TextView) convertView
						.findViewById(R.id.roam_row_callLocal);
				holder.tv5 = (TextView) convertView
						.findViewById(R.id.roam_row_callGuoJi);

				holder.tv1.setText(mData.get(position).getOperNm());
				holder.tv2.setText(mCallChina);
				holder.tv3.setText(mRoming);
				holder.tv4.setText(mCallRoming);
				holder.tv5.setText(mCallOtrctry);

			} else if (tableFlag == 1) {
				convertView = mInflater.inflate(R.layout.roam_table_row_sms,
						null);

				holder.tv1 = (TextView) convertView
						.findViewById(R.id.roam_row_group);
				holder.tv2 = (TextView) convertView
						.findViewById(R.id.roam_row_callGuo);
				holder.tv3 = (TextView) convertView
						.findViewById(R.id.roam_row_roaming);
				holder.tv4 = (TextView) convertView
						.findViewById(R.id.roam_row_callLocal);

				holder.tv1.setText(mData.get(position).getOperNm());
				holder.tv2.setText(mSmsChina);
				holder.tv3.setText(mSmsOtrctry);
				holder.tv4.setText(mSmsRoming);
			} else if (tableFlag == 2) {
				convertView = mInflater.inflate(R.layout.roam_table_row_data,
						null);
				holder.tv1 = (TextView) convertView
						.findViewById(R.id.roam_row_group);
				holder.tv2 = (TextView) convertView
						.findViewById(R.id.roam_row_callGuo);
				holder.tv1.setText(mData.get(position).getOperNm());
				holder.tv2.setText(mGprs);
			}
			// The tag stores the holder, so later calls with this view take the else branch and
			// skip findViewById.
			convertView.setTag(holder);
		} else {
			// A recycled view comes from this adapter's own layout, so its holder has the fields
			// that this flag fills; tv3 to tv5 are touched only for the flags whose layout set
			// them.
			RoamCountryDetailsActivity.Holder holder = (RoamCountryDetailsActivity.Holder) convertView
					.getTag();
			holder.tv1.setText(mData.get(position).getOperNm());
			if (tableFlag == 0) {
				holder.tv2.setText(mCallChina);
				holder.tv3.setText(mRoming);
				holder.tv4.setText(mCallRoming);
				holder.tv5.setText(mCallOtrctry);
			} else if (tableFlag == 1) {
				holder.tv2.setText(mSmsChina);
				holder.tv3.setText(mSmsOtrctry);
				holder.tv4.setText(mSmsRoming);
			} else if (tableFlag == 2) {
				holder.tv2.setText(mGprs);
			}
		}
		return convertView;
	}
}
