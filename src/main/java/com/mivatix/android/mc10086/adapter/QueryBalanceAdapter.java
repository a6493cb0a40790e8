/*
 * Fills an expandable list of plan allowances. Each group is one plan entry, and its children are
 * the entries of that plan's third-level list. Group and child rows both show used versus total in
 * the plan's unit, a percent figure, and a coloured progress bar with a marker image whose left
 * margin follows the bar's fill. A totalCount of "N" means unlimited and is shown as ∞ at 0%.
 * Every time a non-unlimited group row is bound, its percent is passed to the callback. setData
 * swaps the list and the type together.
 */
package com.mivatix.android.mc10086.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.mealmargin.MealMarginThirdListBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.tools.PercentUtil;

import java.util.List;

/**
 * 套餐余量 套餐余量查询结果 可展开列表设配器
 */
public class QueryBalanceAdapter extends BaseExpandableListAdapter {
	private final Activity activity;
	private final Resources resources;
	/**
	 * Selects the marker image in both row kinds; any value not matched in the switches leaves the
	 * marker image unchanged.
	 */
	private int type = -1;
	private final LayoutInflater inflater;
	private final LayoutInflater groupInflater;
	private List<MealMarginThirdListBean> mealMarginList;
	/**
	 * Receives each bound group's percent from getGroupView, so it must be non-null whenever a
	 * group has a limited total.
	 */
	private ICallBack callBack = null;

	public QueryBalanceAdapter(Activity activity,
			List<MealMarginThirdListBean> mealMarginList, int type,
			ICallBack callBack) {
		this.activity = activity;
		resources = activity.getResources();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		groupInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.mealMarginList = mealMarginList;
		this.type = type;
		this.callBack = callBack;
	}

	/**
	 * 根据百分比 校正显示
	 * 
	 * @param factor
	 *            宽度调整系数
	 * @param percent
	 *            百分比
	 */
	private void updateProgressBar(float factor, int percent,
			RelativeLayout rl, ImageView img, ProgressBar pb) {
		pb.setProgress(0);
		Drawable drawablePro;
		drawablePro = resources.getDrawable(R.drawable.progressbar);
		// Bar colour: 90 and above uses red_progressbar, 70 to 89 uses yellow_progressbar, and
		// anything lower keeps the default progressbar drawable.
		if (percent >= 90) {
			drawablePro = resources.getDrawable(R.drawable.red_progressbar);
		} else if (percent >= 70 && percent < 90) {
			drawablePro = resources.getDrawable(R.drawable.yellow_progressbar);
		}
		// The new drawable takes the old one's bounds so it draws at the same size without waiting
		// for a layout pass.
		drawablePro.setBounds(pb.getProgressDrawable().getBounds());
		pb.setProgressDrawable(drawablePro);
		pb.setProgress(percent);

		DisplayMetrics dm = DisplayUtil.getDisplayMetrics(activity);

		// 屏幕密度和调整值
		int displayWidth = dm.widthPixels;
		float displayResolution = dm.density;
		int adjustmentValueWidth = 13; // 调整值 系数
		// Usable track width in pixels is the screen width minus 13·density·factor and 43·density.
		// For example, 1080 px wide at density 3 with factor 2 gives 1080 − 78 − 129 = 873.
		float width = displayWidth
				- ((displayResolution * adjustmentValueWidth * factor) + (43 * displayResolution));
		// Offset of the track's start, 28.5 px at density 3.
		float start = 9.5f * displayResolution; // 起始位置
		int mWidth = (int) width;
		// One percent is a hundredth of the truncated width, 8.73 px in the example, so 10% needs
		// 87.3 px.
		float averageWidth = mWidth / 100f;
		float needWidth = percent * averageWidth;
		float tempStart;
		int resultStart = 0;

		// 大于起始位置
		tempStart = needWidth - start;

		// Above the start offset, the offset is subtracted: 87.3 − 28.5 = 58.8. At or below it the
		// raw width is kept, so 3% stays at 26.19 px.
		if (needWidth > start) {
			needWidth = tempStart;
		}

		// Zero or negative widths clamp to 0, fractional widths round up (58.8 becomes 59), and
		// whole widths are used as they are.
		if (needWidth <= 0) {
			resultStart = 0;
		} else if (needWidth > (int) needWidth) {
			resultStart = ((int) needWidth) + 1;
		} else {
			resultStart = (int) needWidth;
		}

		// The casts require the layout to place the progress layout in a RelativeLayout and the
		// marker image in a FrameLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl
				.getLayoutParams();
		FrameLayout.LayoutParams lpImg = (FrameLayout.LayoutParams) img
				.getLayoutParams();

		// The progress layout spans the full screen width, and it and the marker image share the
		// same left margin.
		params.width = dm.widthPixels;
		params.setMargins(resultStart, 0, 0, 0);
		lpImg.setMargins(resultStart, 0, 0, 0);
		rl.setLayoutParams(params);
		img.setLayoutParams(lpImg);
	}

