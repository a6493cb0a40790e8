/*
 * Adapts a list of plan beans into an expandable list. Each group row is one plan, and each child
 * row is one balance item gathered from all of that plan's resource entries. The constructor and
 * setData build childItems so that index i holds the items of groupItems index i, and
 * getChildrenCount, getChild and getChildView all rely on that alignment. While building, the
 * constructor also records whether any item lacks the "10-" name prefix and which plan first holds
 * a prefixed item; getGroupView reads both to choose the traffic heading. Child rows parse total,
 * used and remaining strings, feed a round bar, and treat "N" as unlimited.
 */
package com.lanviza.cmcc.view.home.querybalance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.Utils;
import com.lanviza.lib.view.MySmallRoundBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewQueryBalanceAdapter extends BaseExpandableListAdapter {

	/**
	 * TYPE is compared against these in getGroupView: 0 shows a voice-minute total on group 0, and
	 * 1 shows the traffic total or the directed-traffic heading. Any other value, such as the
	 * default MEAL, leaves totalTitle untouched.
	 */
	private static final int TONGHUA_DETAIL = 0;
	private static final int TRAFFIC_DETAIL = 1;

	private static final int MEAL = 3;
	private final Activity mActivity;

	private final Resources mResources;

	private final LayoutInflater mGroupInflater;
	private final LayoutInflater mChildInflater;

	private List<NewMealItmBean> groupItems;
	/**
	 * Parallel to groupItems: entry i holds the children of group i, each tagged with the resource
	 * code of the entry it came from.
	 */
	private List<List<NewMealItmBean.ResourcesInfo.SecResourcesInfo>> childItems = new ArrayList<List<NewMealItmBean.ResourcesInfo.SecResourcesInfo>>();
	private int TYPE = MEAL;
	private String totalValue;
	/**
	 * Empty means no plan holds a "10-" item; otherwise it is the plan id of the first group, in
	 * list order, that does.
	 */
	private String assignGPRSPlanId = "";
	private boolean isDisplayassignGPRSP = false;
	/**
	 * Set when any non-null item's name is null, shorter than three characters or lacks the "10-"
	 * prefix; getGroupView uses it to decide what group 0 shows.
	 */
	private boolean isAssignGPRS = false;

	/**
	 * The passed list is kept, not copied, so removing plans without resources below also removes
	 * them from the caller's list.
	 */
	public NewQueryBalanceAdapter(Activity activity, List<NewMealItmBean> groupItems, int type, String total) {

		mActivity = activity;
		mResources = activity.getResources();
		TYPE = type;
		totalValue = total;
		mGroupInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mChildInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groupItems = groupItems;
		// Plans with a null or empty resource list get no child list here and are collected so
		// they can be dropped from groupItems afterwards, which keeps the two lists aligned.
		List<String> unChildsPlanId = new ArrayList<String>();
		for (NewMealItmBean newMealItmBean : this.groupItems) {// 给childItems集合添加数据
			List<NewMealItmBean.ResourcesInfo.SecResourcesInfo> items = new ArrayList<NewMealItmBean.ResourcesInfo.SecResourcesInfo>();
			if (newMealItmBean.getResourcesInfo() != null && newMealItmBean.getResourcesInfo().size() > 0) {
				for (NewMealItmBean.ResourcesInfo resourcesInfo : newMealItmBean.getResourcesInfo()) {// resourcesInfo就是一个活动的资源集合
					String resourceCode = resourcesInfo.getResourceCode();
					if (resourcesInfo.getSecResourcesInfo() != null && resourcesInfo.getSecResourcesInfo().size() > 0) {
						for (NewMealItmBean.ResourcesInfo.SecResourcesInfo resourcesList : resourcesInfo.getSecResourcesInfo()) {// resourcesList是一个活动的具体余量项目
							if (resourcesList != null) {
								// Children inherit their parent entry's resource code;
								// getChildView uses it to pick the image, the label and the MB/GB
								// handling.
								resourcesList.setSecResourcesCode(resourceCode);
								String secName = resourcesList.getSecResourcesName();
								// The length check makes substring(0, 3) safe; a three-character
								// name "10-" still counts as prefixed.
								if (secName != null && secName.length() > 2 && "10-".equals(secName.substring(0, 3))) {
									// Only the first plan with a prefixed item is recorded; later
									// plans leave the id unchanged.
									if ("".equals(assignGPRSPlanId)) {
										assignGPRSPlanId = newMealItmBean.getPlanId();
									}
								} else {
									isAssignGPRS = true;
								}
								items.add(resourcesList);
							}

						}
					}
				}
				// A plan whose entries all have empty item lists still gets an empty child list,
				// so it stays as a group with no children.
				childItems.add(items);
			} else {
				// 没有子项的套餐稍后从分组中移除
				unChildsPlanId.add(newMealItmBean.getPlanId());
			}
		}
		// Walking backwards means removing an element never shifts an index the loop has yet to
		// visit.
		for (int i = this.groupItems.size() - 1; i >= 0; i--) {
			for (String planId : unChildsPlanId) {
				if (planId.equals(this.groupItems.get(i).getPlanId())) {
					this.groupItems.remove(this.groupItems.get(i));
					break;
				}
			}
		}
	}

	/**
	 * Every group passed here needs non-null resource and item lists. Groups without resources are
	 * kept. The directed-traffic state stays as the constructor set it. The new child lists
	 * replace those already in childItems.
	 */
	public void setData(List<NewMealItmBean> groupItems, int type, String total) {
		MyLog.log();
		this.groupItems = groupItems;
		TYPE = type;
		totalValue = total;
		// Clearing before refilling keeps childItems the same length as the new groupItems, index
		// for index.
		childItems.clear();
		for (NewMealItmBean newMealItmBean : this.groupItems) {// 给childItems集合添加数据
			List<NewMealItmBean.ResourcesInfo.SecResourcesInfo> items = new ArrayList<NewMealItmBean.ResourcesInfo.SecResourcesInfo>();
			for (NewMealItmBean.ResourcesInfo resourcesInfo : newMealItmBean.getResourcesInfo()) {// resourcesInfo就是一个活动的资源集合
				String resourceCode = resourcesInfo.getResourceCode();
				for (NewMealItmBean.ResourcesInfo.SecResourcesInfo resourcesList : resourcesInfo.getSecResourcesInfo()) {// resourcesList是一个活动的具体余量项目
					// Same tagging as in the constructor, but null items and missing lists are not
					// skipped here.
					resourcesList.setSecResourcesCode(resourceCode);
					items.add(resourcesList);
				}
				// newMealItmBean中的项资源集合完成解析
			}
			childItems.add(items);
		}
	}

	public void setImg(Bitmap[][] images) {

		MyLog.log();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupItems.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupItems.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is just the position; with hasStableIds false the list does not expect ids to
		// survive data changes.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		/** 套餐标题行 */
		ViewHolder holdView;
		// A fresh row inflates the layout and caches its views in a holder on the tag; a recycled
		// row reuses that holder.
		if (convertView == null) {
			convertView = mGroupInflater.inflate(R.layout.query_group, null);
			holdView = new ViewHolder();
			holdView.totalTitle = (TextView) convertView.findViewById(R.id.activityRecharge);
			holdView.image = (ImageView) convertView.findViewById(R.id.imageview);
			holdView.name = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holdView);
		} else {
			holdView = (ViewHolder) convertView.getTag();
		}
		NewMealItmBean mealItmBean = groupItems.get(groupPosition);
		holdView.name.setText(mealItmBean.getPlanName());
		// Only group 0 of a voice list gets the total. totalValue must be an integer string: "350"
		// shows 350 minutes, while "35.5" makes Integer.parseInt throw.
		if (TYPE == TONGHUA_DETAIL && groupPosition == 0) {
			if (totalValue != null && !"".equals(totalValue)) {
				int minute = Integer.parseInt(totalValue);
				CharSequence charSequence = Utils.gettextString3("本月语音总量：", minute, "分钟");
				holdView.totalTitle.setText(charSequence);
				holdView.totalTitle.setVisibility(View.VISIBLE);
			} else {
				holdView.totalTitle.setVisibility(View.GONE);
			}
		} else if (TYPE == TONGHUA_DETAIL) {
			holdView.totalTitle.setVisibility(View.GONE);
		}

		/** 余量流量 */
		if (TYPE == TRAFFIC_DETAIL) {
			// Group 0 shows the overall traffic total, parsed as a float, when some item lacks the
			// prefix, and the directed-traffic heading when none does.
			if (groupPosition == 0) {
				if (isAssignGPRS) {//有非定向流量包
					if (totalValue != null && !"".equals(totalValue)) {
						holdView.totalTitle.setText(Utils.gettextString1("本月流量总量：", Float.parseFloat(totalValue)));
						holdView.totalTitle.setVisibility(View.VISIBLE);
					}
					isDisplayassignGPRSP = false;
				} else {//只有定向流量包
					holdView.totalTitle.setText("定向流量包");
					holdView.totalTitle.setVisibility(View.VISIBLE);
					isDisplayassignGPRSP = true;
				}
			} else {
				// When general traffic exists, the directed-traffic heading is shown on the group
				// with the recorded plan id; otherwise group 0 already carries that heading.
				if (assignGPRSPlanId.equals(mealItmBean.getPlanId()) && isAssignGPRS) {
					holdView.totalTitle.setText("定向流量包");
					holdView.totalTitle.setVisibility(View.VISIBLE);
					isDisplayassignGPRSP = true;
				} else {
					holdView.totalTitle.setVisibility(View.GONE);
				}
			}
		}
		// Visibility is set on every bind because rows are recycled: group 0 hides the arrow image
		// and all later groups show it.
		if (groupPosition == 0) {
			holdView.image.setVisibility(View.GONE);
		} else {
			holdView.image.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public NewMealItmBean.ResourcesInfo.SecResourcesInfo getChild(int groupPosition, int childPosition) {
		// An out-of-range position throws from List.get rather than reaching the null return.
		if (childItems.get(groupPosition) != null) {
			return childItems.get(groupPosition).get(childPosition) != null ? childItems.get(groupPosition).get(childPosition) : null;
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holdView = null;
		// Child rows use their own layout and fill only the child fields of the shared holder.
		if (convertView == null) {
			holdView = new ViewHolder();

			convertView = mChildInflater.inflate(R.layout.query_balance_item, null);
			holdView.img_line = convertView.findViewById(R.id.img_line);
			holdView.smallRoundBar = (MySmallRoundBar) convertView.findViewById(R.id.smallroundbar);
			holdView.itemTitle = (TextView) convertView.findViewById(R.id.listText01);
			holdView.listText11 = (TextView) convertView.findViewById(R.id.listText11);
			holdView.listText12 = (TextView) convertView.findViewById(R.id.listText12);
			holdView.listText13 = (TextView) convertView.findViewById(R.id.listText13);
			holdView.listText14 = (TextView) convertView.findViewById(R.id.listText14);
			holdView.listText15 = (TextView) convertView.findViewById(R.id.listText15);
			holdView.listText21 = (TextView) convertView.findViewById(R.id.listText21);
			holdView.listText22 = (TextView) convertView.findViewById(R.id.listText22);
			holdView.listText23 = (TextView) convertView.findViewById(R.id.listText23);
			holdView.listText24 = (TextView) convertView.findViewById(R.id.listText24);
			holdView.listText25 = (TextView) convertView.findViewById(R.id.listText25);
			holdView.listText31 = (TextView) convertView.findViewById(R.id.listText31);
			holdView.listText32 = (TextView) convertView.findViewById(R.id.listText32);
			holdView.listText33 = (TextView) convertView.findViewById(R.id.listText33);
			holdView.listText34 = (TextView) convertView.findViewById(R.id.listText34);
			holdView.listText35 = (TextView) convertView.findViewById(R.id.listText35);
			holdView.listText4 = (TextView) convertView.findViewById(R.id.listText02);
			convertView.setTag(holdView);
		} else {
			holdView = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the recycled row's texts as they were; only the divider below is
		// updated.
		if (childItems.get(groupPosition).get(childPosition) != null) {
			NewMealItmBean.ResourcesInfo.SecResourcesInfo resourcesList = childItems.get(groupPosition).get(childPosition);
			String secName = resourcesList.getSecResourcesName();
			// The "10-" prefix is dropped from the title, so a name "10-X" shows as "X".
			if (secName != null && secName.length() > 2 && "10-".equals(secName.substring(0, 3))) {
				holdView.itemTitle.setText(secName.substring(3));
			} else {
				holdView.itemTitle.setText(secName);
			}

			// The unit code from the left-info is mapped to display text through DefaultData; the
			// later check for "MB" compares against that mapped value.
			String unit = DefaultData.getUtil().get(resourcesList.getResourcesLeftInfo().getUnit());
			String secResourcesCode = resourcesList.getSecResourcesCode();
			String t = resourcesList.getResourcesLeftInfo().getTotalRes();
			String u = resourcesList.getResourcesLeftInfo().getUsedRes();
			String r = resourcesList.getResourcesLeftInfo().getRemainRes();
			/**
			 * 余量查询处理显示N
			 * */
			float totalRes = 0;
			float usedRes = 0;
			float remainRes = 0;

			// Empty or "N" leaves a value at 0 for the bar and the MB/GB arithmetic; any other
			// text must parse as a float or Float.valueOf throws.
			if (t != null && (!"".equals(t)) && (!"N".equals(t))) {
				totalRes = Float.valueOf(t).floatValue();
			}
			if (u != null && (!"".equals(u)) && (!"N".equals(u))) {
				usedRes = Float.valueOf(u).floatValue();
			}
			if (r != null && (!"".equals(r)) && (!"N".equals(r))) {
				remainRes = Float.valueOf(r).floatValue();
			}

			holdView.smallRoundBar.setMaxValue(totalRes);
			holdView.smallRoundBar.setRest(remainRes);
			String pic = "06";
			// Any "N" value picks image key "06"; otherwise the inherited resource code is the
			// key. Every key reaching here needs an entry in the image map, since the Integer is
			// unboxed for decodeResource.
			if ("N".equals(t) || "N".equals(u) || "N".equals(r)) {
				pic = "06";
				holdView.smallRoundBar.setBitmap(BitmapFactory.decodeResource(mResources, (Integer) DefaultData.getMealImg().get(pic)));
			} else {
				pic = secResourcesCode;
				holdView.smallRoundBar.setBitmap(BitmapFactory.decodeResource(mResources, (Integer) DefaultData.getMealImg().get(pic)));
			}
			DecimalFormat df = new DecimalFormat("##0.00");
			// The first label comes from the balance_format string filled with the meal name
			// mapped from the item's resource code.
			String name = mResources.getString(R.string.balance_format, DefaultData.getMealName().get(resourcesList.getSecResourcesCode()));
			holdView.listText11.setText(String.format(name));
			holdView.listText4.setVisibility(View.GONE);
			// Only codes 04 and 05 in MB get the GB rewrite; every branch below sets all four
			// value fields' visibility so recycled rows lose stale parts.
			if ("04".equals(secResourcesCode) || "05".equals(secResourcesCode)) {
				if ("MB".equals(unit)) {

					// Above 1024 MB the value splits into whole GB plus an MB remainder. For
					// 1536.5, (int) casts before dividing, so 1536 / 1024 gives "1" GB, and 1536.5
					// % 1024 gives "512.50" MB. An exact 2048 shows "2" "GB" with the remainder
					// hidden.
					if (totalRes / 1024 > 1) {
						if (totalRes % 1024 == 0) {
							holdView.listText12.setText(String.valueOf((int) totalRes / 1024));
							holdView.listText13.setText("GB");
							holdView.listText12.setVisibility(View.VISIBLE);
							holdView.listText13.setVisibility(View.VISIBLE);
							holdView.listText14.setVisibility(View.GONE);
							holdView.listText15.setVisibility(View.GONE);
						} else {
							holdView.listText12.setText(String.valueOf((int) totalRes / 1024));
							holdView.listText13.setText("GB");

							holdView.listText14.setText(df.format(totalRes % 1024));
							holdView.listText15.setText(unit);

							holdView.listText12.setVisibility(View.VISIBLE);
							holdView.listText13.setVisibility(View.VISIBLE);
							holdView.listText14.setVisibility(View.VISIBLE);
							holdView.listText15.setVisibility(View.VISIBLE);
						}
					} else {
						// At or below 1024 only an exact multiple such as 1024 becomes "1" "GB".
						// Zero is excluded, so a zero, empty or "N" total shows the raw string
						// with its unit, as does 500, which shows "500" "MB".
						if (totalRes != 0 && totalRes % 1024 == 0) {
							holdView.listText12.setText(String.valueOf((int) totalRes / 1024));
							holdView.listText13.setText("GB");
							holdView.listText12.setVisibility(View.VISIBLE);
							holdView.listText13.setVisibility(View.VISIBLE);
							holdView.listText14.setVisibility(View.GONE);
							holdView.listText15.setVisibility(View.GONE);
						} else {
							holdView.listText12.setText(t);
							holdView.listText13.setText(unit);
							holdView.listText12.setVisibility(View.VISIBLE);
							holdView.listText13.setVisibility(View.VISIBLE);
							holdView.listText14.setVisibility(View.GONE);
							holdView.listText15.setVisibility(View.GONE);
						}

					}

					// Used follows the same rule as total, for example 3072 gives "3" "GB" and
					// 2560 gives "2" "GB" plus "512.00" "MB".
					if (usedRes / 1024 > 1) {
						if (usedRes % 1024 == 0) {
							holdView.listText22.setText(String.valueOf((int) usedRes / 1024));
							holdView.listText23.setText("GB");
							holdView.listText22.setVisibility(View.VISIBLE);
							holdView.listText23.setVisibility(View.VISIBLE);
							holdView.listText24.setVisibility(View.GONE);
							holdView.listText25.setVisibility(View.GONE);
						} else {
							holdView.listText22.setText(String.valueOf((int) usedRes / 1024));
							holdView.listText23.setText("GB");
							holdView.listText24.setText(df.format(usedRes % 1024));
							holdView.listText25.setText(unit);

							holdView.listText22.setVisibility(View.VISIBLE);
							holdView.listText23.setVisibility(View.VISIBLE);
							holdView.listText24.setVisibility(View.VISIBLE);
							holdView.listText25.setVisibility(View.VISIBLE);

						}

					} else {
						if (usedRes != 0 && usedRes % 1024 == 0) {
							holdView.listText22.setText(String.valueOf((int) usedRes / 1024));
							holdView.listText23.setText("GB");
							holdView.listText22.setVisibility(View.VISIBLE);
							holdView.listText23.setVisibility(View.VISIBLE);
							holdView.listText24.setVisibility(View.GONE);
							holdView.listText25.setVisibility(View.GONE);
						} else {
							holdView.listText22.setText(u);
							holdView.listText23.setText(unit);
							holdView.listText22.setVisibility(View.VISIBLE);
							holdView.listText23.setVisibility(View.VISIBLE);
							holdView.listText24.setVisibility(View.GONE);
							holdView.listText25.setVisibility(View.GONE);
						}
					}

					// Remaining follows the same rule again; 700.25 is below the threshold and not
					// a multiple, so the raw text and unit are shown.
					if (remainRes / 1024 > 1) {
						if (remainRes % 1024 == 0) {
							holdView.listText32.setText(String.valueOf((int) remainRes / 1024));
							holdView.listText33.setText("GB");

							holdView.listText32.setVisibility(View.VISIBLE);
							holdView.listText33.setVisibility(View.VISIBLE);
							holdView.listText34.setVisibility(View.GONE);
							holdView.listText35.setVisibility(View.GONE);
						} else {
							holdView.listText32.setText(String.valueOf((int) remainRes / 1024));
							holdView.listText33.setText("GB");
							holdView.listText34.setText(df.format(remainRes % 1024));
							holdView.listText35.setText(unit);

							holdView.listText32.setVisibility(View.VISIBLE);
							holdView.listText33.setVisibility(View.VISIBLE);
							holdView.listText34.setVisibility(View.VISIBLE);
							holdView.listText35.setVisibility(View.VISIBLE);
						}

					} else {
						if (remainRes != 0 && remainRes % 1024 == 0) {
							holdView.listText32.setText(String.valueOf((int) remainRes / 1024));
							holdView.listText33.setText("GB");

							holdView.listText32.setVisibility(View.VISIBLE);
							holdView.listText33.setVisibility(View.VISIBLE);
							holdView.listText34.setVisibility(View.GONE);
							holdView.listText35.setVisibility(View.GONE);
						} else {
							holdView.listText32.setText(r);
							holdView.listText33.setText(unit);

							holdView.listText32.setVisibility(View.VISIBLE);
							holdView.listText33.setVisibility(View.VISIBLE);
							holdView.listText34.setVisibility(View.GONE);
							holdView.listText35.setVisibility(View.GONE);
						}

					}

				} else {
					// Codes 04 and 05 with a unit other than MB show the three raw strings with
					// their unit and no remainder.
					holdView.listText12.setText(t);
					holdView.listText13.setText(unit);
					holdView.listText12.setVisibility(View.VISIBLE);
					holdView.listText13.setVisibility(View.VISIBLE);
					holdView.listText14.setVisibility(View.GONE);
					holdView.listText15.setVisibility(View.GONE);

					holdView.listText22.setText(u);
					holdView.listText23.setText(unit);
					holdView.listText22.setVisibility(View.VISIBLE);
					holdView.listText23.setVisibility(View.VISIBLE);
					holdView.listText24.setVisibility(View.GONE);
					holdView.listText25.setVisibility(View.GONE);

					holdView.listText32.setText(r);
					holdView.listText33.setText(unit);
					holdView.listText32.setVisibility(View.VISIBLE);
					holdView.listText33.setVisibility(View.VISIBLE);
					holdView.listText34.setVisibility(View.GONE);
					holdView.listText35.setVisibility(View.GONE);
				}

			} else {
				// Every other resource code shows the raw strings unchanged.
				holdView.listText12.setText(t);
				holdView.listText13.setText(unit);
				holdView.listText12.setVisibility(View.VISIBLE);
				holdView.listText13.setVisibility(View.VISIBLE);
				holdView.listText14.setVisibility(View.GONE);
				holdView.listText15.setVisibility(View.GONE);

				holdView.listText22.setText(u);
				holdView.listText23.setText(unit);
				holdView.listText22.setVisibility(View.VISIBLE);
				holdView.listText23.setVisibility(View.VISIBLE);
				holdView.listText24.setVisibility(View.GONE);
				holdView.listText25.setVisibility(View.GONE);

				holdView.listText32.setText(r);
				holdView.listText33.setText(unit);
				holdView.listText32.setVisibility(View.VISIBLE);
				holdView.listText33.setVisibility(View.VISIBLE);
				holdView.listText34.setVisibility(View.GONE);
				holdView.listText35.setVisibility(View.GONE);
			}
			// This runs last so it overrides whatever the branches above wrote. listText23 needs
			// no visibility call because every branch above already made it visible.
			if ("N".equals(t) || "N".equals(u) || "N".equals(r)) {
				holdView.listText12.setText("无上限");
				holdView.listText13.setVisibility(View.GONE);
				holdView.listText14.setVisibility(View.GONE);
				holdView.listText15.setVisibility(View.GONE);

				holdView.listText22.setText("0.00");
				holdView.listText23.setText(unit);
				holdView.listText24.setVisibility(View.GONE);
				holdView.listText25.setVisibility(View.GONE);

				holdView.listText32.setText("∞");
				holdView.listText33.setVisibility(View.GONE);
				holdView.listText34.setVisibility(View.GONE);
				holdView.listText35.setVisibility(View.GONE);
			}
		}
		// The divider is hidden under the last child of a group and shown under every other child.
		if (isLastChild) {
			holdView.img_line.setVisibility(View.GONE);
		} else {
			holdView.img_line.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected, so they only display balances.
		return false;
	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 only when childItems is empty; otherwise groupPosition must be within range or
		// List.get throws.
		return childItems != null && childItems.size() > 0 ? childItems.get(groupPosition).size() : 0;
	}

	/**
	 * One holder type serves both row kinds: group rows fill name, image and totalTitle, and child
	 * rows fill the remaining fields.
	 */
	public final class ViewHolder {
		/**套餐名称*/
		public TextView name;
		/**箭头*/
		public ImageView image;
		/**总量标题*/
		public TextView totalTitle;
		/**子项-图片*/
		public MySmallRoundBar smallRoundBar;
		/**子项-内容的某一项文字*/
		public TextView listText11;
		/**
		 * listText12 to listText15 show the total as a whole value, its unit, then an optional MB
		 * remainder and its unit.
		 */
		public TextView listText12;
		public TextView listText13;
		public TextView listText14;
		public TextView listText15;

		/**
		 * listText22 to listText25 show the used amount in the same four-part layout.
		 */
		public TextView listText21;
		public TextView listText22;
		public TextView listText23;
		public TextView listText24;
		public TextView listText25;

		/**
		 * listText32 to listText35 show the remaining amount in the same four-part layout.
		 */
		public TextView listText31;
		public TextView listText32;
		public TextView listText33;
		public TextView listText34;
		public TextView listText35;
		/**
		 * Bound to listText02, this field is hidden on every child bind.
		 */
		public TextView listText4;
		/**子项标题*/
		public TextView itemTitle;

		/**划分线*/
		public View img_line;
	}

}
