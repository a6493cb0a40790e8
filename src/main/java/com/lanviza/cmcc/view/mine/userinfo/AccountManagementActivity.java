package com.lanviza.cmcc.view.mine.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfo;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mine.userinfo.AccountManagementPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;

/**
 * 账户管理：号码、品牌、星级与积分，进入修改个人信息和修改密码
 */
public class AccountManagementActivity extends UIDetailActivity implements AccountManagementInf {

	private AccountManagementPresenter presenter = null;
	/** The account's contact details of the last query, which the change page starts from. */
	private UserInfo userInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.account_management);
		setPageName(getResources().getString(R.string.account_management));
		((TextView) findViewById(R.id.account_phone)).setText(AppConfig.userPhoneNo);
		((TextView) findViewById(R.id.account_brand)).setText(AppConfig.brand);
		findViewById(R.id.account_change_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("userInfo", userInfo);
				PageUtil.getInstance().startActivity(mContext, ChangeUserInfoActivity.class, bundle);
			}
		});
		findViewById(R.id.account_change_password).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageUtil.getInstance().startActivity(mContext, ChangePasswordActivity.class);
			}
		});
		presenter = new AccountManagementPresenter(this, this);
		presenter.getTotalPoints();
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.getUserInfo(); // again after a change
	}

	@Override
	public void setUserInfo(Object obj) {
		UserInfoResBean bean = (UserInfoResBean) obj;
		if (bean != null && bean.getUserInfo() != null) {
			userInfo = bean.getUserInfo();
			((TextView) findViewById(R.id.account_level)).setText(bean.getUserInfo().getStarLevel());
		}
		showPage();
	}

	@Override
	public void setTotalPoints(Object obj) {
		UserInfoResBean bean = (UserInfoResBean) obj;
		if (bean != null && bean.getUserInfo() != null) {
			((TextView) findViewById(R.id.account_points)).setText(bean.getUserInfo().getPointValue());
		}
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		showLoadError(msg);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		if (TipUtil.getInstant().judgeType(this, code, msg) == TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		showNoData();
	}
}
