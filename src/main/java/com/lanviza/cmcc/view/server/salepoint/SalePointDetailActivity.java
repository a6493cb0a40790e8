/*
 * Shows one service point's details. The intent supplies the id and a type flag, onCreate binds
 * the views, and SalePointDetailPresenter then loads the record and answers through the
 * SalePointDetalInf callbacks. setData fills the fields, shows or hides the nature and brand rows
 * by type, and lists the hotlines. Tapping a hotline asks for confirmation before placing the
 * call, and failures show a toast or dialog plus the load-error state.
 */
package com.lanviza.cmcc.view.server.salepoint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.salepoint.SalePointDetalDataRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.SalePointDetailPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.MyListView;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 终端营业点--详情
 */
public class SalePointDetailActivity extends UIDetailActivity implements AdapterView.OnItemClickListener, SalePointDetalInf {
	/** 名称布局 */
	private TextView name;
	/**地址布局 */
	private TextView address;
	/** 接机及时布局 */
	private TextView time;
	/**营业点性质布局 */
	private TextView nature;
	/**主营品牌布局 */
	private TextView brand = null;
	/**营业点性质布局,如果是自营点时将隐藏 */
	private View natureLayout;
	/** 电话号码列表布局 */
	private MyListView phoneNumberlLayoutList = null;
	/**主营品牌布局，如果是自营点时将隐藏 */
	private View brandLayout = null;
	/**标题 */
	private String pageName = AppConfig.Empty;
	/**业务ID */
	private String svcId = AppConfig.Empty;
	/**营业点或者自营点，值为0时为营业点 */
	private int type = 0;
	/**presenter层 */
	private SalePointDetailPresenter salePointDetailPresenter = null;
	
	/**
	 * 是否显示营业点性质和主营品牌
	 * @param isVisible  显示值为true，隐藏值为false。
	 */
	private void changeVisible(boolean isVisible) {
		// GONE rather than INVISIBLE, so the hidden rows take up no space in the layout.
		if (isVisible) {
			natureLayout.setVisibility(View.VISIBLE);
			brandLayout.setVisibility(View.VISIBLE);
		} else {
			natureLayout.setVisibility(View.GONE);
			brandLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化View试图
	 */
	private void initViews() {

		Intent it = getIntent();
		pageName = it.getStringExtra("title");
		// A missing extra defaults to 0, which takes the first title branch below.
		type = it.getIntExtra("type", 0);
		// There is no default here: without this extra, svcId is null and is passed to the
		// presenter as it is.
		svcId = it.getStringExtra("svcId");
		if (type == 0) {
			setPageName("终端售后点");
		} else {
			setPageName(getString(R.string.self_sale_point));
		}

		setContentViewItem(R.layout.activity_salepoint_detail);
		phoneNumberlLayoutList = (MyListView) findViewById(R.id.phonelist);
		natureLayout = findViewById(R.id.nature_layout);
		brandLayout = findViewById(R.id.brand_layout);

		name = (TextView) findViewById(R.id.sale_point_detail_name);
		address = (TextView) findViewById(R.id.sale_point_detail_address);//营业时间
		time = (TextView) findViewById(R.id.sale_point_detail_time);
		nature = (TextView) findViewById(R.id.sale_point_detail_nature);
		brand = (TextView) findViewById(R.id.sale_point_detail_brand);

		setShareBtnEnabled(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ModuleInterface.getInstance().showShareMenu(
						SalePointDetailActivity.this, AppConfig.Empty, AppConfig.Empty);
			}
		});
	}
	
	/**
	 * 电话号码显示
	 * @param phoneList  电话号码数组
	 */
	private void setPoneNumber(String[] phoneList) {
		// A new adapter is built on every call, so each setData replaces the whole hotline list,
		// and taps on it are handled by this activity's onItemClick.
		PhoneNumberAdapter numberAdapter = new PhoneNumberAdapter( this, phoneList);
		phoneNumberlLayoutList.setAdapter(numberAdapter);
		phoneNumberlLayoutList.setOnItemClickListener(this);
	}
	
	 /** 请求网络 */
	private void startLoadData() {
		salePointDetailPresenter.startLoadData(svcId,type);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before the presenter exists, so they are ready when it reports back. The
		// presenter must be created before startLoadData, which dereferences it.
		initViews();
		salePointDetailPresenter = new SalePointDetailPresenter(this);
		startLoadData();
	}
	
	@Override
	public void onFailureShowPage(String errorCode, String response) {
		
	}

	@Override
	public void onHttpFailure(String errorCode, String msg) {
		ModuleInterface.getInstance().showToast(this, "网络错误，请检查网络", Toast.LENGTH_LONG);
		showLoadError();
	}
	@Override
	public void onFailureShowDialog(String errorCode, String response) {
		// Only error codes that TipUtil does not classify as in-page get a dialog and the error
		// state; in-page codes are ignored here.
		if (TipUtil.getInstant().judgeType(errorCode) != TipUtil.INPAGE) {
			TipUtil.getInstant().showDialog(this, response);
			showLoadError();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
		final String ph = parent.getAdapter().getItem(postion).toString();
		// Entries equal to the dash placeholder after trimming cannot be dialled and are ignored.
		if (!ph.trim().equals("——")) {
			ModuleInterface.getInstance().showDialog(this,
					"尊敬的用户，您确认拨打服务热线?", "取消", "确认",
					new SDKDialogClickListener() {
						@Override
						public void leftButtonClick(String message) {
						}

						@Override
						public void rightButtonClick(String message) {

							// ACTION_CALL dials at once without opening the dialer and needs the
							// CALL_PHONE permission; the dialog above is the only confirmation.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + ph));
							startActivity(intent);

						}
					}, AppConfig.Empty, true,null);
		}
	}
	
	@Override
	public void setData(Object data) {
		SalePointDetalDataRes response = (SalePointDetalDataRes) data;
		name.setText(response.getSvcName());
		address.setText(response.getShopHours());
		time.setText(response.getSvcAddr());
		// Only the two type constants are handled. Any other value leaves the nature and brand
		// rows in their layout-default visibility but still fills the hotlines.
		if (type == SalePointActivity.SALEPOINT) {
			// An svcType of "0" means repair centre; every other value means pickup point.
			if (response.getSvcType().equals("0")) {
				nature.setText("维修中心");
			} else {
				nature.setText("接机点");
			}
			brand.setText(response.getBrandInfo());
			changeVisible(true);
		} else if (type == SalePointActivity.SELFSALEPOINT) {
			changeVisible(false);
		}
		
		setPoneNumber(response.getHotline());
		showPage();
		
	}
}
