/*
 * Builds the home tab screen: a fixed four-column query menu grid, a four-column business grid
 * filtered by the stored personalization string, an advertisement banner gallery and the
 * unread-push indicator. onCreate registers two broadcast receivers, builds the grids, requests
 * advertisements and uploads recorded user actions for up to three phone numbers. onResume
 * requests push messages, reapplies the saved province's personalization, reloads ads when a
 * preference flag asks for it, and may offer a desktop shortcut. The non-private methods
 * showBanner, savePushMessages, clearBanner and onProvinceChanged can be reached by the callback,
 * handler and listener objects built from this activity. Grid clicks store the item code in
 * businessCode before passing it to requestGridItem.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.BannerAdapter;
import com.mivatix.android.mc10086.adapter.GridViewAdapter;
import com.mivatix.android.mc10086.beans.BehaviorBeanItem;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.DatabaseHelper;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.PushCache;
import com.mivatix.android.mc10086.tools.db.RecordStore;
import com.mivatix.android.mc10086.view.ProvinceChooseWindow;
import com.mivatix.android.mc10086.view.ProvinceChooseWindow.ProvinceChooseinterface;
import com.mivatix.android.userdef.advertisements.AdvertisementsInfoBean;
import com.mivatix.android.userdef.advertisements.AdvertisementsItemBean;
import com.mivatix.android.userdef.push.PushEnterInfoBean;
import com.mivatix.android.userdef.push.PushRetItemBean;
import com.mivatix.android.userdef.realname.RealNameEnterInfoBean;
import com.mivatix.android.userdef.useraction.ActionInfoBean;
import com.mivatix.android.userdef.useraction.UserActionEnterInfoBean;
import com.mivatix.android.userdef.useraction.UserActionInfoBean;
import com.mivatix.android.userdef.useraction.UserInfoBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.view.MyGallery;
import com.lanviza.lib.view.PositionView;
import com.mivatix.android.mc10086.service.StatisticalReportService;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.personalizedClicks.PersonalizedClicksEnterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面
 * @descb 包含：
 *          1\查询信息图标
 *          2\业务办理图标（按个性化配置显示）
 *          3\广告轮播
 */
public class MainHomePageActivity extends BaseTabActivity implements View.OnClickListener{
	
	/*
	=======================================================================================
	----- define start -----
	*/
	/** 查询信息  */
	private GridView menuGrid=null;
	/** 业务 */
	private GridView businessGrid=null;
	
	/** 查询信息适配器adapter */
	private GridViewAdapter menuAdapter=null;
	/** 业务办理适配器adapter1 */
	private GridViewAdapter businessAdapter=null;
	/**
	 * Each row map holds "CODE" (int), "TITLE" and "ICO" (drawable id); list index equals grid
	 * position, so the click listener indexes it directly.
	 */
	private List<HashMap<String, Object>> menuItems=null;
	/**
	 * Replaced as a whole by each refreshBusinessGrid call, which also hands the new list to the
	 * adapter, so click positions keep matching what is shown.
	 */
	private List<HashMap<String, Object>> businessItems=null;
	
	/** 广告轮播元素位置显示 */
	private PositionView positionView=null;
	/**
	 * Receives the same computed height as the gallery in loadAdvertisements.
	 */
	private RelativeLayout bannerContainer=null;
	
	/**
	 * Created lazily by showBanner or clearBanner; onPause and onResume only stop or start the
	 * gallery animation once it exists.
	 */
	BannerAdapter bannerAdapter=null;
	/** title优惠按钮  */
	private TextView discountButton=null;
	
