package com.lanviza.cmcc.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.view.tabs.HomeFragment;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.sdk.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：点击时先统计，actionType 1 按 busCode 打开本地功能，其他按链接打开
 */
public class ViewFlowAdapter extends BaseAdapter {

	private final HomeFragment homeFragment;
	private final List<MarketingInformationItem> list;

	public ViewFlowAdapter(HomeFragment homeFragment, List<MarketingInformationItem> list) {
		this.homeFragment = homeFragment;
		this.list = list != null ? list : new ArrayList<MarketingInformationItem>();
	}

	@Override
	public int getCount() {
		return list.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_viewflow_item_layout, parent, false);
		}
		final MarketingInformationItem bean = list.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.viewflow_item_image);
		ImageUtil.Display(image, bean.getImageUrl(), ImageUtil.BANNER);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtils.getInstance().sendViewFlowStatistics(homeFragment.getActivity(), bean, 1,
						AppConfig.islogin, AppConfig.userPhoneNo, AppConfig.provinceCode, AppConfig.cityCode);
				if (bean.getActionType() == 1) {
					Bundle bundle = new Bundle();
					bundle.putString("produceId", "" + bean.getProdId());
					if (bean.getBusCode() != null) {
						PageIntent.getInstent().startIntent(homeFragment.getActivity(), bundle, bean.getBusCode());
					}
				} else if (bean.getActionUrl() != null && !"".equals(bean.getActionUrl())) {
					new NativeWebAction(homeFragment.getActivity()).action(bean);
				}
			}
		});
		return convertView;
	}
}
