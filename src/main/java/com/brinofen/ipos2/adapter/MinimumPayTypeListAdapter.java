/*
 * Lists the payment methods offered on MinimumChangePaymentActivity, binding each MinimumPayTypeVo
 * to a MinimumPayTypeListHolder kept in the row view's tag. On every bind the holder gets a fresh
 * change listener tied to that row's position. When the holder reports a card rejected for a
 * real-name mismatch, the listener redraws the list and disables that item's bank. The list is
 * held by reference and can be swapped with setPayTypeList.
 */
package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.MinimumChangePaymentActivity;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.interf.DataChangeListen;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;

import java.util.List;

/**
 * 精简版支付方式列表
 * 
 */
public class MinimumPayTypeListAdapter extends BaseAdapter {
	List<MinimumPayTypeVo> payTypeList;
	private LayoutInflater layoutInflater;
	private MinimumChangePaymentActivity minimumChangePayment;

	public MinimumPayTypeListAdapter(
			MinimumChangePaymentActivity minimumChangePayment,
			List<MinimumPayTypeVo> payTypeList) {
		this.minimumChangePayment = minimumChangePayment;
		this.payTypeList = payTypeList;
		this.layoutInflater = LayoutInflater.from(minimumChangePayment);
		Global.debug("支付列表"+payTypeList.toString());
	}

	@Override
	public int getCount() {
		// Null and empty lists both give 0 rows, and getItem returns null in both cases.
		if (payTypeList != null && payTypeList.size() > 0) {
			return payTypeList.size();
		} else {
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		if (payTypeList != null && payTypeList.size() > 0) {
			return payTypeList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * item_list_paymenttype
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MinimumPayTypeListHolder listHolder = null;

		if (convertView == null) {
			convertView = layoutInflater.inflate(
					Resource.getLayoutByName(
							minimumChangePayment.getApplicationContext(),
							"item_list_paymenttype"), null);
			listHolder = new MinimumPayTypeListHolder(minimumChangePayment,
					convertView);
			convertView.setTag(listHolder);
		} else {
			listHolder = (MinimumPayTypeListHolder) convertView.getTag();
		}
		// The listener is replaced on every bind because the holder moves between positions as
		// rows are recycled. The captured position is the one this row now shows. It is set before
		// setHolderView so the holder's click path reports the current item.
		listHolder.setChangeListen(new DataChangeListen() {

			@Override
			public void noticeDatachange(boolean boO) {
				if (boO) {
					MinimumPayTypeListAdapter.this.notifyDataSetChanged();
					
					// Only items with a non-null bank reach this line, because the holder reports
					// a change only after rejecting a non-null bank card.
					payTypeList.get(position).getPayBank().setEnable(false);
				}
			}
		});
		// The activity doubles as the context used for the holder's colour lookups.
		listHolder.setHolderView(minimumChangePayment, payTypeList.get(position));
		return convertView;
	}

	public List<MinimumPayTypeVo> getPayTypeList() {
		return payTypeList;
	}

	public void setPayTypeList(List<MinimumPayTypeVo> payTypeList) {
		this.payTypeList = payTypeList;
	}

}
