/*
 * Fills the rows of a business list from QueryBusinessItemBean entries, picking which dated fields
 * to show by a mode set through setSelectId. getView reuses a row's ViewHolder, clears and hides
 * every optional view, writes the name, then passes the row to one of four fill methods chosen by
 * selectId. Each fill method shows a text line only when its field is not null, not empty and not
 * the literal string "null". The hosting Context must implement QueryBusinessInf, because each
 * row's button reports its item to it. setSelectId and setList only change what later getView
 * calls draw; neither refreshes the list itself.
 */
package com.lanviza.cmcc.view.home.querybusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessItemBean;

import java.util.List;

/**
 *  套餐代办
 */
public class QueryBusinessAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private ViewHolder holder = null;
	/**
	 * Read on every getView call, so a change applies only to rows drawn afterwards; a value
	 * outside 0–3 leaves just the name visible.
	 */
	private int selectId = 0;//0:我的套餐 1:业务办理 2：基础属性 3.营销代办  
	private Context context = null;
	QueryBusinessInf queryBusinessInf = null;
	
	//业务类型集合
	List<QueryBusinessItemBean> appList; 

	/**
	 * Only the reference is swapped; getView reads the list by index, so after a size change the
	 * adapter's data-set change notification is needed before rows are redrawn.
	 */
	public void setList(List<QueryBusinessItemBean> list) {
		this.appList = list;
	}
	public QueryBusinessAdapter(Context context,List<QueryBusinessItemBean> list) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		// The Context is cast here, so it must implement QueryBusinessInf or construction fails
		// with a ClassCastException.
		queryBusinessInf = (QueryBusinessInf) this.context;
		this.appList = list;
	}
	public void setSelectId(int selectId){
		this.selectId = selectId;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return appList!=null?appList.size():0;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row carries the ViewHolder set as its tag below, which skips repeating the
		// findViewById lookups.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_bussiness_list_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.text1 = (TextView) convertView.findViewById(R.id.id_text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.id_text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.id_text3);
			holder.dobt = (Button)  convertView.findViewById(R.id.id_dobt);
			holder.centerLayout =  (LinearLayout)  convertView.findViewById(R.id.id_center);
			
			convertView.setTag(holder);
		}
		// A recycled row still shows the text and visibility of the item it last held, so every
		// optional view is cleared and hidden first, and the fill methods only switch on what the
		// current item has.
		holder.text1.setText("");holder.text1.setVisibility(View.GONE);
		holder.text2.setText("");holder.text2.setVisibility(View.GONE);
		holder.text3.setText("");holder.text3.setVisibility(View.GONE);
		holder.dobt.setVisibility(View.GONE);
		holder.centerLayout.setVisibility(View.GONE);
		//界面公共展示部分
		holder.name.setText(appList.get(position).getBunessName());

		//根据选择类型，进行相应设置
		switch (selectId) {
		case 0://我的套餐
			setMealData(holder,position);
			break;
		case 1://业务办理
			setBussData(holder,position);
			// Only this mode shows the button; in every other mode it stays hidden from the reset
			// above.
			holder.dobt.setVisibility(View.VISIBLE);
			break;
		case 2://基础属性
			setBaseData(holder,position);
			break;
		case 3://营销代办
			setOtherData(holder,position);
			break;

		default:
			break;
		}

		// A new listener is set on every bind, so a recycled button reports the current position,
		// not the one it was first created for.
		holder.dobt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queryBusinessInf.showUnOrderDiaog(appList.get(position));
			}
		});

		return convertView;
	}
	
	//显示我的套餐
	private void setMealData(ViewHolder holder,int position){
		//规定变更时间
		if(appList.get(position).getOrderingTime()!=null && !"".equals(appList.get(position).getOrderingTime()) && !"null".equals(appList.get(position).getOrderingTime())){
			// Reached only when the ordering time passes the three-part test; for example, a value
			// of "null" leaves text1 hidden. The same test guards every field in these fill
			// methods.
			holder.text1.setVisibility(View.VISIBLE);
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text1.setText(context.getResources().getString(R.string.mycashgift_time)+appList.get(position).getOrderingTime());
		}
		//生效时间
		if(appList.get(position).getStartTime()!=null && !"".equals(appList.get(position).getStartTime()) && !"null".equals(appList.get(position).getStartTime())){
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text2.setVisibility(View.VISIBLE);
			holder.text2.setText(context.getResources().getString(R.string.valid_time)+appList.get(position).getStartTime());
		}
		//失效时间
		if(appList.get(position).getDeadTime()!=null && !"".equals(appList.get(position).getDeadTime()) && !"null".equals(appList.get(position).getDeadTime())){
			// Shows the expiry line without touching centerLayout, unlike the two branches above.
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setText(context.getResources().getString(R.string.expire_time)+appList.get(position).getDeadTime());
		}
	}

	//显示业务办理
	private void setBussData(ViewHolder holder,int position){
		//生效时间
		if(appList.get(position).getStartTime()!=null && !"".equals(appList.get(position).getStartTime()) && !"null".equals(appList.get(position).getStartTime())){
			// In this mode the slots shift: text1 holds the start time, text2 the expiry time, and
			// text3 the charge from getBunessFree, which no other mode shows.
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text1.setVisibility(View.VISIBLE);
			holder.text1.setText(context.getResources().getString(R.string.valid_time)+appList.get(position).getStartTime());
		}
		//失效时间
		if(appList.get(position).getDeadTime()!=null && !"".equals(appList.get(position).getDeadTime()) && !"null".equals(appList.get(position).getDeadTime())){
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text2.setVisibility(View.VISIBLE);
			holder.text2.setText(context.getResources().getString(R.string.expire_time)+appList.get(position).getDeadTime());
		}
		//收费标准
		if(appList.get(position).getBunessFree()!=null && !"".equals(appList.get(position).getBunessFree()) && !"null".equals(appList.get(position).getBunessFree())){
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setText(context.getResources().getString(R.string.mybuss_inform)+appList.get(position).getBunessFree());
		}

	}

	//显示基础属性
	private void setBaseData(ViewHolder holder,int position){
		//生效时间
		if(appList.get(position).getStartTime()!=null && !"".equals(appList.get(position).getStartTime()) && !"null".equals(appList.get(position).getStartTime())){
			// Here the order is start, expiry, then change time, so the labels used in setMealData
			// land in different slots.
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text1.setVisibility(View.VISIBLE);
			holder.text1.setText(context.getResources().getString(R.string.valid_time)+appList.get(position).getStartTime());
		}
		//失效时间
		if(appList.get(position).getDeadTime()!=null && !"".equals(appList.get(position).getDeadTime()) && !"null".equals(appList.get(position).getDeadTime())){
			holder.text2.setVisibility(View.VISIBLE);
			holder.text2.setText(context.getResources().getString(R.string.expire_time)+appList.get(position).getDeadTime());
		}
		//规定变更时间
		if(appList.get(position).getOrderingTime()!=null && !"".equals(appList.get(position).getOrderingTime()) && !"null".equals(appList.get(position).getOrderingTime())){
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setText(context.getResources().getString(R.string.mycashgift_time)+appList.get(position).getOrderingTime());
		}

	}

	//显示营销代办
	private void setOtherData(ViewHolder holder,int position){
		//规定变更时间
		if(appList.get(position).getOrderingTime()!=null && !"".equals(appList.get(position).getOrderingTime()) && !"null".equals(appList.get(position).getOrderingTime())){
			// The fields, slots and centerLayout handling match setMealData exactly.
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text1.setVisibility(View.VISIBLE);
			holder.text1.setText(context.getResources().getString(R.string.mycashgift_time)+appList.get(position).getOrderingTime());
		}
		//生效时间
		if(appList.get(position).getStartTime()!=null && !"".equals(appList.get(position).getStartTime()) && !"null".equals(appList.get(position).getStartTime())){
			holder.centerLayout.setVisibility(View.VISIBLE);
			holder.text2.setVisibility(View.VISIBLE);
			holder.text2.setText(context.getResources().getString(R.string.valid_time)+appList.get(position).getStartTime());
		}
		//失效时间
		if(appList.get(position).getDeadTime()!=null && !"".equals(appList.get(position).getDeadTime()) && !"null".equals(appList.get(position).getDeadTime())){
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setText(context.getResources().getString(R.string.expire_time)+appList.get(position).getDeadTime());
		}
	}

	/**
	 * Caches the views of one inflated row; it is stored as that row's tag and reused on each
	 * later bind.
	 */
	public final class ViewHolder{
		public TextView name ;//业务名称
		public TextView text1, text2, text3;
		LinearLayout centerLayout = null;
		Button dobt = null;

		public ViewHolder() {
			this.centerLayout = null;
			this.dobt = null;
		}
	}
}
