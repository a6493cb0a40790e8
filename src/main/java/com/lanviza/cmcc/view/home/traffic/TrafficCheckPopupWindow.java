/*
 * Shows a full-screen popup with traffic details taken from the first resource entry of the first
 * query result: a total line and a list of sub-resources. The constructor keeps the activity and
 * the response, then init inflates the layout, fills the total text by replacing "@" in the
 * layout's template, and hands the sub-resource list to the inner adapter. Each adapter row draws
 * a usage bar, a percentage label and a used/free line, and setMarginLeft positions the bar layout
 * and the thumb by screen width. Touching the outer layout dismisses the popup. The title and the
 * total text have empty click handlers, so those two views consume their touches instead of
 * passing them to the outer layout.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.traffic.TrafficItemBean;
import com.lanviza.cmcc.beans.home.traffic.TrafficResBean;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.tools.PercentUtils;

import java.util.List;

/**
 * 流量查询右上角详情
 */
public class TrafficCheckPopupWindow extends PopupWindow {
	/** 界面 */
	Activity activity = null;
	private TextView totalText = null;
	/** 列表 */
	private ListView listView = null;
	/** 传递过来的详情 */
	private TrafficResBean trafficResBean = null;
	/** 适配器 */
	private TrafficCheckAdapter adapter = null;
	private RelativeLayout popupWindow = null;

	/**
	 * 初始化PopupWindow
	 * 
	 * @param activity
	 *            当前activity上下文
	 * @param trafficResBean
	 *            流量详情
	 */
	public TrafficCheckPopupWindow(Activity activity, TrafficResBean trafficResBean) {
		super(activity);
		this.activity = activity;
		this.trafficResBean = trafficResBean;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		View view = LayoutInflater.from(activity).inflate(
				activity.getResources().getLayout(R.layout.popup_traffic_details), null);
		setContentView(view);
		// On older Android versions a PopupWindow needs a background before outside touches
		// dismiss it, and an empty BitmapDrawable supplies one.
		setBackgroundDrawable(new BitmapDrawable());
		setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		setFocusable(true);
		try {
			totalText = (TextView) view.findViewById(R.id.total_name_txt);
			// The layout's text is a template in which "@" is replaced by "--" when the total is
			// null, or otherwise by the total plus the unit suffix that DefaultData maps from the
			// unit code; for example, 500 with suffix MB gives 500MB.
			String totalInfo = totalText.getText().toString();
			if (trafficResBean.getQryInfoRsp().get(0)
					.getResourcesInfo().get(0).getTotalMealFreeResources() == null) {
				totalInfo = totalInfo.replace("@", "--");
			} else {
				String freeResourcesTotal = trafficResBean.getQryInfoRsp().get(0).getResourcesInfo()
						.get(0).getTotalMealFreeResources()
						+ DefaultData.getUtil().get(
								trafficResBean.getQryInfoRsp().get(0).getResourcesInfo()
										.get(0).getTotalUnit());
				totalInfo = totalInfo.replace("@", freeResourcesTotal);
			}
			totalText.setText(totalInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
		listView = (ListView) view.findViewById(R.id.traffic_listview);
		listView.setFooterDividersEnabled(false);
		// The list shows the sub-resources of that same first entry.
		adapter = new TrafficCheckAdapter(activity, trafficResBean.getQryInfoRsp().get(0)
				.getResourcesInfo().get(0).getSecResourcesInfo());
		listView.setAdapter(adapter);
		/** 拦截标题区域点击事件 */
		view.findViewById(R.id.lay_titjle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		/** 拦截总量文本点击事件 */
		view.findViewById(R.id.total_name_txt).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		popupWindow = (RelativeLayout) view.findViewById(R.id.popup_layout);
		popupWindow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch go on to normal handling after dismiss is
				// requested.
				dismiss();
				return false;
			}
		});
	}

	class TrafficCheckAdapter extends BaseAdapter {

		private List<TrafficItemBean> appList;
		/**
		 * Reassigned on every getView call to the holder of the row being bound.
		 */
		private ViewHolder holder = null;
		private Context context = null;

		private final LayoutInflater mInflater;

		/**
		 * The untyped list is stored as given, without a copy, and getView reads it by position.
		 */
		public TrafficCheckAdapter(Context context, List appList) {
			super();
			this.appList = appList;
			this.context = context;
			this.mInflater = LayoutInflater.from(this.context);
		}

		/**
		 * Caches one row's views and the used-text template read at inflation, because that view's
		 * text is overwritten afterwards.
		 */
		public final class ViewHolder {
			public TextView mealName;
			public TextView progressValue;
			public TextView usedText;
			public ProgressBar pogressBar;
			public ImageView thumb;
			public RelativeLayout progress_lay;
			public String usedTemplate;
		}

