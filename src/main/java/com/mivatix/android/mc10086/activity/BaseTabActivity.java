package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

/**
 * 功能描述：主界面各标签页(及积分商城首页)的父类Activity：BaseActivity加标题栏
 */
public class BaseTabActivity extends BaseActivity {

	private LinearLayout contentView;// 内容布局
	private Button btnLeft;// 左侧按钮
	private TextView titleUser;// 标题：登录号码
	private TextView btnRight_prov;// 右侧省份按钮
	/** 左侧按钮上的未读提示 **/
	protected ImageView img_left_btn;
	/** 上次登录时间 **/
	protected TextView login_data_time;
	protected RelativeLayout btnRight_rel;// 右侧按钮布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_tab_activity);
		btnLeft = (Button) findViewById(R.id.title_menu);
		img_left_btn = (ImageView) findViewById(R.id.img_left_btn);
		titleUser = (TextView) findViewById(R.id.title_user);
		login_data_time = (TextView) findViewById(R.id.login_data_time);
		btnRight_rel = (RelativeLayout) findViewById(R.id.btnRight_rel);
		btnRight_prov = (TextView) findViewById(R.id.title_shengshi);
		contentView = (LinearLayout) findViewById(R.id.contentView);
	}

	/**
	 * 获取内容布局(供子类调用)
	 */
	public LinearLayout getContentView() {
		return contentView;
	}

	/**
	 * 添加内容布局
	 */
	protected void setContentViewItem(int id) {
		View view = LayoutInflater.from(this).inflate(id, null);
		contentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		showPage();
	}

	/**
	 * 显示页面正常数据
	 */
	protected void showPage() {
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * 标题显示登录号码，未登录时显示"未登录"
	 */
	protected void showUserLoginView() {
		getUserInfo();
		titleUser.setText(islogin ? user_phoneNum : getString(R.string.mivatix_not_login));
		if (!islogin) {
			login_data_time.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示上次登录时间(设置中可关闭)
	 */
	protected void showLoginTime() {
		getUserInfo();
		boolean show = islogin && preferences.getBoolean("is_show_login_time", true) && !"".equals(loginTime);
		login_data_time.setText(getString(R.string.mivatix_login_time, loginTime));
		login_data_time.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 左侧按钮显示为图片
	 */
	protected void showtitlebtnLeftWithImg(int resId, OnClickListener listener) {
		btnLeft.setText("");
		btnLeft.setBackgroundResource(resId);
		btnLeft.setOnClickListener(listener);
		btnLeft.setVisibility(View.VISIBLE);
	}

	/**
	 * 右侧按钮显示省份名称
	 */
	protected void showtitlebtnRightProv(String provName, OnClickListener listener) {
		btnRight_prov.setText(provName);
		btnRight_prov.setOnClickListener(listener);
		btnRight_rel.setVisibility(View.VISIBLE);
	}

	protected void hideTitlebtnRight() {
		btnRight_rel.setVisibility(View.GONE);
	}
}
