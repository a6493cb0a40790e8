/*
 * Shows one mall business product with the product list returned alongside it in a grid, and lets
 * the user order the selected entry. Two presenter requests drive the page: the query request,
 * started through the handler that onCreate posts to, returns the family to setQueryData, and the
 * check request returns one product's details to setCheckedData. Both answers overwrite the same
 * order fields that mallProduce later sends. The checking flag is raised whenever a check starts
 * and lowered by its data or by any failure callback; while it is up, grid taps and the order
 * button are ignored. Ordering goes through a confirmation dialog, and through the login window
 * first when the saved login flag is false.
 */
package com.lanviza.cmcc.view.mall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;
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
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MySharedPreferences;
import com.lanviza.lib.view.MyGridView;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务办理详细页面
 *
 */
public class BusinessProcessDetailActivity extends UIDetailActivity implements OnItemClickListener,MallDetailInf{
	
	/**
	 * Progress overlay shown on grid taps; it is hidden by the check answer or by any failure
	 * callback.
	 */
	private View progressbarLayout = null;//加载图标
	/**********顶部栏**********/
	private TextView mallDetailTopCosttxt =null;//产品的价格
	private TextView mallDetailTopTitle = null;//产品的二级分类名
	/**********产品分类栏**********/
	private TextView mallDetailCheckedProduceName = null;//已选中的产品名称
	/**
	 * Starts as the intent extra and is replaced by the selected grid item's id; both the query
	 * and the check requests send its current value.
	 */
	private String produceId;//产品ID
	/**
	 * Used only to choose the initial grid selection by matching it against each item's
	 * getProdId().
	 */
	private String produceCode;
	private TextView mallDetailProduceIntroduction = null;//产品介绍
	private TextView MallDetailProduceIntroductiondtlDesc = null;//产品说明
	private TextView getMallDetailProduceEffectMode = null;//生效方式
	private ImageView mallDetailIconimg = null;
	private MyGridView myGridView = null;//GRID列表
	private MallAdapter mallAdapter = null;//列表适配器
	private Button mallDonebtn = null;//办理按钮
	/**
	 * Copied from AppConfig.cityCode once in onCreate and sent with every order from this page.
	 */
	String cityCode = "";


	private ArrayList<MallDetailProduceRes> produceArraylist = null;//后台传递过来的产品列表
	
	/**
	 * Keeps its previous value, initially 0, when no item matches produceCode.
	 */
	private int checkIndex = 0;//已选中的产品在列表中的下标
	
	/**
	 * These order fields are overwritten by whichever query or check answer arrives last, and
	 * mallProduce sends them as they stand.
	 */
	String bunessType="";
	String bunessCode = "";
	String spid="";
	String bizCode = "";
	String bunessName= "";
	String effectMode="";
	/**
	 * Set from the product name by either answer and spliced into the confirmation message.
	 */
	private String pageTitle=null;

	/**
	 * This is true while a check request is outstanding and blocks grid taps and the done button.
	 * The check's answer, whether data or a failure, clears it.
	 */
	private boolean checking = false;
	
	
	/********************重载方法********************/
	//用于被系统调用的方法一般写在这里，比如构造方法，生命周期

	//-------------------生命周期函数-------------------
	MallDetailPagePresenter mallDetailPagePresenter = null;//商务办理详细页的dataPresenter
	  @Override
	  protected void onCreate(final Bundle savedInstanceState) {
	 	 super.onCreate(savedInstanceState);
	 	 setContentViewItem(R.layout.activity_mall_detail);//得到该界面的LAYOUT
	 	 initViews();
		 // The query request is deferred: the empty message is handled on a later pass of the main
		 // looper, after onCreate returns, and the handler's default branch accepts any what
		 // value, including 0.
		 Message message = new Message();
		 handler.sendMessage(message);
		 cityCode = AppConfig.cityCode;
	  }
	  


