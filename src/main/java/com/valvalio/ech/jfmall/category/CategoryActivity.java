/*
 * Shows two tabbed lists: categories for the GlobalUtil user, and brands from getAPPBrands. Two
 * buttons switch between them by toggling visibility and selected state. Each list is filled by a
 * Runnable on its own thread, which stores the DAO result in categoryData or brandData and posts
 * to the main-thread handler: 0 rebuilds the category adapter, 1 rebuilds the brand adapter, and
 * -1 toasts. onCreate loads only categories; brands load through the "brand" dialog action. A
 * category tap opens CategoryPartActivity with the category's name and id, and a brand tap opens
 * ProductListActivity with the brand's id and title.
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
import com.valvalio.ech.jfmall.product.ProductListActivity;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.BrandListAdapter;
import com.valvalio.ech.jfmall.view.CategoryListAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryActivity extends JFMallActivity{
	/**
	 * Both lists sit on one screen; the tab buttons make one visible and hide the other.
	 */
	ListView categoryList,brandList;
	CategoryListAdapter categoryAdapter;
	BrandListAdapter brandAdapter;
	LinearLayout refreshLayout;
	TextView onCategoryView;
	Button refreshButton;
	Button categoryButton1;
	Button categoryButton2;
	Handler handler;
	private ImageView cartButton;

	/**
	 * 品类名称
	 */
	String selectedName;
	/**
	 * The load tasks replace these lists wholesale, so the handler rebuilds adapters instead of
	 * notifying the old ones.
	 */
	ArrayList<HashMap<String, Object>> categoryData,brandData;
	
	UserDao userDao = new UserDao();
	private TextView titleView;
	
	/**
	 * 加载品类
	 */
	Runnable categoryTask = new Runnable() {
		
		@Override
		public void run() {
			// A null result from getCategories means failure. msg.obj then holds
			// GlobalUtil.ERROR_MESSAGE if ERROR_TYPE ends in "error", or a fixed text otherwise,
			// though the handler shows its own toast text.
			ArrayList<HashMap<String, Object>> categories = userDao.getCategories(GlobalUtil.getInstance(CategoryActivity.this).user);
			android.os.Message msg = new Message();
			if(categories != null){
				categoryData = categories;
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
	 * 加载品牌
	 */
	Runnable brandTask = new Runnable() {
		
		@Override
		public void run() {
			// Unlike the category query, getAPPBrands takes no user; success uses what=1 so the
			// handler can tell which list to rebuild.
			ArrayList<HashMap<String, Object>> brands = userDao.getAPPBrands();
			android.os.Message msg = new Message();
			if(brands != null){
				brandData = brands;
				msg.what = 1;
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
	
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {
		
		@Override
		public void rightButtonClick(String type) {
			// "auth" reloads categories. "brand" reloads brands only if the brand tab was already
			// visible; the tab is then shown, the refresh panel is hidden and the category tab is
			// selected by a simulated click, so the screen lands on categories either way.
			if("auth".equals(type)){
				loadCategories();
			}else if("brand".equals(type)){
				if(categoryButton2.getVisibility() == View.VISIBLE){
					loadBrands();
				}
				categoryButton2.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				categoryButton1.performClick();
			}
			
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
	
	final void loadCategories(){
		ModuleInterface.getInstance().showProgressDialog(CategoryActivity.this,progressListener);
		new Thread(categoryTask).start();
	}
	
	final void loadBrands() {
		ModuleInterface.getInstance().showProgressDialog(CategoryActivity.this,progressListener);
		new Thread(brandTask).start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_category_activity"));
		super.onCreate(savedInstanceState);
		categoryData = new ArrayList<HashMap<String,Object>>();
		brandData = new ArrayList<HashMap<String,Object>>();
		categoryList = (ListView) findViewById(GeneralUtil.findID("category_list"));
		brandList = (ListView) findViewById(GeneralUtil.findID("category_brand_list"));
		categoryAdapter = new CategoryListAdapter(this, categoryData);
		brandAdapter = new BrandListAdapter(this, brandList,brandData);
		titleView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleView.setText(GeneralUtil.findStringID("jfmall_category"));
		refreshLayout = (LinearLayout) findViewById(GeneralUtil.findID("refresh_category"));
		onCategoryView = (TextView) findViewById(GeneralUtil.findID("on_category"));
		refreshButton = (Button) findViewById(GeneralUtil.findID("refresh_button"));
		categoryButton1 = (Button) findViewById(GeneralUtil.findID("category_button1"));
		categoryButton2 = (Button) findViewById(GeneralUtil.findID("category_button2"));
		// The category tab starts selected, matching the category load that onCreate starts.
		categoryButton1.setSelected(true);
		cartButton = (ImageView) findViewById(GeneralUtil.findID("shoppingcart_btn"));
		
		categoryButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击品类
				categoryList.setVisibility(View.VISIBLE);
				brandList.setVisibility(View.GONE);
				categoryButton1.setSelected(true);
				categoryButton2.setSelected(false);
			}
		});
		
		categoryButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击品牌
				brandList.setVisibility(View.VISIBLE);
				categoryList.setVisibility(View.GONE);
				categoryButton2.setSelected(true);
				categoryButton1.setSelected(false);
			}
		});
		
		refreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//点击刷新
				loadCategories();
			}
		});
		// Assigned before the loadCategories call at the end of onCreate, so worker threads find
		// it set. The dialog closes for every code, and the -1 toast uses fixed text without
		// reading msg.obj.
		handler =new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				ModuleInterface.getInstance().closeProgressDialog(CategoryActivity.this);
				switch (msg.what) {
				case 0:
					//品类
					categoryAdapter = new CategoryListAdapter(CategoryActivity.this, categoryData);
					categoryList.setAdapter(categoryAdapter);
					// Only success hides the refresh panel; after a failure it stays as it was, so
					// the refresh button remains reachable.
					refreshLayout.setVisibility(View.GONE);
					break;
				case 1:
					//品牌
					brandAdapter = new BrandListAdapter(CategoryActivity.this, brandList,brandData);
					brandList.setAdapter(brandAdapter);
					refreshLayout.setVisibility(View.GONE);
					break;
				case -1:
					//网络错误
					Toast.makeText(CategoryActivity.this, "网络无法连接", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		};
		
		categoryList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//品类点击
				selectedName = (String)categoryData.get(position).get("categoryName");
				String categoryId = (String)categoryData.get(position).get("categoryId");
				// The parent id check limits this to category_list; "name" and "id" are the keys
				// CategoryPartActivity reads.
				if(parent.getId() == GeneralUtil.findID("category_list")){
					Bundle bundle = new Bundle();
					bundle.putString("name", selectedName);
					bundle.putString("id", categoryId);
					startActivity(GeneralUtil.findLayoutID("jfmall_category_part_activity"), CategoryPartActivity.class,bundle, CategoryActivity.this);
				}
			}
		});
		
		brandList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// ProductListActivity receives "wareBrandId" and "title", the same keys
				// NewBrandCategoryActivity uses.
				bundle.putString("wareBrandId", (String)brandData.get(position).get("brandId"));
				bundle.putString("title", (String)brandData.get(position).get("brandName"));
				if(parent.getId() == GeneralUtil.findID("category_brand_list")){
					startActivity(GeneralUtil.findLayoutID("jfmall_product_list_activity"),ProductListActivity.class,bundle, CategoryActivity.this);
				}
			}
		});
		
		cartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(GeneralUtil.findLayoutID("jfmall_shopping_cart_activity"),ShoppingCartActivity.class,CategoryActivity.this);
			}
		});
		
		// Only categories load at startup, and the refresh button also reloads only categories.
		loadCategories();
	}
}
