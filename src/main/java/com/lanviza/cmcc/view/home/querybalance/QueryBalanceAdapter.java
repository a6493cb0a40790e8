/*
 * Feeds an expandable list of monthly plan balances. The constructor and setData flatten each
 * MealMarginThirdListBean into one AdapterBean group, whose children are all the SecResourcesInfo
 * entries under it. getGroupView writes a headline chosen by the resources code. getChildView
 * writes each item's name, a used/total text and a usage percentage. It then calls setMarginLeft
 * to colour the progress bar and slide the percentage label along it. A total of "N" means
 * unlimited and is displayed as ∞.
 */
package com.lanviza.cmcc.view.home.querybalance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.AdapterBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.beans.home.mealmargin.SecResourcesInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 余量查询Adapter
 * 
 * 
 */
public class QueryBalanceAdapter extends BaseExpandableListAdapter {
	/**
	 * Used to reach resources and the screen width while binding rows.
	 */
	private final Activity mActivity;
	private List<AdapterBean> items= null;
	private final Resources mResources;
	private final LayoutInflater mGroupInflater;
	private final LayoutInflater mChildInflater;

	/**
	 * 列表项视图缓存
	 */
	public final class ViewHolder {
		public ImageView thumb;
		public ImageView arrow;
		public ImageView image;
		public TextView progressWindow;
		public TextView name;
		public View img_line;
		public ProgressBar progressBar;
		public TextView total;
		public RelativeLayout progress_lay;
	}

	/**
	 * The list is converted right away, so every later callback reads only items.
	 */
	public QueryBalanceAdapter(Activity activity, List<MealMarginThirdListBean> list, int index) {
		mActivity = activity;
		mResources = mActivity.getResources();
		mGroupInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mChildInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		items = getAdapterList(list);
	}
	/**
	 * Rebuilds the groups from a new list, using the same flattening as the constructor.
	 */
	public void setData(List<MealMarginThirdListBean> listData, int selectIndex) {
		MyLog.log();
		items = getAdapterList(listData);
	}