	// 为adapter更新数据
	public final void setData(List<MealMarginThirdListBean> mealMarginList,
			int type) {
		// Replaces both fields without notifying the list; notifyDataSetChanged is still needed
		// for rows to refresh.
		DebugLog.log();
		this.mealMarginList = mealMarginList;
		this.type = type;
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
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		BalanceViewHolder cdvh;
		// Child rows inflate the child layout and keep their views in a BalanceViewHolder tag;
		// recycled rows read that holder back.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.market_balance_query_child_demo, null);
			cdvh = new BalanceViewHolder(this);
			cdvh.nameText = (TextView) convertView
					.findViewById(R.id.balanceChildProductName);
			cdvh.usedText = (TextView) convertView.findViewById(R.id.balanceChild);
			cdvh.progressBar = (ProgressBar) convertView.findViewById(R.id.balancePro2);
			cdvh.dividerLine = convertView.findViewById(R.id.balanced_divider_line);
			cdvh.percentText = (TextView) convertView.findViewById(R.id.proIntroductions2);
			cdvh.progressLayout = (RelativeLayout) convertView.findViewById(R.id.pro_gp2);
			cdvh.markerImage = (ImageView) convertView.findViewById(R.id.balanced_flog2);
			convertView.setTag(cdvh);
		} else {
			cdvh = (BalanceViewHolder) convertView.getTag();
		}
		/**
		 * 根据类型设置图标
		 */
		switch (type) {
		case 2131100455:
			cdvh.markerImage.setImageResource(2130838250);
			break;
		case 2131100456:
			cdvh.markerImage.setImageResource(2130838244);
			break;
		// wlan
		case 2131100581:
			cdvh.markerImage.setImageResource(2130838252);
			break;
		case 2131100582:
			cdvh.markerImage.setImageResource(2130838248);
			break;
		case 2131100583:
			cdvh.markerImage.setImageResource(2130838246);
			break;
		// Any other type leaves the marker image as it was.
		default:
			break;
		}

		// 总量
		String totalCount = mealMarginList.get(groupPosition)
				.getMealmarginThirdlist().get(childPosition).getTotalCount();
		// 已使用
		String useCount = mealMarginList.get(groupPosition)
				.getMealmarginThirdlist().get(childPosition).getUsedCount();
		// 剩余
		String remainCount = mealMarginList.get(groupPosition)
				.getMealmarginThirdlist().get(childPosition).getRemainCount();
		// 套餐名称
		String name = mealMarginList.get(groupPosition)
				.getMealmarginThirdlist().get(childPosition).getMealname();
		// 类型
		String suffix = mealMarginList.get(groupPosition)
				.getMealmarginThirdlist().get(childPosition)
				.getSecresourcesname();
		/**
		 * 从表中获取单位
		 */
		String unitPercent = MessageTable.getUnitMap().get(
				mealMarginList.get(groupPosition).getUnit());

		// A non-empty type name is appended in brackets, so "Basic" with "Voice" shows
		// "Basic(Voice)", and a null or empty one shows only the name.
		String tailNameStr = "";
		if (null != suffix && !"".equals(suffix)) {
			tailNameStr = "(" + suffix + ")";
		} else {
			tailNameStr = "";
		}
		cdvh.nameText.setText(name + tailNameStr);

