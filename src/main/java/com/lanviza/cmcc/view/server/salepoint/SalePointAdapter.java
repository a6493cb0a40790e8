/*
 * Lists service points as rows of name, address and hotline, with each row's text views cached in
 * a HolderView stored as the view tag. The activity creates the adapter with a list. It later
 * calls setList to replace the rows after a refresh or addList to append a page, and then calls
 * notifyDataSetChanged. The constructor and setList turn a null list into an empty ArrayList, so
 * getCount and getView never see null.
 */
package com.lanviza.cmcc.view.server.salepoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.salepoint.SalePointItemRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个营业网点的界面
 * 
 * 
 */
public class SalePointAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<SalePointItemRes> list = null;
	private int type = 0;

	public SalePointAdapter(Context mContext, List<SalePointItemRes> list, int type)
	{
		this.mContext = mContext;
		if (list == null)
		{
			this.list = new ArrayList<SalePointItemRes>();
		} else
		{
			// The caller's list is kept by reference, so addList later appends into that same list
			// object.
			this.list = list;
		}
		this.type = type;
	}

	/**
	 * 加载更多相关
	 * 
	 * @param list
	 * @param i
	 *            地址的类型0是办理网点1是自营厅
	 */
	public void addList(List<SalePointItemRes> list, int i)
	{
		// A null page adds nothing, but the type below is still replaced with i.
		if (list != null)
		{
			this.list.addAll(list);
		}
		this.type = i;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2)
	{
		HolderView holder = null;
		if (arg1 == null)
		{
			holder = new HolderView();
			arg1 = LayoutInflater.from(mContext).inflate(R.layout.activity_map_item, null);
			holder.salePointName = (TextView) arg1.findViewById(R.id.vitem_txt_salepoint_name);
			holder.salePointAddress = (TextView) arg1.findViewById(R.id.vitem_txt_salepoint_address);
			holder.salePointPhoneNumber = (TextView) arg1.findViewById(R.id.vitem_txt_salepoint_phonenumber);
			arg1.setTag(holder);
		} else
		{
			holder = (HolderView) arg1.getTag();
		}
		// The texts are set on every call, for new and recycled rows alike, so a reused row never
		// keeps the previous item's values. The hotline is shown after a fixed label.
		holder.salePointName.setText(list.get(arg0).getSvcName());
		holder.salePointAddress.setText(list.get(arg0).getSvcAddr());
		holder.salePointPhoneNumber.setText("服务热线：" + list.get(arg0).getSvcHotline());
		return arg1;
	}

	/**
	 * 设置列表显示的项
	 * 
	 * @param list
	 */
	public void setList(List<SalePointItemRes> list, int i)
	{
		// Replaces the reference rather than merging, so the previous rows drop out on refresh.
		if (list == null)
		{
			this.list = new ArrayList<SalePointItemRes>();
		} else
		{
			this.list = list;
		}
		this.type = i;
	}

	public class HolderView
	{
		TextView salePointAddress; // 网点的地址
		TextView salePointName; // 网店的名字
		TextView salePointPhoneNumber;// 网点的电话号码

		public HolderView()
		{
		}
	}
}
