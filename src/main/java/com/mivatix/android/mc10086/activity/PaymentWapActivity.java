/*
 * Opens a web payment page for a phone number and amount taken from the intent extras. onCreate
 * configures the WebView, shows a progress dialog and calls the fee-payable interface through
 * BusinessManager with callBack. A message with what 0 passed to dispatchMessage hands its reply
 * to handleFeepayable. When the reply carries a serial number, that method starts
 * PaymentHistoryService to record the payment, builds a signed query string and loads it after
 * baseUrl. Without a serial number it dismisses the progress dialog and shows an error dialog.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.service.PaymentHistoryService;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.feepayable.FeepayableInfoBean;
import com.mivatix.android.userdef.feepayable.FeepayableRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.StorageUtil;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

/**
 * 功能描述：充值网页界面
 */
public class PaymentWapActivity extends CommonActivity {

	/**
	 * 页面跳转定义
	 */
	private String baseUrl = AppConfig.followServer("https://pay.example/payment/wuxian_center.jsp?");
	

	/**
	 * Set only on the success path of handleFeepayable, just before the WebView loads it.
	 */
	private String fullUrl = null;

	private TextView messageView = null;

	private WebView webView = null; // 支付页面组件
	/**
	 * Comes from the "MONEY" extra and is used unchanged in the history service, the query string
	 * and the digest.
	 */
	private String money = null;

	/**
	 * 是否是自动充值
	 */
	private final boolean autoRecharge = false;

	/**
	 * Comes from the "PayPhoneNum" extra. It goes into the interface request, the history service,
	 * the mobile parameter and the digest.
	 */
	private String payPhoneNum = null;

	/**
	 * 异步处理引用
	 */
	PaymentWapHandler paymentHandler = null;


	/**
	 * 获取缴费对象返回
	 * 
	 * @param normalRetDataBean
	 */
	private void handleFeepayable(NormalRetDataBean normalRetDataBean) {
		try {
			FeepayableRetDataBean feepayableRetDataBean = (FeepayableRetDataBean) normalRetDataBean;
			String operiorNum = null;
			// A null reply leaves operiorNum null, so it takes the error branch below.
			if (feepayableRetDataBean != null) {
				operiorNum = feepayableRetDataBean.getOprnumb();
			}
			// An empty serial number also means failure. The bean's own message is shown, or
			// MSG5051 when the bean is null or its message is empty.
			if (operiorNum == null || "".equals(operiorNum)) {
				String errorMsg = "";
				if (feepayableRetDataBean != null) {
					errorMsg = feepayableRetDataBean.getMessage();
				}
				if (errorMsg == null || "".equals(errorMsg)) {
					errorMsg = MessageTable.getMessages().get("MSG5051");
				}
				ModuleInterface.getInstance().dismissProgressDialog();
				ModuleInterface.getInstance().showDialog(context,
						errorMsg, null,
						getResources().getString(R.string.common_close),
						dialogListener, null);
			} else {

				{
					// 启动交费历史记录插入服务
					Intent intent = new Intent(PaymentWapActivity.this,
							PaymentHistoryService.class);
					// The service gets the same phone, serial number and amount that go into the
					// payment URL.
					intent.putExtra("tel", payPhoneNum); // 手机号码
					intent.putExtra("opr",
							feepayableRetDataBean.getOprnumb());// 缴费序列号
					intent.putExtra("money", money);// 费用
					startService(intent);
				}

				String mini_key = "YOUR_PAYMENT_SIGN_KEY"; // 校验串生成因子
				// mc+sn+tel+money+mini_key 生成校验串ha

				String mc = "YOUR_MERCHANT_ID";
				String sn = feepayableRetDataBean.getOprnumb();// 交费对象返回的流水

				// 页面跳转
				StringBuffer url = new StringBuffer();
				// Parameters are appended in the order merc, sn, mobile, money; ha is added last
				// when the full URL is built.
				url.append("merc=" + mc + "&sn=");
				url.append(sn);// 流水
				url.append("&mobile=");
				url.append(payPhoneNum);// 手机号
				url.append("&money=");
				url.append(money);// 费用

				// The five values are joined with no separators before digesting. For example,
				// merchant M, serial S, phone P and amount 50 hash the string "MSP50" followed by
				// the key.
				String ha = StorageUtil.digest(mc + sn + payPhoneNum + money
						+ mini_key);

				// The query string is appended directly after baseUrl, with no separator added
				// here.
				this.fullUrl = this.baseUrl + url.toString() + "&ha=" + ha;

				// 页面跳转
				this.webView.loadUrl(fullUrl);
			}
		} catch (Exception e) {

		}
	}

	final void dispatchMessage(Message msg) {
		// Only what 0 is handled; any other message is ignored.
		switch (msg.what) {
		case 0:// 执行缴费查询接口
			if (msg.obj != null) {
				NormalRetDataBean normalRetDataBean = (NormalRetDataBean) msg.obj;
				handleFeepayable(normalRetDataBean);
			} else {
				handleFeepayable(null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentViewItem(R.layout.wap_layout);

		MC10086Application.getInstance().addActivity(this);

		final Bundle extras = getIntent().getExtras();

		// PayPhoneNum is read before extras is null-checked. Money falls back to "0" only when
		// extras is null; a missing MONEY key gives null.
		payPhoneNum = extras.getString("PayPhoneNum");
		DebugLog.debug("payPhoneNum:" + payPhoneNum);
		getUserInfo();
		if (extras != null) {
			money = extras.getString("MONEY");
		} else {
			money = "0";
		}
		setPageName("充值");

		this.webView = (WebView) findViewById(R.id.phone_payment_web);

		// 不支持缩放
		webView.getSettings().setSupportZoom(false);
		// 滚动条覆盖在内容区域内
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// 不保存用户密码与表单数据
		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);

		// Forces UTF-8 unless the default encoding is AUTOSELECT.
		if (!webView.getSettings().getDefaultTextEncodingName()
				.equals("AUTOSELECT")) {
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		webView.getSettings().setJavaScriptEnabled(true);

		// 显示进度窗口
		ModuleInterface.getInstance().showProgressDialog(this, null);
		// 处理WebView中的页面跳转
		webView.setWebViewClient(new PaymentWapWebViewClient(this));
		// 处理页面进度、对话框等
		webView.setWebChromeClient(new PaymentWapChromeClient(this));

		paymentHandler = new PaymentWapHandler(this, PaymentWapActivity.this);

		// 缴费查询接口
		FeepayableInfoBean feepayableInfoBean = new FeepayableInfoBean();
		feepayableInfoBean.setPhoneNum(payPhoneNum);
		feepayableInfoBean.setCodeValue(4701);
		feepayableInfoBean.setProvince_code(provinceid);// 省编码
		feepayableInfoBean.setCity_code(loc_city);// 市编码
		// These are static fields, so the values set here are seen by every later user of
		// BusinessManager unless something resets them.
		BusinessManager.showLoading = false;
		BusinessManager.showErrorDialog = false;
		BusinessManager.getInstance().executeInterface(this,
				PaymentWapActivity.class, feepayableInfoBean,
				null, callBack);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MC10086Application.getInstance().removeActivity(this);
		System.gc(); // 提醒系统及时回收
	}

	/**
	 * Field initializers run before onCreate, so callBack and dialogListener already exist when
	 * onCreate and handleFeepayable use them.
	 */
	ICallBack callBack = new PaymentWapCallBack(this);

	SDKDialogClickListener dialogListener = new PaymentWapDialogListener(this);

}