		// The percent stays 0 when the total is unlimited or when either count is missing.
		int percent = 0;
		cdvh.progressBar.setMax(100);
		// 判断是否是无限量
		if (null != totalCount && "N".equals(totalCount)) {
			// 设置百分比
			cdvh.percentText.setText(percent + "%");
			// 更新信息
			cdvh.usedText.setText("已使用：∞" + unitPercent + "/∞" + unitPercent);
		} else {
			// Both counts must be non-empty before they are parsed; Float.valueOf throws
			// NumberFormatException on non-numeric text. The percent itself comes from
			// PercentUtil.getPercent on the used and remaining counts.
			if (null != useCount && !"".equals(useCount)
					&& null != remainCount && !"".equals(remainCount)) {
				percent = PercentUtil.getPercent(Float
						.valueOf(useCount), Float.valueOf(remainCount));
			}
			cdvh.usedText.setText("已使用：" + useCount + unitPercent + "/" + totalCount
					+ unitPercent);
			cdvh.percentText.setText(percent + "%");
		}
		// Child rows pass factor 3 and group rows pass 2, so a child row's track is 13·density
		// pixels narrower.
		updateProgressBar(3f, percent, cdvh.progressLayout, cdvh.markerImage, cdvh.progressBar); // 设置滚动
		// 分割线判断是否显示
		if (isLastChild) {
			// The divider is hidden under the last child of a group and shown on every other
			// child.
			cdvh.dividerLine.setVisibility(View.GONE);
		} else {
			cdvh.dividerLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group's third-level list must be non-null, since size() is called on it directly.
		return mealMarginList.get(groupPosition).getMealmarginThirdlist()
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mealMarginList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mealMarginList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		BalanceViewHolder pvh;
		// Group rows inflate their own layout and set the bar maximum once at inflation; recycled
		// rows read the holder back from the tag.
		if (convertView == null) {
			convertView = groupInflater
					.inflate(R.layout.market_balance_query_head_demo2, null);
			pvh = new BalanceViewHolder(this);
			pvh.nameText = (TextView) convertView.findViewById(R.id.balanceParentProductName);
			pvh.usedText = (TextView) convertView.findViewById(R.id.usedUpFlowTxt);
			pvh.progressBar = (ProgressBar) convertView.findViewById(R.id.balancePro);
			pvh.progressBar.setMax(100);
			pvh.groupFlagImage = (ImageView) convertView.findViewById(R.id.balanceParentFLog);
			pvh.expandFlagImage = (ImageView) convertView.findViewById(R.id.expand_flog);
			pvh.percentText = (TextView) convertView.findViewById(R.id.proIntroductions);
			pvh.progressLayout = (RelativeLayout) convertView.findViewById(R.id.pro_gp);
			pvh.markerImage = (ImageView) convertView.findViewById(R.id.balanced_flog);
			pvh.arrowImage = (ImageView) convertView.findViewById(R.id.balanced_upArrow);
			convertView.setTag(pvh);
		} else {
			pvh = (BalanceViewHolder) convertView.getTag();
		}
		// The name text is hidden on every group row before the type switch runs.
		pvh.nameText.setVisibility(View.GONE);

		// 总量
		String totalCount = mealMarginList.get(groupPosition).getTotalCount();
		// 已使用
		String useCount = mealMarginList.get(groupPosition).getUsedCount();
		// 剩余
		String remainCount = mealMarginList.get(groupPosition)
				.getRemainCount();
		/**
		 * 从表中获取单位
		 */
		String unitPercent = MessageTable.getUnitMap().get(
				mealMarginList.get(groupPosition).getUnit());
		// 判断展现类型
		switch (type) {
		case 2131100455:
			pvh.markerImage.setImageResource(2130838250);
			break;
		case 2131100456:
			pvh.markerImage.setImageResource(2130838244);
			break;
			// WLAN
		case 2131100581:
			pvh.markerImage.setImageResource(2130838252);
			pvh.nameText.setText("WLAN(" + unitPercent + ")");
			break;
		case 2131100582:
			pvh.markerImage.setImageResource(2130838248);
			break;
		case 2131100583:
			pvh.markerImage.setImageResource(2130838246);
			break;
		default:
			break;
		}

		// Same rules as the child rows: "N" is unlimited at 0%, and the percent is computed only
		// when both counts are present.
		int percent = 0;
		// 无限量
		if (null != totalCount && "N".equals(totalCount)) {
			// 设置百分比
			pvh.percentText.setText(percent + "%");
			// 更新信息
			pvh.usedText.setText("已使用：∞" + unitPercent + "/∞" + unitPercent);
		} else {
			if (null != useCount && !"".equals(useCount) && null != remainCount
					&& !"".equals(remainCount)) {
				// 获取百分比
				percent = PercentUtil.getPercent(Float.valueOf(useCount),
						Float.valueOf(remainCount));
			}
			pvh.usedText.setText("已使用：" + useCount + unitPercent + "/" + totalCount
					+ unitPercent);
			// After this line the callback receives the percent, which happens each time the list
			// binds a limited group row, including repeat binds while scrolling.
			pvh.percentText.setText(percent + "%");
			// 上报的百分比
			callBack.updateUI(null, percent);
		}

		updateProgressBar(2f, percent, pvh.progressLayout, pvh.markerImage, pvh.progressBar); // 设置滚动
		// The expanded and collapsed states swap the group background and the arrow image.
		if (isExpanded) {
			pvh.groupFlagImage.setBackgroundDrawable(resources
					.getDrawable(R.drawable.balance_groupdown));
			pvh.arrowImage.setImageResource(R.drawable.balance_up);
			// The expand flag shows only on an expanded group that has children.
			if (getChildrenCount(groupPosition) > 0) {
				pvh.expandFlagImage.setVisibility(View.VISIBLE);
			} else {
				pvh.expandFlagImage.setVisibility(View.GONE);
			}
		} else {
			pvh.groupFlagImage.setBackgroundDrawable(resources
					.getDrawable(R.drawable.balance_groupteamd));
			// 展开符号
			pvh.arrowImage.setImageResource(R.drawable.balance_down);
			// A collapsed group always hides the expand flag.
			pvh.expandFlagImage.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
