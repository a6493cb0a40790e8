/*
 * Loads and shows one order's details for the signed-in user; the order is named by the "id" extra
 * of the launching intent. onCreate binds the receiver and detail containers and sets the title.
 * It then creates OrderDetailHandler, binds the remaining views in initViews, and finally starts
 * OrderDetailLoadThread behind an SDK progress dialog. The handler, SDK callback, dialog listener,
 * progress listener and refresh task are separate classes, each given this activity. detailArray,
 * params and product are fields that those helpers can reach, and openProductDetail forwards
 * product to the product detail screen.
 */
package com.valvalio.ech.jfmall.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class OrderDetailActivity extends JFMallActivity {

	ScrollView scrollView;
	RelativeLayout errorLayout;
	private Button retryButton;

	LinearLayout receiverLayout;
	TextView addressText, orderIdText, timeText, totalPriceText, deliverText,
			invoiceText, receiverNameText, receiverPhoneText;
	LinearLayout invoiceLayout;

	String orderId;
	String orderStatus;

	LinearLayout detailList;
	JSONArray detailArray;
	/**
	 * Created empty in initViews, so it stays null until initViews has run.
	 */
	Map<String, Object> params;
	ProductModel product;

	UserModel user;
	Handler handler;

	/**
	 * These four collaborators are built at construction time, before onCreate, and each holds a
	 * reference to this activity.
	 */
	ICallBack callBack = new OrderDetailCallBack(this);
	SDKDialogClickListener dialogListener = new OrderDetailDialogHandler(this);
	OnProgressCancelCallBack progressCancelCallBack = new OrderDetailProgressHandler(
			this);
	Runnable refreshRunnable = new OrderDetailRefreshTask(this);

	/**
	 * Binds the scroll, error, price, invoice and receiver views and wires the retry button, then
	 * creates params.
	 */
	private void initViews() {
		scrollView = (ScrollView) findViewById(GeneralUtil
				.findID("order_detail_scrollview"));
		errorLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("inter_error_layout"));
		retryButton = (Button) findViewById(GeneralUtil
				.findID("retry_button"));
		orderIdText = (TextView) findViewById(GeneralUtil
				.findID("order_id_content"));
		timeText = (TextView) findViewById(GeneralUtil
				.findID("order_detail_time_content"));
		totalPriceText = (TextView) findViewById(GeneralUtil
				.findID("order_detail_totalPrice_content"));
		deliverText = (TextView) findViewById(GeneralUtil
				.findID("order_deliver"));
		invoiceLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("order_detail_invoice_layout"));
		invoiceText = (TextView) findViewById(GeneralUtil
				.findID("order_detail_invoice"));
		receiverNameText = (TextView) findViewById(GeneralUtil
				.findID("order_receiver_name"));
		receiverPhoneText = (TextView) findViewById(GeneralUtil
				.findID("order_receiver_telephone"));
		addressText = (TextView) findViewById(GeneralUtil
				.findID("customer_addr"));

		retryButton.setOnClickListener(new RetryClickListener(this));
		params = new HashMap<String, Object>();
	}

	/**
	 * Puts the current product field into the bundle under "product"; if product is still null,
	 * the extra is stored as null. The base class's startActivity overload also receives the
	 * detail layout id.
	 */
	final void openProductDetail() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		startActivity(
				GeneralUtil.findLayoutID("jfmall_product_detail_activity"),
				ProductDetailActivity.class, bundle, this);
	}

	public void loadDataThread() {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new OrderDetailLoadThread(this).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_order_detail"));
		super.onCreate(savedInstanceState);

		receiverLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("receiver_infos"));
		detailList = (LinearLayout) findViewById(GeneralUtil
				.findID("order_detail_list"));
		TextView t = (TextView) findViewById(
				GeneralUtil.findID("order_detail_title")).findViewById(
				GeneralUtil.findID("titleText"));
		t.setText(GeneralUtil.findStringID("jfmall_order_detail"));

		user = GlobalUtil.getInstance(this).user;
		// getStringExtra returns null when the launcher did not supply "id".
		orderId = getIntent().getStringExtra("id");

		// handler is created first, then initViews creates params, and only then does loading
		// start, so both exist before the load thread runs.
		handler = new OrderDetailHandler(this);
		initViews();
		loadDataThread();
	}

}
