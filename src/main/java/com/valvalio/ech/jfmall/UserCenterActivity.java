/*
 * Shows the user center screen. A header switches between a logged-out panel and a logged-in panel
 * with mobile number, name, score and province, and below it is a grid of menu entries taken from
 * MenuConfig. Logging in goes through the ModuleInterface login window. When that window closes,
 * onDismiss stores the token in GlobalUtil, and confirmUser fetches the user on a worker thread
 * and hands the result to refreshTaskHandler, which fills the views on the main thread. onResume
 * redraws the header from GlobalUtil's cached user, and menu taps that need login are gated on
 * that same GlobalUtil state.
 */
package com.valvalio.ech.jfmall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.config.MenuConfig;
import com.valvalio.ech.jfmall.dao.UserDao;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener for login-button clicks, grid taps, login-window dismissal and
 * dialog buttons; the type string passed to showDialog is how rightButtonClick tells the dialogs
 * apart.
 */
public class UserCenterActivity extends JFMallActivity implements View.OnClickListener,AdapterView.OnItemClickListener,OnLoginWindowDismissListener,SDKDialogClickListener{
	RelativeLayout noLoginLayout;
	RelativeLayout loginLayout;
	private LinearLayout loginButton;
	TextView userNameView;
	TextView userTelView;
	TextView userScoreView;
	TextView provinceView;
	private NoTouchGridView menuGrid;
	private BaseProductAdapter<HomeMenuItem> menuAdapter;
	/**
	 * Last user drawn in the header; overwritten both by refreshTaskHandler and by onResume from
	 * GlobalUtil.
	 */
	UserModel user;
	UserDao userDao = new UserDao();
	/**
	 * Fixed-size list view over MenuConfig.menuItems; grid positions index straight into it, so
	 * the special cases for positions 2 and 3 in onItemClick depend on that array's order.
	 */
	private List<HomeMenuItem> menuItems = Arrays.asList(MenuConfig.menuItems);
	/**
	 * Judges the login by the shared GlobalUtil.ERROR_TYPE flag, not by the response: when the
	 * flag equals "0" the header is filled from GlobalUtil's user; otherwise it toasts and
	 * dismisses the login window only if the response carries a non-empty description, so a null
	 * response or empty description changes nothing on screen.
	 */
	ICallBack loginCallBack = new ICallBack() {
	
		@Override
		public void onCallback(ResponseBean responseBean, int requestCode) {
			String content = responseBean == null ? null : responseBean.getRetDesc();
			ModuleInterface.getInstance().closeProgressDialog(UserCenterActivity.this);
			if(GlobalUtil.ERROR_TYPE.equals("0")){
				userTelView.setText(GlobalUtil.getInstance(UserCenterActivity.this).user.getUserMobile());
				userNameView.setText(GlobalUtil.getInstance(UserCenterActivity.this).user.getUserName());
				userScoreView.setText(GlobalUtil.getInstance(UserCenterActivity.this).user.getUserScore());
				provinceView.setText(GlobalUtil.getInstance(UserCenterActivity.this).user.getMobileProvinceName());
				loginLayout.setVisibility(View.VISIBLE);
			}else{
				if(!TextUtils.isEmpty(content)){
					Toast.makeText(UserCenterActivity.this, content, Toast.LENGTH_SHORT).show();	
					ModuleInterface.getInstance().dimssLoginWindow();
				}
			}
		}
	};
	
	/**
	 * Does nothing on cancel, so a started confirmUser thread keeps running and its message still
	 * updates the header.
	 */
	OnProgressCancelCallBack progressCallBack = new OnProgressCancelCallBack() {
		
		@Override
		public void onCancel() {
		}
	};
	
	/**
	 * Re-fetches the user with the no-argument confirmUser and posts it as a what=0 message, the
	 * same shape confirmUser(String) produces.
	 */
	Runnable refreshTask = new Runnable(){

		@Override
		public void run() {
			user = userDao.confirmUser();
			Message msg = new Message();
			msg.obj = user;
			msg.what = 0;
			refreshTaskHandler.sendMessage(msg);
		}
		
	};
	