	  /**
	   * @description 初始化页面
	   */
	  private void initViews(){
		  // The title stays empty until setQueryData sets the catalog name.
		  setPageName("");
		  produceId = getIntent().getStringExtra("produceId");
		  produceCode = getIntent().getStringExtra("produceCode");
		  mallDetailIconimg = (ImageView) findViewById(R.id.mall_detail_iconimg);
		  mallDetailTopCosttxt = (TextView) findViewById(R.id.mall_detail_top_costtxt);
		  mallDetailTopTitle = (TextView) findViewById(R.id.mall_detail_top_title);
		  
		  myGridView = (MyGridView) findViewById(R.id.mall_detail_gridview);
		  myGridView.setOnItemClickListener(this);
		  
		  progressbarLayout = findViewById(R.id.progressbarLayout);
		  
		  mallDetailCheckedProduceName = (TextView) findViewById(R.id.mall_detail_checked_produce_name);

		  mallDetailProduceIntroduction = (TextView) findViewById(R.id.mall_detail_produce_introduction);
		  MallDetailProduceIntroductiondtlDesc = (TextView) findViewById(R.id.mall_detail_produce_introduction_dtlDesc);
		  getMallDetailProduceEffectMode = (TextView) findViewById(R.id.mall_detail_produce_introduction_effectMode);
		  
		  mallDonebtn = (Button) findViewById(R.id.mall_detail_done_btn);
		  mallDonebtn.setOnClickListener(this);
		  mallDetailPagePresenter = new MallDetailPagePresenter(BusinessProcessDetailActivity.this);

          // When a msgId extra is present, the first push record with that id has its notification
          // cleared and its readStatus set to "0"; only that column is written back.
          String msgId = getIntent().getStringExtra("msgId");

          // 按消息ID查询推送消息
          List<PushMessageInfo> messages = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("msgId", "=", msgId));
          if (messages != null && messages.size() > 0) {

              PushMessageInfo msgInfo = messages.get(0);
              // 根据消息ID清除消息栏
              AppUtils.clearNotificationById(getApplicationContext(),msgInfo.getNotificationId());
              // 更改推送消息已读状态
              msgInfo.setReadStatus("0");
              CommonDbUtils.getInstance(mContext).update(msgInfo, "readStatus");

          }

