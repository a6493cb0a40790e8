/*
 * Shows a pull-to-refresh list of mall business items and opens a detail page for the tapped item.
 * onCreate builds the views and the MallPagePresenter, then requests page 1 with 20 items. Results
 * come back through setData or one of the three failure callbacks, and each of them first stops
 * the refresh header. setData creates the MallListAdapter on the first non-null answer and
 * afterwards swaps data into that same adapter. A pull-down repeats the same request with the
 * dialog flag set.
 */
package com.lanviza.cmcc.view.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mall.MallListRes;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mall.MallPagePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;

import java.util.List;

/**
 * 商务办理页面
 *
 */
public class BusinessProcessActivity extends UIDetailActivity implements OnItemClickListener,MallpageInf,
		IXListViewListener{

	/********************成员对象********************/
	/************提供presenter供访问server的MALL 业务处理类**************/
	private MallPagePresenter mallPagePresenter = null;

	/************分页参数：页码和每页条数**************/
	private int page = 1;
	/**
	 * Page size sent with every request; page stays 1 in this class, so each load, including a
	 * refresh, asks for the first 20 items again.
	 */
	private int unit = 20;

	/************列表控件**************/
	private XListView xListView = null;

	/**************列表适配器**************/
	private MallListAdapter adapter;

	/*************MALL列表数据，为列表提供数据来源**********/
	private List<MallListRes> mallListData;
	/********************成员对象********************/

	/********************重载方法********************/
	//用于被系统调用的方法一般写在这里，比如构造方法，生命周期

	//-------------------生命周期函数-------------------
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);//在第一行调用父类的 onCreate 方法
		initViews();
		// The first load passes false for the dialog flag, while a pull-down refresh passes true.
		startLoadData(false);//首次加载时传入 FALSE
	}

	/**
	 * @description 初始化页面
	 */
	private void initViews(){

		//-------用于初始化页面上部的标题栏-------
		setPageName(getResources().getString(R.string.mallbusinessService));
		//加载页面内容布局
		setContentViewItem(R.layout.activity_business_process);

		//------用于初始化列表组件-------
		mallPagePresenter = new MallPagePresenter(BusinessProcessActivity.this,this);
		xListView = (XListView) findViewById(R.id.mall_business_list);
		xListView.setPullRefreshEnable(true);//允许下拉刷新
		// Pull-up loading stays off, so only the pull-down gesture triggers a request.
		xListView.setPullLoadEnable(false);
		xListView.setOnItemClickListener(this);
		// The activity itself receives onRefresh and onLoadMore from the list.
		xListView.setXListViewListener(this);

	}

	private void startLoadData(boolean showDialog) {
		mallPagePresenter.startLoadData(page,unit,showDialog);

	}

	/*************提供setData 操作的实现**********/
	@Override
	public void setData(List<MallListRes> data) {

		// Stopping the refresh first resets the pull-down header whether the answer holds data or
		// is null.
		xListView.stopRefresh();
		mallListData = data;
		// A null list shows the load-error page; an empty but non-null list still goes to the
		// adapter and shows the page.
		if (data != null) {//如果数据非空
			// The adapter is built once, then reused, so later answers only replace its list and
			// trigger a redraw.
			if (adapter == null) {//如果 ADAPTER 对象为空
				adapter = new MallListAdapter(BusinessProcessActivity.this, data);//新建ADAPTER对象，其中存放数据和当前页面
				xListView.setAdapter(adapter);
			} else {
				//更新ADAPTER中的数据
				adapter.setData(data);
				adapter.notifyDataSetChanged();
			}
			showPage();
		} else {
			showLoadError();
		}

	}


	@Override
	public void onHttpFailure(String strMsg, String reqConfigID) {
		xListView.stopRefresh();
		showLoadError();
	}



	@Override
	public void onFailureShowDialog(String strMsg, String reqConfigID) {
		xListView.stopRefresh();
		// TipUtil decides how the message is presented; unlike the other two failure callbacks,
		// this one never switches to the error page itself.
		int isquit = TipUtil.getInstant().judgeType(BusinessProcessActivity.this,strMsg,reqConfigID);
		if(isquit==TipUtil.INDIALOG){
		}
	}

	@Override
	public void onFailureShowPage(String strMsg, String reqConfigID) {
		xListView.stopRefresh();
		showLoadError();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through parent.getAdapter() so it uses the same indexing as the click
		// position, which counts any header views the list adds.
		MallListRes mallListRes = (MallListRes) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		// The product id travels under the key "produceId", the same key
		// BusinessProcessDetailActivity reads from its intent.
		bundle.putString("produceId", mallListRes.getProdId());
		PageIntent.getInstent().startIntent(BusinessProcessActivity.this,bundle,"CF00200");
		// Replaces the default activity transition with a fade.
		overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
	}

	
	/*************下拉刷新和上拉加载实现**********/
	@Override
	public void onRefresh() {
		// A refresh reloads the same first page.
		startLoadData(true);

	}

	@Override
	public void onLoadMore() {

	}

}