		@Override
		public int getCount() {
			return appList != null ? appList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Rows are not exposed as items, so getItem returns null and getItemId returns 0.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row reuses its tagged holder, so the template captured at first inflation
			// is still the original.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.fragment_traffic_listitem, null);

				holder.mealName = (TextView) convertView.findViewById(R.id.meal_name_txt);
				holder.progressValue = (TextView) convertView.findViewById(R.id.progress_value_txt);
				holder.pogressBar = (ProgressBar) convertView.findViewById(R.id.color_progress2);
				// The bar runs from 0 to 100 to match the percentages set below.
				holder.pogressBar.setMax(100);
				holder.usedText = (TextView) convertView.findViewById(R.id.total_species_value_txt);
				holder.usedTemplate = holder.usedText.getText().toString();
				holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
				holder.progress_lay = (RelativeLayout) convertView
						.findViewById(R.id.color_progress_layout);
				convertView.setTag(holder);
			}
			holder.mealName.setText(appList.get(position).getMealName());
			try {
				// A free amount of "N" is drawn as a full bar labelled ∞, showing only the used
				// amount.
				if (appList.get(position).getMealFreeResources().equals("N")) { // 不限量100%
					holder.progressValue.setText("∞");
					holder.pogressBar.setProgress(100);
					String freeResourcesTotal = appList.get(position).getUsageAmount()
							+ DefaultData.getUtil().get(appList.get(position).getUnit());
					holder.usedText.setText("已使用：" + freeResourcesTotal);
					setMarginLeft(2f, 100, holder.progress_lay, holder.thumb,
							holder.pogressBar);
				} else {
					String useNumber = appList.get(position).getUsageAmount();
					String freeNumber = appList.get(position).getMealFreeResources();
					// PercentUtils gives the text percentage for the label and the bar; the float
					// is recomputed only to choose the label, so 0.5 used of 100 gives 0.5 and
					// shows "1<%", and 150 of 100 gives 150 and shows "100%".
					String divideTemp = PercentUtils.getPercent(useNumber, freeNumber);
					float percent = Float.valueOf(useNumber) * 100 / Float.valueOf(freeNumber);
					if (0 < percent && percent < 1) {
						holder.progressValue.setText("1<%");
					} else if (percent > 100) {
						holder.progressValue.setText("100%");
					} else {
						holder.progressValue.setText(divideTemp + "%");
					}
					// divideTemp must parse as an integer. If it does not, the exception is caught
					// below and the row's progress and texts are cleared.
					holder.pogressBar.setProgress(Integer.valueOf(divideTemp));

					String usedTextTemp = holder.usedTemplate;
					String usedNumber = appList.get(position).getUsageAmount()
							+ DefaultData.getUtil().get(appList.get(position).getUnit());
					String freeNumberTemp = appList.get(position).getMealFreeResources()
							+ DefaultData.getUtil().get(appList.get(position).getUnit());
					// In the template, "@" takes the used amount and "#" the free amount, each
					// followed by the unit suffix.
					usedTextTemp = usedTextTemp.replace("@", usedNumber);
					usedTextTemp = usedTextTemp.replace("#", freeNumberTemp);
					holder.usedText.setText(usedTextTemp);
					// setMarginLeft caps the value at 100 and sets the bar again, so a percentage
					// above 100 still draws a full bar.
					setMarginLeft(2f, Integer.valueOf(divideTemp), holder.progress_lay,
							holder.thumb, holder.pogressBar);
				}
			} catch (Exception e) {
				e.printStackTrace();
				holder.progressValue.setText("");
				holder.pogressBar.setProgress(0);
				holder.usedText.setText("");
			}
			return convertView;
		}

		/**
		 * 设置进度及滑块位置
		 * 
		 * @param screenSize
		 *            目标移动的像素比例
		 * @param percent
		 *            进度百分比
		 */
		private void setMarginLeft(float screenSize, int percent, RelativeLayout progressLay,
				ImageView thumb, ProgressBar pogressBar) {
			int percentTemp = percent > 100 ? 100 : percent;
			/** 设置进度为0 */
			pogressBar.setProgress(0);
			/** 改变样式 */
			Drawable drawable = context.getResources().getDrawable(R.drawable.shape_pogress_bar);
			drawable.setBounds(pogressBar.getProgressDrawable().getBounds());
			pogressBar.setProgressDrawable(drawable);
			/** 重新设置 */
			pogressBar.setProgress(percentTemp);
			/** 根据屏幕大小确定目标位置 */
			DisplayMetrics dm = DisplayUtil.getDisplayMetrics(activity);
			// 计算目标移动位置
			float currentPos = (int) (dm.widthPixels - (dm.density * 52.0F * screenSize
					+ 43.0F * dm.density));
			currentPos = percentTemp * (currentPos / 100.0F);

			// The position moves 9.5dp left, so 255.6 - 28.5 = 227.1 at density 3; if the result
			// is zero or negative, the unshifted position is kept.
			float targetPos = currentPos - 9.5F * dm.density;
			targetPos = targetPos > 0 ? targetPos : currentPos;
			int targetPosInt = 0;
			// A positive position is rounded up, so 227.1 becomes 228 and a whole 291.0 stays 291;
			// zero or below gives 0.
			if (targetPos <= 0) {
				targetPosInt = 0;
			} else {
				int targetPosTemp = (int) targetPos;
				if (targetPos > targetPosTemp) {
					targetPosInt = (int) targetPos + 1;
				} else {
					targetPosInt = (int) targetPos;
				}
			}

			// These casts require progressLay to sit in a RelativeLayout and thumb to sit in a
			// FrameLayout.
			RelativeLayout.LayoutParams layout = (android.widget.RelativeLayout.LayoutParams) progressLay
					.getLayoutParams();
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) thumb
					.getLayoutParams();
			// The progress layout is stretched to the screen width, and both views get the same
			// left margin.
			layout.width = dm.widthPixels;
			layout.setMargins(targetPosInt, 0, 0, 0);
			params.setMargins(targetPosInt, 0, 0, 0);
			progressLay.setLayoutParams(layout);
			thumb.setLayoutParams(params);
		}

		/**
		 * Removes the first entry of a non-empty list in the caller's own list before storing it,
		 * so three entries become two rows.
		 */
		public void setList(List<TrafficItemBean> list) {
			if (list != null && list.size() > 0) {
				list.remove(0);
			}
			this.appList = list;
		}
	}
}
