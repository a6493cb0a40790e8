package com.lanviza.cmcc.view.mine.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfo;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mine.userinfo.ChangeUserInfoPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 修改个人信息页面：联系电话、邮箱、邮编、地址
 */
public class ChangeUserInfoActivity extends UIDetailActivity implements ChangeUserInf {

	private ChangeUserInfoPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.change_userinfo);
		setPageName(getResources().getString(R.string.change_userinfo));
		showPage();
		presenter = new ChangeUserInfoPresenter(this);
		UserInfo info = (UserInfo) getIntent().getSerializableExtra("userInfo");
		if (info != null) { // the fields the user leaves are sent as they are
			((EditText) findViewById(R.id.userinfo_usernum)).setText(info.getUserNum());
			((EditText) findViewById(R.id.userinfo_email)).setText(info.getEmail());
			((EditText) findViewById(R.id.userinfo_zipcode)).setText(info.getZipCode());
			((EditText) findViewById(R.id.userinfo_address)).setText(info.getUserAdd());
		}
		findViewById(R.id.userinfo_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.changeUserInfo(text(R.id.userinfo_usernum), text(R.id.userinfo_email),
						text(R.id.userinfo_zipcode), text(R.id.userinfo_address));
			}
		});
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	@Override
	public void onSucceed() {
		ModuleInterface.getInstance().showToast(this, getString(R.string.change_userinfo_succeed), Toast.LENGTH_LONG);
		finish();
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		ModuleInterface.getInstance().showToast(this, msg, Toast.LENGTH_LONG);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		TipUtil.getInstant().judgeType(this, code, msg);
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		showNoData();
	}
}
