/*
 * Shows one category's parts in an expandable list titled with the "name" extra, and keeps the
 * "id" and serialized "user" extras in fields. loadParts opens a progress dialog and runs partTask
 * on a new thread, which posts a message to the handler. Code 0 sets a PartListAdapter on the list
 * and -1 shows a network toast, both closing the dialog. Tapping any child opens
 * ProductDetailActivity without extras, and the cart button opens the shopping cart.
 */
package com.valvalio.ech.jfmall.category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.PartListAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryPartActivity extends JFMallActivity {
	String categoryId;
	HashMap<String, Object> selectedItem;
	ExpandableListView partList;
	PartListAdapter partAdapter;
	Handler handler;
	String selectedName;
	UserModel user;
	
	private ImageView cartButton;
	
	private TextView titleView;
	
	private String categoryName;
	
	/**
	 * partTask posts to the handler field, so this must not run before onCreate assigns it;
	 * onCreate calls it after that assignment.
	 */
	private void loadParts() {
			ModuleInterface.getInstance().showProgressDialog(CategoryPartActivity.this,progressListener);
			new Thread(partTask).start();
	}
	
	Runnable partTask = new Runnable() {
		@Override
		public void run() {
			ArrayList<HashMap<String, Object>> brands = null;
			android.os.Message msg = new Message();
			if(brands != null){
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
	 * Confirming any dialog using this listener reruns loadParts, whatever the type.
	 */
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {
		
		@Override
		public void rightButtonClick(String type) {
				loadParts();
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
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_category_part_activity"));
		super.onCreate(savedInstanceState);
		
		Intent intent= getIntent();
		// CategoryActivity passes both "name" and "id", but BrandCategoryActivity passes only
		// "name", so categoryId is null when opened from a brand.
		categoryName = intent.getStringExtra("name");
		categoryId = intent.getStringExtra("id");
		titleView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleView.setText(categoryName);
		// Neither CategoryActivity nor BrandCategoryActivity puts a "user" extra, so this is null
		// when opened from them.
		user = (UserModel)getIntent().getSerializableExtra("user");
		
		partList = (ExpandableListView) findViewById(GeneralUtil.findID("category_list"));
        cartButton = (ImageView)findViewById(GeneralUtil.findID("shoppingcart_btn"));
        
        partList.setOnChildClickListener(new OnChildClickListener() {
        	@Override
        	public boolean onChildClick(ExpandableListView parent, View v,
        			int groupPosition, int childPosition, long id) {
        		startActivity(GeneralUtil.findLayoutID("jfmall_home_product_detail_activity"),ProductDetailActivity.class, CategoryPartActivity.this);
        		// Returning false tells ExpandableListView that the click was not consumed.
        		return false;
        	}
		});
        
        cartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(GeneralUtil.findLayoutID("jfmall_shopping_cart_activity"),ShoppingCartActivity.class,CategoryPartActivity.this);
			}
		});
        
        // Created on the main thread inside onCreate, so partTask's messages are handled on the UI
        // thread; codes other than 0 and -1 leave the progress dialog open.
        handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					ModuleInterface.getInstance().closeProgressDialog(CategoryPartActivity.this);
					partAdapter = new PartListAdapter(CategoryPartActivity.this, null);
					partList.setAdapter(partAdapter);
					break;
				case -1:
					ModuleInterface.getInstance().closeProgressDialog(CategoryPartActivity.this);
					Toast.makeText(CategoryPartActivity.this, "网络无法连接", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		};
		
		loadParts();
	}
}