	public void setImg(Bitmap[][] imgBT) {
		MyLog.log();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mGroupInflater.inflate(R.layout.query_balance_list_item_data, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.query_balance_list_item_data_image);
			holder.name = (TextView) convertView.findViewById(R.id.query_balance_list_item_data_text_value);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image is shown on every group except the first.
		if (groupPosition == 0) {
			holder.image.setVisibility(View.GONE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
		}
		AdapterBean data = items.get(groupPosition);
		// The unit code is mapped to its display text through the DefaultData lookup.
		String unit = DefaultData.getUtil().get(data.getAllUnit());
		String resourcesCode = data.getResourcesCode();
		String allTotal = data.getAllTotalRes();
		if(allTotal.equals("N")){
			allTotal = "∞";
		}
		// Codes 01 to 05 pick the label. Code 04 with flow flag "1" uses the exclusive-traffic
		// wording. Code 05 with unit code "11" is shown as WLAN time, and any other unit as WLAN
		// traffic. Other codes set no text.
		if(resourcesCode != null && "01".equals(resourcesCode)){
			holder.name.setText("本月语音总时长:"+allTotal+unit);
		}else if(resourcesCode != null && "02".equals(resourcesCode)){
			holder.name.setText("本月短信总条数:"+allTotal+unit);
		}else if(resourcesCode != null && "03".equals(resourcesCode)){
			holder.name.setText("本月彩信总条数:"+allTotal+unit);
		}else if(resourcesCode != null && "04".equals(resourcesCode)){
			if("1".equals(data.getFlowFlag())){
				holder.name.setText("流量包专属流量:"+allTotal+unit);
			}else{
				holder.name.setText("本月数据总流量:"+allTotal+unit);
			}
		}else if(resourcesCode != null && "05".equals(resourcesCode)&& data.getAllUnit().equals("11")){
			holder.name.setText("本月WLAN总时长:"+allTotal+unit);
		}else if(resourcesCode != null && "05".equals(resourcesCode)&& !data.getAllUnit().equals("11")){
			holder.name.setText("本月WLAN总流量:"+allTotal+unit);
		}
		return convertView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mChildInflater.inflate(R.layout.query_balance_child_list_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.query_balance_child_list_itme_text_name);
			holder.total = (TextView) convertView.findViewById(R.id.query_balance_child_list_item_text_value);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.query_balance_child_list_item_progressBar);
			holder.img_line = convertView.findViewById(R.id.query_balance_child_list_item_view_line);
			holder.progressWindow = (TextView) convertView.findViewById(R.id.query_balance_child_list_item_progress_text_value);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Children come from the flattened list built in getAdapterList, so positions index
		// straight into it.
		SecResourcesInfo info = items.get(groupPosition).getList().get(childPosition);
		String total = info.getResourcesLeftInfo().getTotalRes();
		String used = info.getResourcesLeftInfo().getUsedRes();
		String remain = info.getResourcesLeftInfo().getRemainRes();
		String name = info.getSecResourcesName();
		String unit = DefaultData.getUtil().get(info.getResourcesLeftInfo().getUnit());
		holder.name.setText(name);
		// With a maximum of 100, the bar value is a plain percentage.
		holder.progressBar.setMax(100);
		String persent = "0.0";
		float number = 0;
		// For an unlimited item the number is forced to 0, so the label is always "<1%". The text
		// reads used/∞.
		if(total!=null && "N".equals(total)){//如果当前的单项余量是不限量，则已使用流量百分比也是0，已使用流量/不限量
			number = 0;
			if(number>=0 && number < 1){
				holder.progressWindow.setText("<1%");
			}else{
				holder.progressWindow.setText(number+"%");
			}
			holder.total.setText(mActivity.getResources().getString(R.string.query_balance_within)+
					used +unit +"/"+ "∞" +unit);
		}else{
			// The label shows the formatted persent value. The raw float number drives the edge
			// cases and the bar. For example, 30 of 200 gives 15, shown as persent. 1 of 500 gives
			// 0.2, shown as "<1%". 199.5 of 200 gives 99.75, shown as "99%". A value over 100
			// shows "100%". Exactly 0 falls through to persent.
			if (used != null && !"".equals(used) && remain != null && !"".equals(remain)) {
				 persent = Utils.thePercentage(used, total);
				 number = Float.valueOf(used) * 100 / Float.valueOf(total);//根据已使用值和总值计算已使用的百分比
				 if(0<number && number <1 ){
					 holder.progressWindow.setText("<1%");
				 }else if(number > 100){
					 holder.progressWindow.setText("100%");
				 }else if(number > 99 && number < 100){
					 holder.progressWindow.setText("99%");
				 }else{
					 holder.progressWindow.setText(persent+"%");
				 }
			} else {
				// When used or remain is missing, the label is "0.0%" and number stays 0, so the
				// bar is empty.
				holder.progressWindow.setText(persent+"%");
			}
			holder.total.setText(mActivity.getResources().getString(R.string.query_balance_within)+
								used +unit +"/"+ total +unit);
		}

		setMarginLeft(number, holder.progressWindow, holder.progressBar);

		// The divider is hidden under the last child of each group.
		if (isLastChild) {
			holder.img_line.setVisibility(View.GONE);
		} else {
			holder.img_line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count is the size of the flattened child list, so it must match what getChildView
		// indexes.
		return items.get(groupPosition).getList().size();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * 显示进度条
	 * 
	 * @param percent
	 *            进度
	 * @param progressText
	 *            显示百分比
	 * @param progressBar
	 *            进度条
	 */
	private void setMarginLeft(float percent, TextView progressText, ProgressBar progressBar) {

		progressBar.setProgress(0);
		Drawable progressDrawable = mActivity.getResources().getDrawable(R.drawable.query_balance_progress_style_normal);
		// The percent picks a colour tier. The high style needs (int) percent ≥ 90, the medium
		// style covers 70 up to below 90, and everything else uses normal. For example, 89.5
		// truncates to 89 and gets medium.
		if ((int) percent >= 90) {
			progressDrawable = mActivity.getResources().getDrawable(R.drawable.query_balance_progress_style);
		} else if (70 <= percent && percent < 90) {
			progressDrawable = mActivity.getResources().getDrawable(R.drawable.query_balance_progress_style_medium);
		}
		// The new drawable copies the current drawable's bounds, so it keeps the bar's size.
		progressDrawable.setBounds(progressBar.getProgressDrawable().getBounds());
		progressBar.setProgressDrawable(progressDrawable);

		progressBar.setProgress((int) percent);
		float percentPadding = percent;
		// The label position is capped at 95% so the text stays near the bar's end.
		if (percentPadding > 95f) {
			percentPadding = 95f;
		}

		// The offset is 10dp plus (screen width − 44dp) × percent/100. For a 1080px screen where
		// 1dp is 3px, 50% gives 30 + 948×0.5 = 504px.
		int leftMargin = (int) (DipUtil.Dp2px(mActivity, 10) + (AppConfig.getPhoneWidth(mActivity) - DipUtil.Dp2px(mActivity, 22) * 2)
				* percentPadding / 100);
		// The offset is clamped between 22dp and screen width − 44dp − 18px. In the example, 0%
		// gives 30px, which is raised to 66px.
		if (leftMargin > (AppConfig.getPhoneWidth(mActivity) - DipUtil.Dp2px(mActivity, 22) * 2 - 18)) {
			leftMargin = AppConfig.getPhoneWidth(mActivity) - DipUtil.Dp2px(mActivity, 22) * 2 - 18;
		}else{
			if(leftMargin < DipUtil.Dp2px(mActivity, 22)){
				leftMargin = DipUtil.Dp2px(mActivity, 22);
			}
		}
		// The offset is applied as left padding on the label, not as a margin.
		progressText.setPadding(leftMargin, 0, 0, 0);

	}
	/**
	 * 获取本月余量明细适配器数据集合
	 * @param mealList	该方法是把后台返回的List（MealMarginThirdListBean）组装成AdapterBean集合
	 * @return
	 */
private List<AdapterBean> getAdapterList(List<MealMarginThirdListBean> mealList){
	// Each meal becomes one group. Its children are the SecResourcesInfo lists from every
	// planRemain entry and every resourcesInfo within it, appended in that order. An empty meal
	// list gives an adapter with no groups.
	List<AdapterBean> listAllRes = new ArrayList<AdapterBean>();//声明最终返回的List
	for(int i=0;i<mealList.size();i++){//套餐的循环
		AdapterBean adapterBean = new AdapterBean();//声明各套餐的AdapterBean
		adapterBean.setAllRemainRes(mealList.get(i).getAllRemainRes());//剩余总资源量
		adapterBean.setAllTotalRes(mealList.get(i).getAllTotalRes());//总资源量，如果是不限量就是N
		adapterBean.setAllUnit(mealList.get(i).getAllUnit());//总资源量的单位
		adapterBean.setAllUsedRes(mealList.get(i).getAllUsedRes());//已使用总资源
		adapterBean.setMealName(mealList.get(i).getMealName());//套餐名称
		adapterBean.setResourcesCode(mealList.get(i).getResourcesCode());//明细的分类，语音，流量等
		adapterBean.setFlowFlag(mealList.get(i).getFlowFlag());

		// A fresh list per meal keeps one group's children out of the next group.
		List<SecResourcesInfo> secList = new ArrayList<SecResourcesInfo>();//定义子节点集合，一定要放入循环服务名称的循环中
		for(int j=0;j<mealList.get(i).getPlanRemain().size();j++){//服务名称的循环
			for(int k=0;k<mealList.get(i).getPlanRemain().get(j).getResourcesInfo().size();k++){
				secList.addAll(mealList.get(i).getPlanRemain().get(j).getResourcesInfo().get(k).getSecResourcesInfo());//添加子节点集合
			}
		}
		adapterBean.setList(secList);//写入子节点集合中
		listAllRes.add(adapterBean);
	}
	return listAllRes;
}

}