		  // The check starts here with the intent's produceId, before the query, so the checking
		  // flag is up from the page's first moment.
		  startLoadCheckedData();
	  }

	  final  void startLoadData(){
		  mallDetailPagePresenter.startLoadQueryData(produceId);
	  }
	  
	  private void startLoadCheckedData(){
		  // The flag is raised before the request goes out, so a tap cannot slip in between.
		  checking = true;
		  mallDetailPagePresenter.startLoadCheckedData(produceId);
	  }
	  
	  
		/**
		 * @method 商务服务业务办理
		 */
		public void mallProduce(){
			// 先判定是否已经登陆
			final MySharedPreferences my = MySharedPreferences.getInformationInstance(this);
			
			// Reads the saved login flag, which defaults to false when it was never written.
			final boolean islogin = my.getBoolean("is_login", false);
			
			if (!islogin) {
				
				// After the login window closes, the user info is reloaded, and the order is sent
				// only if AppConfig.islogin is now true; otherwise nothing happens and the user
				// must press the button again.
				ModuleInterface.getInstance().showLoginWindow(this, new View(this), false, false,new OnLoginWindowDismissListener() {
					
					@Override
					public void onDismiss() {
				        AppConfig.getUserInfo(BusinessProcessDetailActivity.this);
				        if(AppConfig.islogin){
				        	// Marks the user state as changed and refreshes the tab page name and
				        	// the menu to reflect the new login.
				        	AppConfig.changeUserState = true;
				        	AppConfig.isSendCid = true;
			          		AppTabFragment.setPageName();
			          		MenuFragment.updateMenu();

			          		// The progress overlay is shown only on this post-login path; the
			          		// already-logged-in path sends the order without it.
			          		showProgressBar();
				        	mallDetailPagePresenter.mallProduce(cityCode,bunessType,bunessCode,spid,bizCode,bunessName,effectMode);
				        	
				        }
						
					}
				});
				
			
			}
			else{
				mallDetailPagePresenter.mallProduce(cityCode,bunessType,bunessCode,spid,bizCode,bunessName,effectMode);
			}
		}
		


	@Override
	public void setQueryData(Object obj) {		
		
		if(obj!=null){
		
		   // Assumes the presenter hands a MallDetailQueryDataRes here; a different type would
		   // throw ClassCastException.
		   MallDetailQueryDataRes queryDataRes =(MallDetailQueryDataRes)obj;

			bunessType = queryDataRes.getBunessType();		
			bunessCode = queryDataRes.getBunessCode();
			bunessName = queryDataRes.getProdName();
			spid = queryDataRes.getSpid();
			bizCode  = queryDataRes.getBizCode();
			effectMode = queryDataRes.getEffectMode();

		   ImageUtil.Display(mallDetailIconimg, queryDataRes.getPathUrl(),3);

		   //设置产品列表
		   produceArraylist = (ArrayList<MallDetailProduceRes>)queryDataRes.getProdList();
		   
		   if(produceArraylist!=null&&produceArraylist.size()>0){
			   //查找与传入的产品编码相同的产品
			   for(int i=0;i<produceArraylist.size();i++){
				   // Example: for item ids [A, B, C] and produceCode "B", checkIndex becomes 1;
				   // the loop stops at the first match.
				   if(produceArraylist.get(i).getProdId().equals(produceCode)){
					   checkIndex = i;
					   break;
				   }
			   }
		   }
		   else{
			   checkIndex=0;
		   }
		   //设置GRID列表
		   if(mallAdapter==null){
		   // The adapter is created once, with the starting selection highlighted.
		   mallAdapter = new MallAdapter(BusinessProcessDetailActivity.this, produceArraylist,checkIndex);
		   }
		   myGridView.setAdapter(mallAdapter);
		   
		   if(produceArraylist!=null&&produceArraylist.size()>0){
		   //把选中的产品名字作为默认名字
		   mallDetailCheckedProduceName.setText(""+produceArraylist.get(checkIndex).getProdName());
		   
		   //把选中的产品ID作为默认ID
		   produceId = produceArraylist.get(checkIndex).getProdId();

		   startLoadCheckedData();
		   }

		   //设置页面标题
		   setPageName(queryDataRes.getCatalogName());
		   // The product name is used as a provisional title; setCheckedData replaces it when the
		   // check answer arrives.
		   pageTitle = queryDataRes.getProdName();

		   //设置产品详细介绍
		   mallDetailProduceIntroduction.setText(Html.fromHtml(queryDataRes.getIntroduction()));
		   //设置产品说明
		   MallDetailProduceIntroductiondtlDesc.setText(Html.fromHtml(queryDataRes.getDtlDesc()));
		   //设置产品生效方式
		   getMallDetailProduceEffectMode.setText(getEffectMode(""+queryDataRes.getEffectMode()));
	   }
	   // showPage runs even when obj is null.
	   showPage();
	}

	@Override
	public void setCheckedData(Object obj) {
		// Cleared before anything else, which re-enables grid taps and the order button.
		checking = false;

		progressbarLayout.setVisibility(View.GONE);
		if(obj!=null){
			
			   MallDetailCheckDataRes checkDataRes =(MallDetailCheckDataRes)obj;
			   
			   // Overwrites the query's order fields with the checked product's values, so an
			   // order uses the last checked product.
			   bunessType = checkDataRes.getBunessType();			
			   bunessCode = checkDataRes.getBunessCode();
			   bunessName = checkDataRes.getProdName();
			   spid = checkDataRes.getSpid();
			   bizCode  = checkDataRes.getBizCode();
			   effectMode = checkDataRes.getEffectMode();
			  
			   //设置顶部的产品价格
			   mallDetailTopCosttxt.setText(checkDataRes.getPriceInfo());			   
			   
			   mallDetailTopTitle.setText(""+checkDataRes.getProductSecnm());
			   
			   pageTitle = checkDataRes.getProdName();
			   
			   //设置产品详细介绍
			   mallDetailProduceIntroduction.setText(Html.fromHtml(checkDataRes.getIntroduction()));
			   //设置产品说明
			    MallDetailProduceIntroductiondtlDesc.setText(Html.fromHtml(checkDataRes.getDtlDesc()));
			   //设置产品生效方式
			    getMallDetailProduceEffectMode.setText(getEffectMode(""+checkDataRes.getEffectMode()));
			  
		   
		}
	}


	@Override
	public void showSucceedMessage(Object msg) {
		// The page is shown before the result dialog is attempted.
		showPage();
		
		try {
			// Any exception here, including a null msg, is caught and dropped, leaving only the
			// shown page.
			String text = msg.toString();
			ModuleInterface.getInstance().showDialog(this, text,null,getResources().getString(R.string.common_alertdialog_postive_btn),new SDKDialogClickListener() {

				@Override
				public void rightButtonClick(String tag) {
				}

				@Override
				public void leftButtonClick(String tag) {
					
				}
			});

	          
			
		} catch (Exception e) {}
		
		
	}


	
	
	private String getEffectMode(String effectMode){
		// A null or empty code is returned as is; any other code is translated through the
		// DefaultData effective-way table.
		if(effectMode==null||"".equals(effectMode)){
			return effectMode;
		}
		else{
			return DefaultData.getEffectiveWay().get(effectMode);
		}
	}
	
	
	
	
	
	
	/*************公共实现**********/
	@Override
	public void onBackPressed() {
	  //直接结束页面
	  finish();
	}
	
	
	  @Override
	  public void onHttpFailure(String strMsg, String reqConfigID) {
		  // Each failure callback also lowers checking and hides the progress overlay, so a failed
		  // check never leaves the grid and the button blocked.
		  checking = false;
		  progressbarLayout.setVisibility(View.GONE);
		  showLoadError();

	  }

	  
	
		@Override
		public void onFailureShowDialog(String strMsg,String reqConfigID) {
			checking = false;
			progressbarLayout.setVisibility(View.GONE);

			int isquit = TipUtil.getInstant().judgeType(BusinessProcessDetailActivity.this,
					strMsg, reqConfigID);

			// The error page appears only when judgeType reports that the message was not shown in
			// a dialog.
			if (isquit != TipUtil.INDIALOG) {
				showLoadError();
			}

		}
		
	  @Override
	  public void onFailureShowPage(String strMsg, String reqConfigID) {
		  checking = false;
		  // This failure path leaves the current page content as it is.
		  progressbarLayout.setVisibility(View.GONE);
	  }
	
	  
	  @Override
	  public void onClick(View v) {
		  // The base activity sees every click first; only the order button is handled here.
		  super.onClick(v);		  
		  switch (v.getId()) {
		  
		  //商务办理按钮
		case R.id.mall_detail_done_btn:
			// Ignored while a check is outstanding, so an order never goes out with the fields of
			// a product whose details have not arrived.
			if (!checking) {
				// The confirmation text is the confirm prefix, then pageTitle, then the product
				// message suffix.
				String msg = getResources().getString(R.string.irecord_confirm_business)+ pageTitle + getResources().getString(R.string.mall_business_produce_msg);
				ModuleInterface.getInstance().showDialog(this,msg, getString(R.string.bus_cancle),getString(R.string.bus_confirm),new SDKDialogClickListener(){
	                   
					@Override
					public void rightButtonClick(String tag) {
				
						// The confirm label is the second button text, and rightButtonClick is the
						// handler that starts the order.
						mallProduce();	
				
					}
	                    	
					@Override
					public void leftButtonClick(String tag) {
					
					}
				}, "",false, null);
				break;
			}
		}
	  }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!checking) {
			progressbarLayout.setVisibility(View.VISIBLE);
			// Example: a tap at position 2 sets produceId to item 2's id and starts its check. The
			// name and the grid highlight change at once, before the check answers.
			produceId = produceArraylist.get(position).getProdId();
			startLoadCheckedData();
			mallDetailCheckedProduceName.setText(produceArraylist.get(position).getProdName());
			mallAdapter.setPosition(position);
			mallAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Created during activity construction on the main thread, so its messages run on the main
	 * looper.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			
			default:
				startLoadData();
				break;
			}
		}
	};
	

}
