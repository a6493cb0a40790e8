package com.brinofen.ipos2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinofen.ipos2.activity.KJShowBankCardListActivity;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Resource;

import java.util.List;

/**
 * 可添加的快捷银行列表，每行由 ShowBankCardListHolder 绑定
 */
public class ShowBankCardListAdapter extends BaseAdapter {

	private final KJShowBankCardListActivity activity;
	private final List<AddShowBankListItemVo> list;
	private final PayOrderReqBean payOrderReqBean;

	public ShowBankCardListAdapter(KJShowBankCardListActivity activity, List<AddShowBankListItemVo> list, PayOrderReqBean payOrderReqBean) {
		this.activity = activity;
		this.list = list;
		this.payOrderReqBean = payOrderReqBean;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShowBankCardListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(Resource.getLayoutByName(activity, "item_list_addshowbanklist"), null);
			holder = new ShowBankCardListHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ShowBankCardListHolder) convertView.getTag();
		}
		holder.setHolderView(list.get(position), payOrderReqBean);
		return convertView;
	}
}
