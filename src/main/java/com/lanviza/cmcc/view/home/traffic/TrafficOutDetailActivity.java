/*
 * Lists the charges for usage beyond the plan. onCreate reads a serialized MealInfoUp from the
 * "mealInfoUp" extra, which must be present. It builds a headline from the traffic_out_tip string
 * by replacing "##" with the total usage ("Z" shows as ∞) plus the mapped unit, and hands the
 * usage entries to the inner adapter. Two buttons open web pages through page code "50000", using
 * URLs looked up by codes "90007" and "90008".
 */
package com.lanviza.cmcc.view.home.traffic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp;
import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUpSource;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.view.UIDetailActivity;

import java.util.List;

/**
 * 超出套餐明细
 */
public class TrafficOutDetailActivity extends UIDetailActivity {
	// 描述的文本
	private TextView tipTxt = null;
	// 包月业务
	private Button doTrafficBtn = null;
	// 套餐信息
	private Button doTaocanBtn = null;
	private ListView listView = null;
	// 超出信息
	private MealInfoUp mealInfoUp = null;
	// 超出的列表数据
	private List<MealInfoUpSource> list = null;
	// 描述
	private String tip = null;

	/**
	 * 
	 * onCreate(初始化界面及全局文字描述)   
	 * @param savedInstanceState   
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// tip and list must be set before initViews, which reads both.
		super.onCreate(savedInstanceState);
		// 超过套餐的描述
		tip = getResources().getString(R.string.traffic_out_tip);
		// 获取当前的超出套餐的对象
		mealInfoUp = (MealInfoUp) getIntent().getExtras().getSerializable("mealInfoUp");
		// 超出套餐的内容列表
		list = mealInfoUp.getMealInfoUpSource();
		initViews();
	}

	/**
	 * 
	 * initViews(初始化 超过套餐的按钮 及列表列表)   
	 *
	 */
	private void initViews() {
		setPageName(getResources().getString(R.string.traffic_out_detail));
		// The content layout must be set before the findViewById calls below.
		setContentViewItem(R.layout.act_traffic_out_detail);
		tipTxt = (TextView) findViewById(R.id.desc_txt);
		// 流量、套餐的描述
		if ("Z".equals(mealInfoUp.getTotalUsageAmount())) {
			tip = tip.replace("##", "∞");
		} else {
			tip = tip.replace("##", mealInfoUp.getTotalUsageAmount());
		}
		// 文件描书写流量的描述
		tipTxt.setText(tip + DefaultData.getUtil().get(mealInfoUp.getUpUnit()));
		doTrafficBtn = (Button) findViewById(R.id.open_traff);
		// Both buttons route to this activity's onClick, which dispatches on the view id.
		doTrafficBtn.setOnClickListener(this);
		doTaocanBtn = (Button) findViewById(R.id.change_taocan);
		doTaocanBtn.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		// 给当前页面设置数据
		setData();
	}

	/**
	 * 
	 * onClick(开通包月业务、更换套餐点击事件)   
	 * @param v   
	 */
	@Override
	public void onClick(View v) {
		// The base class gets the click first; the switch then adds the two buttons' navigation.
		super.onClick(v);
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.open_traff: // 包月业务
			// The monthly-package page URL is looked up by code "90007" and opened in page code
			// "50000".
			bundle.putString("url", Urls.getUrlByCode().get("90007"));
			// 跳转URL
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
			break;
		case R.id.change_taocan: // 套餐
			bundle.putString("url", Urls.getUrlByCode().get("90008"));
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
			break;
		default:
			break;
		}

	}

	/**
	 * 
	 * setData(设置适配器，显示列表)   
	 */
	public void setData() {

		showPage();
		// The adapter counts rows with list.size(), so the extra's source list must be non-null.
		listView.setAdapter(new myAdapter(this, list));
	}

	/**
	 * Builds one row per over-plan entry, reusing recycled rows through a Holder stored as the
	 * view tag.
	 */
	class myAdapter extends BaseAdapter {

		// 超出的列表数据
		private List<MealInfoUpSource> list = null;
		private Context context = null;

		public myAdapter(Context context, List<MealInfoUpSource> list) {
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public MealInfoUpSource getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			// Inflation and view lookup run only for new rows; recycled rows reuse the stored
			// Holder.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.act_over_bill_listitem, null);
				holder.topName = (TextView) convertView.findViewById(R.id.bill_item_title);
				holder.topValue = (TextView) convertView.findViewById(R.id.traffic_txt);
				holder.bottomValue = (TextView) convertView.findViewById(R.id.money_txt);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.topName.setText(getValue(list.get(position).getClassify()));
			// "Z" marks an unlimited amount and is shown as ∞ followed by the unit.
			if ("Z".equals(list.get(position).getUsageAmount())) {
				holder.topValue.setText("∞" + DefaultData.getUtil().get(list.get(position).getUnit()));
			} else {
				holder.topValue.setText(
						list.get(position).getUsageAmount() + DefaultData.getUtil().get(list.get(position).getUnit()));
			}
			// Shows the entry's charge followed by the unit_material string.
			holder.bottomValue.setText(list.get(position).getCharging() + getResources().getString(R.string.unit_material));
			return convertView;
		}

		/**
		 * 
		 * getValue(根据分类编码获取分类名称)   
		 * @param string
		 * @return
		 */
		private String getValue(String string) {
			// Classification codes "01" to "04" map to labels; any other code yields an empty
			// label.
			String value = "";
			switch(string){
			case "01":
				value = getResources().getString(R.string.traffic_out_detail_2);
				break;
			case "02":
				value = getResources().getString(R.string.sharetitle_bill_txt);
				break;
			case "03":
				value = getResources().getString(R.string.msg_tbmget_check);
				break;
			case "04":
				value = getResources().getString(R.string.traffic_out_detail_3);
				break;
			}
			return value;
		}

		/**
		 * Caches a row's three text views so getView skips repeated lookups.
		 */
		class Holder {
			// 分类名称
			TextView topName = null;
			// 使用量
			TextView topValue = null;
			// 费用
			TextView bottomValue = null;
		}
	}
}