	/**
	 * BannerItemClickListener resolves clicked positions against this list, not against the list
	 * passed to showBanner.
	 */
	public List<AdvertisementsItemBean> advertisements=null;  //广告数据列表
	/**
	 * Loaded in onCreate, falling back to -1 when no count has been stored.
	 */
	private int advertisementNumber=0;  //记录广告条数
	private View loadingView= null;
	private final boolean loadFlag = false;
	/**
	 * Set to true when a business item with code 810000 or 91 is clicked while individuation is
	 * non-null.
	 */
	boolean hintShown=false;
	MyGallery gallery;
	/**
	 * Receives the reply to the request sent by requestRealName.
	 */
	ICallBack businessCallback = new BusinessCallback(this);
	private RealNameReceiver realNameReceiver;
	private LoginTimeReceiver loginTimeReceiver;
	/**
	 * Code of the most recently clicked grid item.
	 */
	int businessCode;
	/**
	 * Keeps the anonymous push request in onResume to one send per activity instance.
	 */
	boolean locationRequested = false;
	/*
	=======================================================================================
	----- event event start -----
	*/

	
	/**
	 * 查询信息GridView的点击事件，按编号进入对应界面
	 */
	private final AdapterView.OnItemClickListener menuItemClickListener=new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// "CODE" was stored as an autoboxed int, so the cast unboxes it; the four extra
			// arguments are passed as null.
			int code = (Integer) menuItems.get(position).get("CODE");
			DebugLog.debug("businessCode"+code);
			businessCode = code;
			requestGridItem(code, null, null, null, null);
		}
	};
	
	/**
	 * 业务办理GridView的点击事件，按编号进入对应界面
	 */
	private final AdapterView.OnItemClickListener businessItemClickListener = new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			int code = (Integer) businessItems.get(position).get("CODE");
			DebugLog.debug("businessCode"+code);
			businessCode = code;
			// Both personalized codes take the same action; any other code leaves hintShown
			// unchanged.
			if(individuation!=null&&businessCode==810000)
			{
				hintShown=true;
			}
			else if(individuation!=null&&businessCode==91)
			{
				hintShown=true;
			}
			requestGridItem(code, null, null, null, null);
		}
	};

	/**
	 * Passed to the province chooser window shown from onClick when the user is not logged in.
	 */
	ProvinceChooseWindow.ProvinceChooseinterface provinceListener = new ProvinceChooseCallback(this);
	/**
	 * Shared reply target for the advertisement, push and user-action requests sent without a
	 * progress dialog.
	 */
	ICallBack netCallback = new NetCallback(this);

	/**
	 * Built with this activity so its messages can act on the activity's members.
	 */
	Handler handler = new HomePageMessageHandler(this);
	
	/*
	=======================================================================================
	----- main main start -----
	*/
	
	/**
	*查询信息数据内容（图标和标题）初始化
	*/
	private void initMenuGrid(){
		// The title array sets the loop length, so it must not be longer than the four icons or
		// the code array, or indexing throws.
		DebugLog.trace();
	    int[] imagesIconArray=new int[] { R.drawable.my_application,R.drawable.ic_data_new	,R.drawable.table_launcher,
	    		R.drawable.ic_app_new };
	    
	    String[] titleArray=getResources().getStringArray(R.array.nineverticalmenu);
	    
		/** 查询信息的编号 */
		int[] idArray=getResources().getIntArray(R.array.nineverticalmenucode);
		menuItems=new ArrayList<HashMap<String, Object>>();
		for(int i=0;i<titleArray.length;i++){
			HashMap<String, Object> menuItem=new HashMap<String, Object>();
			menuItem.put("CODE", idArray[i]);
			menuItem.put("TITLE", titleArray[i]);
			menuItem.put("ICO", imagesIconArray[i]);
			menuItems.add(menuItem);
		}
		
		// The adapter is attached before the click listener, and both grids are fixed at four
		// columns.
		menuGrid=(GridView)findViewById(R.id.gridView);
		menuGrid.setNumColumns(4);
		menuAdapter=new GridViewAdapter(context,menuItems);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(menuItemClickListener);

		// 业务办理
		businessGrid=(GridView)findViewById(R.id.gridView1);
		businessGrid.setNumColumns(4);
		refreshBusinessGrid();
		businessGrid.setOnItemClickListener(businessItemClickListener); 
	}

	/**
	*业务办理数据内容（图标和标题）初始化，按个性化配置筛选
	*/
	private void refreshBusinessGrid(){
	    // Seven icons; business1Title and business1Id are matched to them by index, so all three
	    // must stay aligned and titles must not outnumber icons.
	    int[] business1Icon=new int[] {R.drawable.localservier_icon,R.drawable.call_display_icon,R.drawable.one_coin_icon,
	    								R.drawable.status_icon,R.drawable.blacklist_icon,R.drawable.my_order_icon,R.drawable.black_ring_icon };
	    
	    String[] business1Title=getResources().getStringArray(R.array.newbusiness_titles);
	    
		int[] business1Id=getResources().getIntArray(R.array.newbusiness_ids);
		
		businessItems=new ArrayList<HashMap<String, Object>>();

		/** 个性化业务只在配置中包含时显示 */
		for(int i=0;i<business1Title.length;i++){
			String shouldCheck = null;
			// Three long ids map to short tokens and every other id becomes its own value plus
			// "|"; for example 810000 becomes "81|" and 91 becomes "91|".
			if(business1Id[i] == 810000)
			{
				shouldCheck = "81|";
			}
			else if(business1Id[i] == 63000)
			{
				shouldCheck = "63|";
			}
			else if(business1Id[i] == 103000)
			{
				shouldCheck = "103|";
			}
			else
			{
				shouldCheck = business1Id[i]+"|";
			}
			// A token found in this fixed list marks a personalized item, shown only when
			// individuation also contains it; with individuation "81|63|" the 810000 and 63000
			// items appear while 103000 and 91 are hidden.
			if("81|91|810000|63000|63|103|".contains(shouldCheck))
			{
				// A null or empty individuation hides every personalized item.
				if((individuation!=null&&!"".equals(individuation))&&individuation.contains(shouldCheck))
				{
					HashMap<String, Object> menuItem=new HashMap<String, Object>();
					menuItem.put("CODE", business1Id[i]);
					menuItem.put("TITLE", business1Title[i]);
					menuItem.put("ICO", business1Icon[i]);
					businessItems.add(menuItem);	
				}
			}
			else
			{
				// Items outside the personalized list are always shown.
				HashMap<String, Object> menuItem=new HashMap<String, Object>();
				menuItem.put("CODE", business1Id[i]);
				menuItem.put("TITLE", business1Title[i]);
				menuItem.put("ICO", business1Icon[i]);
				businessItems.add(menuItem);
			}
		}

		// Reusing the existing adapter keeps the grid's adapter attached across refreshes; only
		// the first call creates and attaches one.
		if(businessAdapter != null)
		{
			businessAdapter.setItems(businessItems);
			businessAdapter.notifyDataSetChanged();
		}
		else
		{
			businessAdapter=new GridViewAdapter(context,businessItems);
			businessGrid.setAdapter(businessAdapter);
		}
	}


	/**
	 * 初始化 加载广告
	 */
	final void loadAdvertisements(){
		// Clears the flag that onResume checks, so ads are loaded again only after something sets
		// "is_loadadv" to true.
		preferences.edit().putBoolean("is_loadadv", false).commit();
		DebugLog.trace();
		loadingView.setVisibility(View.VISIBLE);
		gallery = (MyGallery) findViewById(R.id.banner_gallery);
		bannerContainer = (RelativeLayout) findViewById(R.id.viewpagerLayout);
		SharedPreferences pref = getSharedPreferences("phone_display", Activity.MODE_PRIVATE);
		// The banner keeps a 480:182 aspect ratio and the height is rounded up; width 720 gives
		// 273, width 540 gives 204.75, rounded to 205.
		int width = pref.getInt("screen_width", 480);
		float height1 = (float)width / 480f * 182f;
		int height2 = height1 > ((int)height1) ? (((int)height1)+1) : ((int)height1);
		
		// The same params instance is applied to both the gallery and its container.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height2);
		gallery.setLayoutParams(params);
		bannerContainer.setLayoutParams(params);
		positionView = (PositionView) findViewById(R.id.imageSelectIndicate);
		
		if(preferences == null){
			preferences = getSharedPreferences("USER_INFORMATION",Activity.MODE_PRIVATE);
		}
		// onResume stores the logged-in province under this key; "9999" is used when nothing has
		// been saved.
		String province_code = preferences.getString("IndivIduationPRO", "9999");
	
		AdvertisementsInfoBean beanInfo = new AdvertisementsInfoBean();
		beanInfo.setProvince_code(province_code);
		beanInfo.setClientVersion(DisplayUtil.getClientVersion(context));
		beanInfo.setCity_code("");
		beanInfo.setSysType(DisplayUtil.getSysType(context));
		beanInfo.setScreenType(DisplayUtil.getScreenType(context));
		beanInfo.setCodeValue(97);//  广告信息编号
		// Sent without a progress dialog, with an empty city code; the reply goes to netCallback.
		BusinessManager.getInstance().executeInterfaceNoProGress(context, MainHomePageActivity.class, beanInfo, null, netCallback);

	}

	/**
	 * 显示广告轮播，没有广告数据时清空广告区域
	 */
	final void showBanner(List list){
		// A null list clears the banner, while an empty non-null list still goes through the
		// adapter with a count of 0.
		if(list != null){
			// On first use the image count and data are set before the adapter is attached; later
			// calls reattach the existing adapter and then notify it of the new data.
			if(bannerAdapter == null){
				bannerAdapter = new BannerAdapter(context, positionView, BitmapFileLoader.readBitmap(context.getResources(), R.drawable.bg_main_banner));
				gallery.setImgCount(list.size(), true);
				bannerAdapter.setAdvertisements(list);
				gallery.setAdapter(bannerAdapter);
			}else{
				gallery.setImgCount(list.size(), true);
				gallery.setAdapter(bannerAdapter);
				bannerAdapter.setAdvertisements(list);
				bannerAdapter.notifyDataSetChanged();
			}
			// A new listener is installed on every call, capturing this list's size for mapping
			// click ids.
			gallery.setOnItemClickListener(new BannerItemClickListener(this, list));
			gallery.startAnim();
			gallery.setMyOnItemSelectedListener(bannerAdapter);
		}else{
			clearBanner();
		}
	}

	/**
	 * 保存推送消息，并刷新未读提示及公告未读条数
	 */
	final void savePushMessages(List list){
		// Any exception is printed and swallowed, so items saved before a failure stay saved.
		try{
			if(list != null && list.size() > 0){
				// Records are keyed to the user's phone number when logged in, otherwise to "QG".
				if(islogin){
					PushCache.save(context, list, user_phoneNum);
				}else{
					PushCache.save(context, list, "QG");
				}
				// Incoming items are compared against this snapshot, read once before the loop, on
				// push_id together with telNo.
				List savedList = DatabaseHelper.getInstance(context).findAll(PushRetItemBean.class);
				for(int i = 0; i < list.size(); i++){
					PushRetItemBean pushBean = (PushRetItemBean) list.get(i);
					if(pushBean != null){
						// Every incoming item is marked unread ("0") and tagged with the owner
						// number before the duplicate check.
						pushBean.setReadState("0");
						if(islogin){
							pushBean.setTelNo(user_phoneNum);
						}else{
							pushBean.setTelNo("QG");
						}
						// 同一号码下已保存过的推送不再重复保存
						boolean exists = false;
						for(int j = 0; j < savedList.size(); j++){
							PushRetItemBean savedBean = (PushRetItemBean) savedList.get(j);
							if(pushBean.getPush_id().equals(savedBean.getPush_id())
									&& pushBean.getTelNo().equals(savedBean.getTelNo())){
								exists = true;
								break;
							}
						}
						if(!exists){
							DatabaseHelper.getInstance(context).save(pushBean);
						}
					}
				}
				// The indicator is shown if any stored item has read state "0" and push_type "2",
				// or any "QG" PushInfo has read flag "false"; otherwise it is hidden.
				List allList = DatabaseHelper.getInstance(context).findAll(PushRetItemBean.class);
				boolean hasUnread = false;
				if(allList != null && allList.size() > 0){
					for(int j = 0; j < allList.size(); j++){
						PushRetItemBean item = (PushRetItemBean) allList.get(j);
						if(item.getReadState() != null && item.getReadState().equals("0")
								&& item.getPush_type().equals("2")){
							hasUnread = true;
						}
					}
				}
				List<PushInfo> pushInfos = RecordStore.getPushInfoList(context, "QG");
				if(pushInfos != null && pushInfos.size() > 0){
					for(int j = 0; j < pushInfos.size(); j++){
						if(pushInfos.get(j).getPushHasRead().equals("false")){
							hasUnread = true;
						}
					}
				}
				if(hasUnread){
					img_left_btn.setVisibility(View.VISIBLE);
				}else{
					img_left_btn.setVisibility(View.GONE);
				}
			}
			// Runs even when no new list arrived; the count of unread type "2" items is saved only
			// when non-zero, so three such items store "3" and zero leaves the previous value in
			// place.
			List pushList = DatabaseHelper.getInstance(context).findAll(PushRetItemBean.class);
			if(pushList != null && pushList.size() > 0){
				int unreadCount = 0;
				for(int j = 0; j < pushList.size(); j++){
					PushRetItemBean item = (PushRetItemBean) pushList.get(j);
					if(item.getReadState() != null && item.getReadState().equals("0")
							&& item.getPush_type().equals("2")){
						unreadCount++;
					}
				}
				if(unreadCount != 0){
					preferences.edit().putString("ggunreadcount", String.valueOf(unreadCount)).commit();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 清空广告区域
	 */
	final void clearBanner(){
		try{
			// Creates an adapter if needed so the gallery always has one; any exception here is
			// ignored.
			if(bannerAdapter == null){
				bannerAdapter = new BannerAdapter(context, positionView, BitmapFileLoader.readBitmap(context.getResources(), R.drawable.bg_main_banner));
			}
			gallery.setAdapter(bannerAdapter);
			// The image count is set to 0 before the adapter's data is cleared.
			gallery.setImgCount(0,true);            //轮播图片的数量
			bannerAdapter.setAdvertisements(null);
			bannerAdapter.notifyDataSetChanged();
			gallery.setMyOnItemSelectedListener(bannerAdapter);
		} catch (Exception e) {
		}
	}

	/**
	 * 加载所选省份的个性化业务并刷新业务办理列表
	 */
	final void onProvinceChanged(String provinceCode){
		// getIndivIduationBusiness runs first so refreshBusinessGrid filters with the
		// individuation it leaves behind.
		getIndivIduationBusiness(provinceCode);
		refreshBusinessGrid();
	}

	/**
	 * Sends code value 81 with flag "1" using the stored phone, city and province; requestFlag is
	 * cleared first, and the reply goes to businessCallback.
	 */
	final void requestRealName(){
		RealNameEnterInfoBean realNameBean = new RealNameEnterInfoBean();
		realNameBean.setCodeValue(81);
		realNameBean.setPhoneNum(user_phoneNum);
		realNameBean.setCity_code(loc_city);
		realNameBean.setProvince_code(provinceid);
		realNameBean.setFlag("1");		
		BusinessManager.getInstance().requestFlag = false;
		BusinessManager.getInstance().executeInterface(context, null , realNameBean, null, businessCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_menu:
				// 切换侧边菜单
				MainTabActivity.slidingMenu.toggle();
				MainTabActivity.refreshMenu();
				img_left_btn.setVisibility(View.GONE);
				break;
			case R.id.title_shengshi:// 点击切换省份
				DebugLog.debug("title_shengshi");
				// The province chooser opens only when the user is not logged in.
				if(!islogin){
					ProvinceChooseWindow.getInstance().show(MainHomePageActivity.this, provinceListener);
				}
				break;
			case R.id.title_common:
				// 优惠信息
				DebugLog.debug("优惠信息");
				// The discount title button goes through the same requestGridItem path as the
				// grids, with code 32.
				requestGridItem(32, null, null, null, null);
				break;
			default:
				break;
		}

	}

	/*
	=======================================================================================
	----- override start -----
	*/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent activity is used as context for adapters, dialogs and requests.
		context = getParent();
		
		loginTimeReceiver = new LoginTimeReceiver(this);
		realNameReceiver = new RealNameReceiver(this);
		// Both receivers are unregistered in onDestroy, so the registration and unregistration
		// must stay paired.
		registerReceiver(loginTimeReceiver, new IntentFilter("MainHomePageActivity.showLoginTimeReceiver.action"));
		registerReceiver(realNameReceiver, new IntentFilter("MainHomePageActivity.realNameReceiver.action"));
		
		// preferences is dereferenced here, so it must already be set by the time onCreate reaches
		// this line.
		advertisementNumber = preferences.getInt("advertisement_number", -1);
		DebugLog.trace();
		setContentViewItem(R.layout.main_system_view);
		
		// 添加到全局应用的Activity堆栈中
		MC10086Application.getInstance().addActivity(this);
		DebugLog.trace();
		
		// getUserInfo runs before showUserLoginView and the islogin checks that depend on it.
		getUserInfo();				
		showtitlebtnLeftWithImg(R.drawable.bm_btn_setting,this);
		login_data_time=(TextView)findViewById(R.id.login_data_time);
		discountButton = (TextView) findViewById(R.id.title_common);
		loadingView = findViewById(R.id.loading_view);
		loadingView.setVisibility(View.GONE);
		discountButton.setOnClickListener(this);
		showUserLoginView();
		initMenuGrid();
		loadAdvertisements();// 广告加载
		// Logged-in users start the service with target "8", see the login time and get a
		// real-name request when individuation contains "81|"; others use the saved "target",
		// defaulting to "4".
		if(islogin){
			 startService("tartget", "8" );
			 showLoginTime();
			 if(individuation!=null&&!"".equals(individuation)&&individuation.contains("81|"))
			 {
				requestRealName();
			 }
		}else{
			startService("tartget", preferences.getString("target", "4" ));
		}
		
		UserActionEnterInfoBean enterBean =new UserActionEnterInfoBean();
		// Stored behavior records are grouped by phone number into one UserInfoBean per distinct
		// number.
		List<BehaviorBeanItem> beanList = RecordStore.getBehaviorList(context);

		List<UserInfoBean> userList =new ArrayList<UserInfoBean>();
		StringBuffer phNumbers =new StringBuffer();
		for(int i =0; i< beanList.size();i++){
			BehaviorBeanItem userInfo = beanList.get(i);
			// phNumbers is a comma-joined record of numbers already seen and is searched by
			// substring to skip repeats.
			if(phNumbers.indexOf(userInfo.getTelNo(), 0) < 0){
				UserInfoBean userBean = new UserInfoBean();
				userBean.setPhoneNum(userInfo.getTelNo());
				userBean.setImei(userInfo.getImei());
				phNumbers.append(userInfo.getTelNo()).append(",");
				userList.add(userBean);
			}
		}
		
		ArrayList<UserActionInfoBean> actionList = new ArrayList<UserActionInfoBean>();
		
		// 最多上传3组不同号码的操作信息
		for(int i = 0; i< userList.size();i++){
			// Only the first three distinct numbers are uploaded, each with every action recorded
			// under it.
			if(i < 3){
				UserInfoBean userbean = userList.get(i);
				UserActionInfoBean actionBean = new UserActionInfoBean();
				ArrayList<ActionInfoBean> userActionInfo = new ArrayList<ActionInfoBean>();
				for(int j =0; j< beanList.size();j++){
					BehaviorBeanItem action = beanList.get(j);
					if(userbean.getPhoneNum().equals(action.getTelNo())){
						ActionInfoBean acInfoBean = new ActionInfoBean();
						acInfoBean.setActionCode(action.getActionID());
						acInfoBean.setActionStartTime(action.getStartDate());
						acInfoBean.setActionEndTime(action.getEndDate());
						acInfoBean.setActionState(action.getResultFlag());
						userActionInfo.add(acInfoBean);
					}
				}
				if(userActionInfo.size() != 0){
					actionBean.setImei(userbean.getImei());
					// The "greenpoint" number is sent as an empty phone number.
					if(userbean.getPhoneNum().equals("greenpoint")){
						actionBean.setPhoneNum("");
					}else{
						actionBean.setPhoneNum(userbean.getPhoneNum());
					}
					actionBean.setActionCount(userActionInfo.size() + "");
					actionBean.setActionList(userActionInfo);
					actionList.add(actionBean);
				}
				
			}
		}
		enterBean.setUserActionList(actionList);
		enterBean.setCodeValue(57);
		// The upload uses code value 57, targets the context's class and replies to netCallback.
		BusinessManager.getInstance().executeInterfaceNoProGress(context, context.getClass(), enterBean, null, netCallback);
		
		sendUserInfo();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginTimeReceiver);
		unregisterReceiver(realNameReceiver);
		// 从全局应用的Activity堆栈中移除
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onPause() {
		// The animation is stopped only once the banner adapter and gallery exist.
		if(bannerAdapter !=null){
			if(gallery!=null){
				gallery.stopAnim();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 推送message push
		PushEnterInfoBean beanInfo = new PushEnterInfoBean();
		beanInfo.setCodeValue(99);
		
		isLoginChange = preferences.getBoolean("is_login_change", false);
		// 登录状态下
		if(islogin&&isLoginChange){
			beanInfo.setLoc_city(loc_city);
			beanInfo.setLoc_province(provinceid);
			BusinessManager.getInstance().executeInterfaceNoProGress(MainHomePageActivity.this.context, MainHomePageActivity.class, beanInfo, null, netCallback);
			preferences.edit().putBoolean("is_login_change", false).commit();
		}
		else if(!locationRequested)	//确保启动后请求一次
		{
			locationRequested = true;
			beanInfo.setLoc_province("9999");
			BusinessManager.getInstance().executeInterfaceNoProGress(MainHomePageActivity.this.context, MainHomePageActivity.class, beanInfo, null, netCallback);
		}
		showtitlebtnRightProv(provincename,this);
		if(bannerAdapter !=null){
			if(gallery != null){
				gallery.startAnim();
			}
		}
		showUserLoginView();
		
		try{
			if(islogin){
				showUserLoginView();
			}
		}catch(Exception e){
			DebugLog.debug("userSessionTimeOut()");
		}
		
		if(preferences == null){
			preferences = getSharedPreferences("USER_INFORMATION",Activity.MODE_PRIVATE);
		}
		
		// When logged in, provinceid is applied and saved, so the next call reapplies the same
		// province; when logged out only the saved value, defaulting to "9999", is used.
		if(islogin){
			onProvinceChanged(provinceid);
			preferences.edit().putString("IndivIduationPRO", provinceid).commit();
		}
		onProvinceChanged(preferences.getString("IndivIduationPRO","9999"));
		
		// Reloads ads only when the flag is set; loadAdvertisements clears it again.
		boolean isLoadAdv = preferences.getBoolean("is_loadadv", false);
		if(isLoadAdv){
			loadAdvertisements();
		}
		
		preferences = getSharedPreferences("USER_INFORMATION",Activity.MODE_PRIVATE);
		// The shortcut check runs until the dialog has been shown once; if a shortcut is already
		// found, the flag stays false and the check repeats on the next resume.
		if(!preferences.getBoolean("has_shortCut", false))
		{
            // 查询桌面是否已有本应用的快捷方式
            boolean isInstallShortcut = false;
            ContentResolver cr = context.getContentResolver();
            // Queries the launcher's favorites provider for an entry titled with the app name; a
            // null cursor counts as no shortcut.
            Uri CONTENT_URI = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
            Cursor c = cr.query(CONTENT_URI, null, "title=?", 
            	new String[]{context.getString(R.string.app_name)}, null);
            
            if (c != null) {
                if (c.moveToFirst()) {
                    isInstallShortcut = true;
                }
                c.close();
            }

            if(!isInstallShortcut)
            {
            	ShortcutDialogCallback callback = new ShortcutDialogCallback(this);
            	ModuleInterface.getInstance().showDialog(context, "是否为手机营业厅创建快捷方式？", getString(R.string.opt_cancel), getString(R.string.opt_confirm), callback, "");
            	preferences.edit().putBoolean("has_shortCut", true).commit();
            }
		}
		DebugLog.info("MainHomePageActivity   onResume");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	//点击图片跳转到规定页面
	static class BannerItemClickListener implements AdapterView.OnItemClickListener {
		final MainHomePageActivity activity;
		private final List list;

		BannerItemClickListener(final MainHomePageActivity activity, final List list) {
			this.activity = activity;
			this.list = list;
		}


		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(list != null&&list.size()>0){
				// The gallery id can exceed the list size, so it is reduced modulo the size; with
				// 3 ads, id 7 maps to position 1.
				position = (int)(id%list.size());
				if(activity.advertisements!=null&&activity.advertisements.size()>0){
					if(position<activity.advertisements.size()){
						String productCode = activity.advertisements.get(position).getAddCode();
						String productName = activity.advertisements.get(position).getAddName();
						// Only ads with a non-empty add code react to clicks.
						if(productCode!=null&&!productCode.equals("")&&productCode.length()>0){
							// A click report with code value 102 is sent to
							// StatisticalReportService as a serialized bean under "infoBean".
							PersonalizedClicksEnterBean personalizedClicksEnterBean = new PersonalizedClicksEnterBean();
							personalizedClicksEnterBean.setCodeValue(102);

							personalizedClicksEnterBean.setPhoneNum(activity.user_phoneNum);
							personalizedClicksEnterBean.setImei(DisplayUtil.getImei(activity));
							if(activity.islogin){
								personalizedClicksEnterBean.setLflag("1");
							}else{
								personalizedClicksEnterBean.setLflag("0");
							}
							personalizedClicksEnterBean.setClient_ver(DisplayUtil.getClientVersion((Context) activity));
							personalizedClicksEnterBean.setSysType(DisplayUtil.getSysType(activity));
							personalizedClicksEnterBean.setClickCode("1");
							personalizedClicksEnterBean.setCode_name("1");
							personalizedClicksEnterBean.setProvince_code(activity.provinceid);
							personalizedClicksEnterBean.setType("1");
							Intent intent = null;

							Bundle b = null;
							intent = new Intent(activity,StatisticalReportService.class);
							b = new Bundle();
							b.putSerializable("infoBean", personalizedClicksEnterBean);
							intent.putExtras(b);
							activity.startService(intent);


							String proType = activity.advertisements.get(position).getAddType();
							String visitType = activity.advertisements.get(position).getVisitType();
							Bundle bundle = new Bundle();
							// Visit type "1" opens the ad's URL in the web view activity; any
							// other value opens the detail screen.
							if(visitType != null&&!visitType.equals("")&&visitType.equals("1")){
								bundle.putString("vType", visitType);
								bundle.putString("VisitUrl", activity.advertisements.get(position).getVisitUrl());
								BusinessManager.getInstance().startActivity(activity.context, MyWebViewActivity.class, null, bundle);
							}else{
								MobilityDetailInfoBean detailInfoBean = new MobilityDetailInfoBean();
								String typeName = null;
								int codeValue = -1;
								detailInfoBean.setSechType(proType);
								detailInfoBean.setProductid(productCode);
								// Types "0", "1" and "2" map to code values 70, 36 and 35; any
								// other non-empty type is still sent with -1, and an empty type
								// sends nothing after the report.
								if(proType!=null&&!proType.equals("")&&proType.length()>0){
									if("0".equals(proType)){
										typeName = "商品信息";
										codeValue = 70;
										detailInfoBean.setPhoneNum(activity.user_phoneNum);
										detailInfoBean.setProCode(activity.provinceid);
										// Logged-out users send an empty phone number and province
										// "9999" for product details.
										if(!activity.islogin){
											detailInfoBean.setPhoneNum("");
											detailInfoBean.setProCode("9999");
										}
									}else if("1".equals(proType)){
										typeName = "优惠信息";
										codeValue = 36;
									}else if("2".equals(proType)){
										typeName = "移动公告";
										codeValue = 35;
									} 
									bundle.putString("TITLE",  
											typeName+","
											+productName);
									bundle.putInt("codeValue",  codeValue);
									detailInfoBean.setCodeValue(codeValue);
									BusinessManager.getInstance().executeInterface(activity.context, MyDetailAndImageActivity.class, detailInfoBean, bundle, null);
								}	
							}
						}				
					}
				}
			}
		}

	}
}
