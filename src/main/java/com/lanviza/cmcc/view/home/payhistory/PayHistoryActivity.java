/*
 * Shows the current user's payment history. On creation it builds the detail layout, wires the
 * share and refresh actions, and asks a PayHistoryPresenter, given this activity as its view, to
 * load records for AppConfig.userPhoneNo. Results come back through setData and setNoDasata, and
 * failures through the failure callbacks. These either fill the list and footer text and reveal
 * the page, or show an error or empty state. The bottom button opens another page.
 */
package com.lanviza.cmcc.view.home.payhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.payhistory.CapHistoryinfo;
import com.lanviza.cmcc.beans.home.payhistory.PayHistoryBeanRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.payhistory.PayHistoryPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryActivity extends UIDetailActivity implements PayHistoryInf
{
	
	private ListView payHistoryList = null;
	private Button payHistoryBottomBtn = null;
	private TextView payHistoryBottomTxt = null;
	PayHistoryPresenter historyPresenter = null;

	private RelativeLayout detail_content = null;

	private LinearLayout detail_head = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initViews creates the presenter that startLoadData then calls, so
		// swapping these would fail on a null presenter.
		initViews();
		startLoadData();
	}
	
	/***
	 * @desc 初始化头部布局、内容部分布局
	 */
	private void initViews() {
		setPageName(getResources().getString(R.string.pay_history));
		setContentViewItem(R.layout.pay_history_detail);

		this.payHistoryList = (ListView) findViewById(R.id.pay_history_list);
		this.payHistoryBottomBtn = (Button) findViewById(R.id.pay_history_bottom_btn);
		this.payHistoryBottomBtn.setOnClickListener(this);
		this.payHistoryBottomTxt = (TextView) findViewById(R.id.pay_history_bottom_txt);
		this.detail_content = (RelativeLayout) findViewById(R.id.detail_content);
		this.detail_head = (LinearLayout) findViewById(R.id.detail_head);

		historyPresenter = new PayHistoryPresenter(this);

		// 设置分享内容
		final String s = String.format(getString(R.string.share_content),
				getResources().getString(R.string.pay_history));
		this.setShareBtnEnabled(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 打点上报
				WebtrendsUtils.getInstance(mContext).onButtonClick(
						"/CommonHtml5Activity/showSharePopupWindow", "分享点击量",
						"DF01701", "DF0170110", "DF01701", "点击二级页面的分享",
						"click");
				// A null capture result is handed to the share menu as an empty string.
				String fileName = CaptureUtils.captureSreen(PayHistoryActivity.this);
				ModuleInterface.getInstance().showShareMenu(
						PayHistoryActivity.this, 
						s,
						fileName != null ? fileName : "");
			}
		});
		
		//设置刷新操作
		RefreshPageListener listener = new RefreshPageListener() {
			@Override
			public void refresh() {
				// Guards against a refresh before the presenter exists, and reloads with whatever
				// phone number is current at refresh time.
				if (historyPresenter != null) {
					historyPresenter.startLoadData(AppConfig.userPhoneNo);
				}
			}
		};
		setRefreshListener(listener);
	}
	
	/***
	 * @desc 加载数据
	 */
	private void startLoadData(){
		historyPresenter.startLoadData(AppConfig.userPhoneNo);
	}
	

	@Override
	public void onHttpFailure(String tag, String errMsg) {
		// A null or empty message shows nothing and leaves the page as it was.
		if (errMsg != null && !"".equals(errMsg)) {
			this.showLoadError(errMsg);
		}
	}

	/**
	 * 弹提示框
	 */
	@Override
	public void onFailureShowDialog(String code, String errMsg) {
		// TipUtil decides from the code and message whether the message itself is shown; any other
		// type falls back to the default error display.
		int type = TipUtil.getInstant().judgeType(PayHistoryActivity.this, code, errMsg);
		if (type == TipUtil.INDIALOG) {
			this.showLoadError(errMsg);
		} else {
			this.showLoadError();
		}
	}

	/**
	 * 弹提示界面
	 */
	@Override
	public void onFailureShowPage(String code, String errMsg) {
		this.showNoData(errMsg);		
		
	}

	@Override
	public void setData(Object obj) {
		if(obj==null){
			return;
		}
		List<CapHistoryinfo> historyList = new ArrayList<CapHistoryinfo>();
		// The object must be a PayHistoryBeanRes or this cast throws; a null record list becomes
		// an empty list inside the adapter.
		PayHistoryBeanRes capHistory = (PayHistoryBeanRes) obj;
		PayHistoryListAdapter adapter = new PayHistoryListAdapter(PayHistoryActivity.this, capHistory.getCapHistoryinfo());
		this.payHistoryList.setAdapter(adapter);
		// Footer text is two string resources joined around the user's phone number.
		this.payHistoryBottomTxt.setText(getResources().getString(R.string.pay_history_text1)+AppConfig.userPhoneNo+getResources().getString(R.string.pay_msg_text5));
		this.showPage();
	}

	@Override
	public void setNoDasata() {
		this.showLoadError("尊敬的用户，您好，您暂无历史交费记录。");
	}

	public void onClick(View v) {
		// The base class handles its own clicks first; only the bottom button is handled here,
		// opening the page keyed PF00301 with no extras.
		super.onClick(v);
		switch(v.getId()){
		case R.id.pay_history_bottom_btn:
			PageIntent.getInstent().startIntent(this, null,"PF00301");
			break;
			default:
				break;
		}
	}
}
