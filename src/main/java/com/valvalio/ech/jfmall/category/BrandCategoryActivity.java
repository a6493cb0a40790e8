/*
 * Shows a list of brands for the user held in GlobalUtil, fetched through UserDao.getBrands on a
 * worker thread. loadBrands opens a progress dialog and starts loadTask, which replaces brandData
 * and posts a message to the main-thread handler. On success the handler rebuilds the adapter over
 * the new list and hides the refresh panel; on failure it toasts. The refresh button and the
 * dialog listener both call loadBrands again, and the cart button opens the shopping cart.
 */
package com.valvalio.ech.jfmall.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.UserDao;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.BrandListAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists brands for the current global user. Tapping a brand opens CategoryPartActivity with the
 * brand's name as the "name" extra.
 */
public class BrandCategoryActivity extends JFMallActivity{
	private static final int COLUMN_COUNT = 4;
	ListView brandList;
	BrandListAdapter brandAdapter;
	LinearLayout refreshLayout;
	TextView onCategoryView;
	Button refreshButton;
	Handler handler;
	private ImageView cartButton;
	ArrayList<HashMap<String, Object>> brandData;
	UserDao userDao = new UserDao();
	String brandName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_brand_category_activity"));
		super.onCreate(savedInstanceState);
		
		TextView commonTitle = (TextView) findViewById(GeneralUtil.findID("common_title")).findViewById(GeneralUtil.findID("titleText"));
		commonTitle.setText(GeneralUtil.findStringID("jfmall_brand_category"));
		brandList = (ListView) findViewById(GeneralUtil.findID("brand_category_list"));
		// A cache color hint of 0 (transparent) stops the list from painting a solid color behind
		// rows while scrolling.
		brandList.setCacheColorHint(0);
		brandData = new ArrayList<HashMap<String,Object>>();
		// The list only gets an adapter in the handler after a successful load, built over the
		// list that loadTask stored.
		brandAdapter = new BrandListAdapter(this, brandList,brandData);
		refreshLayout = (LinearLayout) findViewById(GeneralUtil.findID("refresh_category"));
		onCategoryView = (TextView) findViewById(GeneralUtil.findID("on_category"));
		refreshButton = (Button) findViewById(GeneralUtil.findID("refresh_button"));
		cartButton = (ImageView) findViewById(GeneralUtil.findID("shoppingcart_btn"));
		
		refreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadBrands();
			}
		});
		
		cartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(GeneralUtil.findLayoutID("jfmall_shopping_cart_activity"),ShoppingCartActivity.class,BrandCategoryActivity.this);
			}
		});
		
		brandList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				bundle.putString("name", (String)brandData.get(position).get("brand_name"));
				// The id check limits the launch to taps coming from brand_category_list.
				if(parent.getId() == GeneralUtil.findID("brand_category_list")){
					startActivity(GeneralUtil.findLayoutID("jfmall_category_part_activity"), CategoryPartActivity.class, bundle, BrandCategoryActivity.this);
				}
			}
		});
		
		// Assigned before the final loadBrands call, so loadTask finds this field set when it
		// posts. It closes the progress dialog for every code and does not read msg.obj; -1 shows
		// a fixed toast.
		handler =new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				ModuleInterface.getInstance().closeProgressDialog(BrandCategoryActivity.this);
				switch (msg.what) {
				case 0:
					// A fresh adapter is needed because loadTask swapped brandData for a new list
					// object, and an adapter built earlier still holds the old one.
					brandAdapter = new BrandListAdapter(BrandCategoryActivity.this, brandList,brandData);
					brandList.setAdapter(brandAdapter);
					refreshLayout.setVisibility(View.GONE);
					break;
				case -1:
					Toast.makeText(BrandCategoryActivity.this, "网络无法连接", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		};
		loadBrands();
	}
	
	Runnable loadTask = new Runnable() {
		
		@Override
		public void run() {
			// Runs off the main thread. A null result marks failure, and msg.obj is then
			// GlobalUtil.ERROR_MESSAGE when ERROR_TYPE ends in "error", or a fixed network text
			// otherwise.
			ArrayList<HashMap<String, Object>> brands = userDao.getBrands(GlobalUtil.getInstance(BrandCategoryActivity.this).user);
			android.os.Message msg = new Message();
			if(brands != null){
				// Reassigned on the worker thread and read by the handler only after the message
				// arrives.
				brandData = brands;
				msg.what = 0;
    			msg.obj = "";
			}else{
    			msg.what = -1;
    			if(GlobalUtil.ERROR_TYPE.endsWith("error")){
    				msg.obj = GlobalUtil.ERROR_MESSAGE;
    			}else{
    				msg.obj = "网络未连接";
    			}
    		}
			handler.sendMessage(msg);
		}
	};
	
	/**
	 * Confirming any dialog wired to this listener retries the load, whatever the type.
	 */
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {
		
		@Override
		public void rightButtonClick(String type) {
			loadBrands();
		}
		
		@Override
		public void leftButtonClick(String type) {
		}
	};
	
	OnProgressCancelCallBack progressListener = new OnProgressCancelCallBack() {
		
		@Override
		public void onCancel() {
			
		}
	};
	/**
	 * Each call opens the progress dialog and starts a fresh thread running loadTask.
	 */
	final void loadBrands() {
		ModuleInterface.getInstance().showProgressDialog(BrandCategoryActivity.this,progressListener);
		new Thread(loadTask).start();
	}
}