	/**
	 * Created without a Looper while the activity is built on the main thread, so it binds to the
	 * main looper; worker threads post here so that view updates run on the UI thread. Code 0
	 * expects msg.obj to be a UserModel, -1 only toasts, and -2 also opens a "vertionError" dialog
	 * answered in rightButtonClick.
	 */
	Handler refreshTaskHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// The progress dialog is closed before the switch, so it goes away for every code,
			// unknown ones included.
			ModuleInterface.getInstance().closeProgressDialog(UserCenterActivity.this);
			switch (msg.what) {
			case 0:
				user = (UserModel) msg.obj;
				userTelView.setText(user.getUserMobile());
				userNameView.setText(user.getUserName());
				userScoreView.setText(user.getUserScore());
				provinceView.setText(user.getMobileProvinceName());
				// The logged-out panel has to be hidden here as well, because otherwise the header
				// keeps whichever panel onResume last chose.
				noLoginLayout.setVisibility(View.GONE);
				loginLayout.setVisibility(View.VISIBLE);
				break;
			case -1:
				Toast.makeText(UserCenterActivity.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
				break;
			case -2:
				Toast.makeText(UserCenterActivity.this, "非国六省份用户", Toast.LENGTH_SHORT).show();
				ModuleInterface.getInstance().showDialog
				(UserCenterActivity.this, "版本错误", "取消", "确定", UserCenterActivity.this, "vertionError", true, null);
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Views are found by resource name through GeneralUtil, so these strings must match the
	 * layout's ids exactly; this has to run after setContentView.
	 */
	private void initViews(){
		TextView titleText = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleText.setText(GeneralUtil.findStringID("jfmall_usercenter"));
		noLoginLayout = (RelativeLayout) findViewById(GeneralUtil.findID("nologin_layout"));
		loginLayout = (RelativeLayout) findViewById(GeneralUtil.findID("login_layout"));
		loginButton = (LinearLayout) findViewById(GeneralUtil.findID("login_btn"));
		loginButton.setOnClickListener(this);
		
		userNameView = (TextView) findViewById(GeneralUtil.findID("user_name"));
		userTelView = (TextView) findViewById(GeneralUtil.findID("user_tel"));
		userScoreView = (TextView) findViewById(GeneralUtil.findID("user_score"));
		provinceView = (TextView) findViewById(GeneralUtil.findID("pro"));
		
		menuGrid = (NoTouchGridView) findViewById(GeneralUtil.findID("menu_grid"));
		menuAdapter = new BaseProductAdapter<HomeMenuItem>(this, GeneralUtil.findLayoutID("jfmall_user_center_menu_item_layout")
				, menuItems) {

			@Override
			public void initViews(int position, HomeMenuItem bean,	View convertView) {
				TextView itemText = (TextView) convertView.findViewById(GeneralUtil.findID("menu_item_text"));
				// Each item's icon is drawn above its label as the top compound drawable;
				// getItemRes also serves as the first argument to startActivity in onItemClick.
				itemText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(bean.getItemRes()), null, null);
				itemText.setText(bean.getItemName());
			}
		};
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(this);
	}
	
	/**
	 * Only the login button registers this listener, so any click opens the login window over the
	 * decor view, with this activity receiving its dismissal.
	 */
	@Override
	public void onClick(View v) {
		ModuleInterface.getInstance().showLoginWindow(this, getWindow().getDecorView(),this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView; Android throws once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_user_center_layout")); 
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	@Override
	public void onDismiss() {
		// Runs whenever the login window closes, including when the user backs out; only a
		// confirmed SDK login copies the token and starts the user fetch.
		boolean isLogin = ModuleInterface.getInstance().isLogin(this);
		if(isLogin){
			GlobalUtil.getInstance(this).token = ModuleInterface.getInstance().getToken(this);
			confirmUser(ModuleInterface.getInstance().getPhoneNumber(this));
		}
	}

	/**
	 * The progress dialog is shown on the calling thread and closed by the handler. The message
	 * always carries what=0, so the handler casts whatever UserDao returned to UserModel.
	 */
	public void confirmUser(final String phoneNumber) {
		ModuleInterface.getInstance().showProgressDialog(this, progressCallBack);
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.obj = userDao.confirmUser(phoneNumber);
				msg.what = 0;
				refreshTaskHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Items flagged needLogin open only when GlobalUtil has both is_login set and a non-null
		// user; otherwise a "noLogin" dialog shows the item's own hint, and its confirm button
		// reopens the login window through rightButtonClick.
		HomeMenuItem menuItem = menuItems.get(position);
		if(menuItem.isNeedLogin()){
			if(GlobalUtil.getInstance(this).is_login&&GlobalUtil.getInstance(this).user!=null){
				// Positions 2 and 3 pass a serviceName extra, "ICanExchangeWare" or "getLocalWare"
				// respectively; every other login-gated item starts without a bundle.
				if(position==2){
					Bundle bundle = new Bundle();
					bundle.putString("serviceName", "ICanExchangeWare");
					startActivity(menuItem.getItemRes(),menuItem.getmClass() ,bundle,this);
				}else if(position==3){
					Bundle bundle = new Bundle();
					bundle.putString("serviceName", "getLocalWare");
					startActivity(menuItem.getItemRes(),menuItem.getmClass() ,bundle,this);
				}else{
					startActivity(menuItem.getItemRes(),menuItem.getmClass() ,this);
				}
				
			}else{
				ModuleInterface.getInstance().showDialog
				(this, getString(menuItem.getNoLoginHint()), "取消", "确定", this,"noLogin",true,null);
			}
		}else{
			startActivity(menuItem.getItemRes(),menuItem.getmClass(), this);
		}
	}

	@Override
	public void rightButtonClick(String type) {
		if("noLogin".equals(type)){
			ModuleInterface.getInstance().showLoginWindow(this, getWindow().getDecorView(),this);
		}else if("vertionError".equals(type)){
			Toast.makeText(UserCenterActivity.this, "版本错误！", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void leftButtonClick(String type) {
	}
	
	@Override
	public void onResume() {
		// Runs on first show and after returning from any menu screen, so the header follows login
		// state that was changed elsewhere through GlobalUtil.
		super.onResume();
		if(GlobalUtil.getInstance(this).is_login&&GlobalUtil.getInstance(this).user!=null){
			user = GlobalUtil.getInstance(this).user;
			userTelView.setText(user.getUserMobile());
			userNameView.setText(user.getUserName());
			userScoreView.setText(user.getUserScore());
			provinceView.setText(user.getMobileProvinceName());
			noLoginLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
		}else{
			loginLayout.setVisibility(View.GONE);
			noLoginLayout.setVisibility(View.VISIBLE);
		}
	}

}
