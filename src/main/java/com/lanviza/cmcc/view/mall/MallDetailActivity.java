/*
 * Shows a product detail page, lets the user pick one of its variants and then order it.
 * `onCreate` runs `initViews`, which reads `produceId` and `msgId` from the intent and marks the
 * matching stored push message as read. It then posts to `handler`, which starts the full query
 * through the presenter. The presenter answers with `setQueryData` for the first load,
 * `setCheckedData` after a variant tap, or one of the failure and success callbacks. The business
 * fields and the two readiness flags are shared across these callbacks, and the done button only
 * opens the confirm dialog once both flags are true.
 */
package com.lanviza.cmcc.view.mall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mall.MallDetailCheckDataRes;
import com.lanviza.cmcc.beans.mall.MallDetailProduceRes;
import com.lanviza.cmcc.beans.mall.MallDetailQueryDataRes;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mall.MallDetailPagePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.cmcc.view.tabs.MenuFragment;
import com.lanviza.lib.tools.db.WhereClauseDb;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MySharedPreferences;
import com.lanviza.lib.view.MyFlowLayout;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class MallDetailActivity extends UIDetailActivity implements MallDetailInf{

	private TextView mallDetailTopCosttxt = null;//顶部费用
	private TextView mallDetailTopTitle = null;//顶部副标题
	private TextView mallDetailCheckedProduceName = null;//已选产品名称
	private TextView mallDetailProduceIntroduction = null;//简介
	private TextView MallDetailProduceIntroductiondtlDesc = null;//详情
	private TextView getMallDetailProduceEffectMode = null;//生效方式
	private ImageView mallDetailIconimg = null;
	private MyFlowLayout myFlowLayout = null;
	private Button mallDonebtn = null;

	private ArrayList<TextView> textviewArrayList = null;
	
	private ArrayList<MallDetailProduceRes> produceArraylist = null;
	/**
	 * Position of the selected variant in `produceArraylist`. It starts at 0, so after the first
	 * load the name shown matches item 0, the one `setItemToMyFlowlayout` highlights.
	 */
	private int checkIndex = 0;
	private String produceId;
	//返回数据是否成功
	private boolean isCanMall1 = false;
	/**
	 * `isCanMall1` tracks the full query and `isCanMall2` the latest variant query. Each is
	 * cleared when its request starts and set when its response arrives, and the done button does
	 * nothing unless both are true.
	 */
	private boolean isCanMall2 = false;
	/**
	 * Gates variant taps. It starts true, and both buttons of the confirm dialog set it true
	 * again.
	 */
	boolean isCanMall3 = true;
	
	//保存办理业务需要的信息
	String bunessType = AppConfig.Empty;
	/**
	 * Whichever response arrived last (query or checked) overwrites these fields, and
	 * `mallProduce` passes them to the presenter unchanged.
	 */
	String bunessCode = AppConfig.Empty;
	String spid = AppConfig.Empty;
	String bizCode = AppConfig.Empty;
	String bunessName = AppConfig.Empty;
	String effectMode = AppConfig.Empty;
	
	/**
	 * Product name from the latest response, used in the confirmation text. It stays null until
	 * the first response arrives.
	 */
	private String pageTitle = null;

	/**
	 * 生效方式转化
	 */
	private String getEffectMode(String type){

		// Null or empty is returned as given; any other code is translated through the
		// `DefaultData.getEffectiveWay()` lookup. Callers append `AppConfig.Empty` to the getter
		// result, so a null getter value arrives here as the text "null", not as null.
		if( type==null || type.equals(AppConfig.Empty) ){
			return type;
		}else{				
			return DefaultData.getEffectiveWay().get(type);
		}
		
	}
	
	private void initViews(){
		setPageName(AppConfig.Empty);
		// This is the initial product id; a variant tap and `setQueryData` may replace it later.
		produceId = this.getIntent().getStringExtra("produceId");
		
		mallDetailIconimg = (ImageView)findViewById(R.id.mall_detail_top_iconimg);			
		mallDetailTopCosttxt = (TextView)findViewById(R.id.mall_detail_top_costtxt);
		mallDetailTopTitle = (TextView)findViewById(R.id.mall_detail_top_title);
		myFlowLayout = (MyFlowLayout)findViewById(R.id.mall_detail_myflowlayout);
		mallDetailCheckedProduceName = (TextView)findViewById(R.id.mall_detail_ischeckedproductitle);
		mallDetailProduceIntroduction = (TextView)findViewById(R.id.mall_detail_produceintroduction);
		MallDetailProduceIntroductiondtlDesc = (TextView)findViewById(R.id.mall_detail_produceIntroductiondtlDesc);
		getMallDetailProduceEffectMode = (TextView)findViewById(R.id.mall_detail_produceeffectmode);
		mallDonebtn = (Button)findViewById(R.id.mall_detail_donebtn);
		mallDonebtn.setOnClickListener(this);
		
		mallDetailPagePresenter = new MallDetailPagePresenter(this);
		String msgId = this.getIntent().getStringExtra("msgId");
		//转义单引号，防止拼接查询条件时被注入
		String escapedMsgId = msgId == null ? null : msgId.replace("'", "''");
		// When `msgId` is absent, `escapedMsgId` is null and string concatenation puts the text
		// null into the clause.
		List<PushMessageInfo> pList = WhereClauseDb.create(mContext).findAllByWhere(PushMessageInfo.class, " msgId='" + escapedMsgId + "'");
		// Only the first matching record is handled: its notification is cleared, its read status
		// is set to "0", and it is written back under the same where clause.
		if(pList!=null&&pList.size()>0){
			PushMessageInfo saveMsg = pList.get(0);
			AppUtils.clearNotificationById(getApplicationContext(), saveMsg.getNotificationId());
			saveMsg.setReadStatus("0");
			WhereClauseDb.create(mContext).updateByWhere(saveMsg, " msgId='" + escapedMsgId + "'");
		}
	}

	/**
	 * Adds one text view per variant to the flow layout and returns them in the same order as the
	 * input list. Each view's position is stored as its tag so `onClick` can map a tap back to
	 * `produceArraylist`. A null entry still gets a view, just without text set.
	 */
	private ArrayList<TextView> setItemToMyFlowlayout(ArrayList<MallDetailProduceRes> list){
		
		ArrayList<TextView> arrayList = new ArrayList<TextView>();
		
		for(int i=0; i<list.size(); i++){
			LayoutInflater lif = LayoutInflater.from(this);
			TextView tv = (TextView)lif.inflate(R.layout.layout_mall_indetail_smalltext, null);
			if(list.get(i)!=null){
				tv.setText(list.get(i).getProdName());
			}
			if(i==0){
				tv.setBackgroundResource(R.drawable.mall_bg_pricetalegift_relativel_voer);
			}
			else{
				tv.setBackgroundResource(R.drawable.mall_bg_pricetalegift_relativel);
			}
			tv.setTag(i);
			
			tv.setOnClickListener(this);
			myFlowLayout.addView(tv);
			
			arrayList.add(tv);
			
		}
		
		return arrayList;
	}
	
	/**
	 * Greys out the done button until `setCheckedData` sets `isCanMall2` again; `isCanMall1` keeps
	 * its value.
	 */
	private void startLoadCheckedData(){
		mallDetailPagePresenter.startLoadCheckedData(produceId);
		mallDonebtn.setBackgroundResource(R.drawable.btn_bg_done_no);
		isCanMall2 = false;
	}
	
	MallDetailPagePresenter mallDetailPagePresenter = null;
	/**
	 * Defers the first query until the message loop handles the message queued in `onCreate`.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			startLoadData();
		}
		
	};
	
	/**
	 * Clears `isCanMall1` so the order button stays inert until `setQueryData` delivers.
	 */
	final void startLoadData(){
		mallDetailPagePresenter.startLoadQueryData(produceId);
		isCanMall1 = false;
	}
	
	/**
	 * When the "is_login" preference is false, the order waits for the login window. On dismiss it
	 * refreshes user info and the menu, and submits with a progress bar only if
	 * `AppConfig.islogin` is then true. A logged-in user's order is submitted directly, without
	 * `showProgressBar`.
	 */
	public void mallProduce(){
		if(!MySharedPreferences.getInformationInstance(this).getBoolean(
				"is_login", false)){
			ModuleInterface.getInstance()
			.showLoginWindow(MallDetailActivity.this, null,
					new View(MallDetailActivity.this), false, null, AppConfig.Empty,
					true, new OnLoginWindowDismissListener() {
						
						@Override
						public void onDismiss() {
							AppConfig.getUserInfo(MallDetailActivity.this);
							AppConfig.isSendCid = true;
							MenuFragment.updateMenu();
							if (AppConfig.islogin) {
								AppTabFragment.setPageName();
								showProgressBar();
								mallDetailPagePresenter.mallProduce(cityCode, bunessType, bunessCode, spid, bizCode, bunessName,effectMode);
							}
						}
					});
		}
		else{
			mallDetailPagePresenter.mallProduce(cityCode, bunessType, bunessCode, spid, bizCode, bunessName,effectMode);
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Copied from `AppConfig` in `onCreate` and sent with every order.
	 */
	String cityCode = "";
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.mall_detail_myflowitem:{
			if(isCanMall3){
				int index = (Integer)v.getTag();//于tag中获得索引  依次识别选择的索引来改变显示
				// Resets every item, then highlights the tapped one and reloads for it. Example:
				// with three variants, tapping tag 2 leaves items 0 and 1 normal, highlights item
				// 2, sets `checkIndex` to 2 and requests that variant's data.
				for(int i=0; i<textviewArrayList.size(); i++){
					textviewArrayList.get(i).setBackgroundResource(R.drawable.mall_bg_pricetalegift_relativel);
					if(i == index){
						textviewArrayList.get(i).setBackgroundResource(R.drawable.mall_bg_pricetalegift_relativel_voer);
						checkIndex = i;
						produceId = produceArraylist.get(i).getProdId();
						this.startLoadCheckedData();
						mallDetailCheckedProduceName.setText(produceArraylist.get(index).getProdName());
					}
				}
			}
			
			break;
		}
		case R.id.mall_detail_donebtn:{
			//办理
			if(!isCanMall2 || !isCanMall1)return;
			// For a product named X, this reads "尊敬的用户，您将办理X，确定吗？".
			String str = "尊敬的用户，您将办理"+pageTitle+"，确定吗？";
			ModuleInterface.getInstance()
			.showDialog(this, str, "取消", "确定",
					new SDKDialogClickListener() {
						
						@Override
						public void rightButtonClick(String id) {
							mallProduce();
							isCanMall3 = true;
						}
						
						@Override
						public void leftButtonClick(String id) {
							isCanMall3 = true;
						}
					}, AppConfig.Empty, false, null);
			
			
			break;
		}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.layout_mall_detail);
		initViews();
		// The message carries nothing; `handleMessage` ignores its contents. Because the load runs
		// only after `onCreate` returns, `cityCode` is assigned below before any order can be
		// sent.
		Message msg = new Message();
		handler.sendMessage(msg);
		cityCode = AppConfig.cityCode;
	}

	@Override
	public void onHttpFailure(String title, String message) {
		showLoadError();
	}

	@Override
	public void setQueryData(Object obj) {
		// With a null result, only `showPage` runs: fields stay as they were and the done button
		// stays disabled.
		if(obj!=null){
			MallDetailQueryDataRes mallDetailQueryDataRes = (MallDetailQueryDataRes)obj;

			bunessType = mallDetailQueryDataRes.getBunessType();
			bunessCode = mallDetailQueryDataRes.getBunessCode();
			bunessName = mallDetailQueryDataRes.getProdName();
			spid = mallDetailQueryDataRes.getSpid();
			bizCode = mallDetailQueryDataRes.getBizCode();
			effectMode = mallDetailQueryDataRes.getEffectMode();
			
			ImageUtil.Display(mallDetailIconimg, mallDetailQueryDataRes.getPathUrl(), 3);
			mallDetailTopCosttxt.setText(mallDetailQueryDataRes.getPriceInfo());
			mallDetailTopTitle.setText(mallDetailQueryDataRes.getProductSecnm()+AppConfig.Empty);
			// The cast expects `getProdList` to return an `ArrayList`.
			produceArraylist = (ArrayList<MallDetailProduceRes>) mallDetailQueryDataRes
					.getProdList();
			textviewArrayList = setItemToMyFlowlayout(produceArraylist);

			// On the first load `checkIndex` is 0, so this shows the first variant's name and
			// `produceId` becomes that variant's id.
			mallDetailCheckedProduceName.setText(AppConfig.Empty + produceArraylist.get(checkIndex)
					.getProdName());

			produceId = produceArraylist.get(checkIndex).getProdId();
			
			setPageName(mallDetailQueryDataRes.getCatalogName());
			
			pageTitle = mallDetailQueryDataRes.getProdName();

			mallDetailProduceIntroduction.setText(Html.fromHtml(mallDetailQueryDataRes.getIntroduction()));
			MallDetailProduceIntroductiondtlDesc.setText(Html.fromHtml(mallDetailQueryDataRes.getDtlDesc()));
			getMallDetailProduceEffectMode.setText(getEffectMode(mallDetailQueryDataRes.getEffectMode() + AppConfig.Empty));
			
			// The full query carries everything an order needs, so both flags are set together.
			isCanMall1 = true;
			isCanMall2 = true;
			mallDonebtn.setBackgroundResource(R.drawable.btn_bg_done);
		}

		showPage();
	}

	@Override
	public void setCheckedData(Object obj) {
		// Refreshes only the price, subtitle, descriptions and effect mode. The icon, variant list
		// and page name stay as the full query left them, and only `isCanMall2` is set.
		if(obj!=null){
			MallDetailCheckDataRes mallDetailCheckDataRes = (MallDetailCheckDataRes)obj;

			bunessType = mallDetailCheckDataRes.getBunessType();
			bunessCode = mallDetailCheckDataRes.getBunessCode();
			bunessName = mallDetailCheckDataRes.getProdName();
			spid = mallDetailCheckDataRes.getSpid();
			bizCode = mallDetailCheckDataRes.getBizCode();
			effectMode = mallDetailCheckDataRes.getEffectMode();
			
			mallDetailTopCosttxt.setText(mallDetailCheckDataRes.getPriceInfo());
			mallDetailTopTitle.setText(mallDetailCheckDataRes.getProductSecnm()+AppConfig.Empty);
			pageTitle = mallDetailCheckDataRes.getProdName();

			mallDetailProduceIntroduction.setText(Html.fromHtml(mallDetailCheckDataRes.getIntroduction()));
			MallDetailProduceIntroductiondtlDesc.setText(Html.fromHtml(mallDetailCheckDataRes.getDtlDesc()));
			getMallDetailProduceEffectMode.setText(getEffectMode(mallDetailCheckDataRes.getEffectMode() + AppConfig.Empty));
			
			isCanMall2 = true;
			mallDonebtn.setBackgroundResource(R.drawable.btn_bg_done);
			
		}
		
	}

	@Override
	public void showSucceedMessage(Object obj) {
		showPage();
		// A null result makes `toString` throw; the catch then leaves the page shown without a
		// dialog.
		try {
			String message = obj.toString();
			ModuleInterface.getInstance()
			.showDialog(MallDetailActivity.this, message, null,
					"知道了", new SDKDialogClickListener() {
						
						@Override
						public void rightButtonClick(String id) {
						}
						
						@Override
						public void leftButtonClick(String id) {
						}
					});
		} catch (Exception e) {
		}
		
	}

	@Override
	public void onFailureShowDialog(String title, String message) {
		//非界面内提示时弹出Dialog
		if(TipUtil.getInstant().judgeType(title) != TipUtil.INPAGE){
			TipUtil.getInstant().showDialog(this, message);
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String title, String message) {
	}
	

}
