/*
 * Shows brands as an image grid. loadBrands fetches BrandItem objects for the GlobalUtil user
 * through BrandDao on a worker thread, adds them to BrandService and signals the main-thread
 * handler with an empty message: 0 on success, -1 on failure. Success hides the refresh panel and
 * failure toasts. The grid adapter is built over brandService.getBrands(), and the click handler
 * looks the tapped position up in that same source. A tap then opens ProductListActivity with the
 * brand's id and name.
 */
package com.valvalio.ech.jfmall.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.dao.BrandDao;
import com.valvalio.ech.jfmall.entity.BrandItem;
import com.valvalio.ech.jfmall.product.ProductListActivity;
import com.valvalio.ech.jfmall.service.brand.BrandService;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NewBrandCategoryActivity extends JFMallActivity implements OnItemClickListener{
	GridView brandGrid;
	LinearLayout refreshLayout;
	TextView onCategoryView;
	Button refreshButton;
	/**
	 * Initialized with the activity instance on the main thread, so it runs on the main looper; it
	 * closes the progress dialog for any code before acting on what.
	 */
	Handler handler =new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			ModuleInterface.getInstance().closeProgressDialog(NewBrandCategoryActivity.this);
			switch (msg.what) {
			case 0:
				refreshLayout.setVisibility(View.GONE);
				break;
			case -1:
				Toast.makeText(NewBrandCategoryActivity.this, "网络无法连接", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	private ImageView cartButton;
	/**
	 * URL prefix from a string resource; each brand's logo file name is appended to it to form the
	 * image URL.
	 */
	String picAddress;
	BaseProductAdapter<BrandItem> brandAdapter;
	BrandDao brandDao = new BrandDao();
	BrandService brandService = new BrandService();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_category_brand_layout"));
		super.onCreate(savedInstanceState);
		picAddress = getString(GeneralUtil.findStringID("jfmall_pic_address_head"));
		((TextView) findViewById(GeneralUtil.findID("titleText"))).setText(GeneralUtil.findStringID("jfmall_brand_category"));
		brandGrid = (GridView) findViewById(GeneralUtil.findID("brand_category_list"));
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
					startActivity(GeneralUtil.findLayoutID("jfmall_shopping_cart_activity"),ShoppingCartActivity.class,NewBrandCategoryActivity.this);
			}
		});
		
		brandGrid.setOnItemClickListener(this);
		// Built once over brandService.getBrands(); loadBrands adds items to BrandService and does
		// not set a new adapter.
		brandAdapter = new BaseProductAdapter<BrandItem>(NewBrandCategoryActivity.this, GeneralUtil.findLayoutID("jfmall_category_brand_item_layout")
				, brandService.getBrands()) {

			@Override
			public void initViews(int position, BrandItem bean,	View convertView) {
				TextView brandName = (TextView) convertView.findViewById(GeneralUtil.findID("brand_category_name"));
				ImageView brandImg = (ImageView) convertView.findViewById(GeneralUtil.findID("brand_category_icon"));
				// Each cell's image gets full width and a fixed height from
				// jfmall_product_img_height, applied again on every bind.
				int height = getResources().getDimensionPixelSize(GeneralUtil.findDimenID("jfmall_product_img_height"));
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,height);
				brandImg.setLayoutParams(params);
				String brandname = bean.getWareBrandName();
				brandName.setText(brandname);
				String displayUrl = bean.getWareBrandLogFile();
				// A null or empty logo name skips the load and leaves the ImageView untouched.
				if(!TextUtils.isEmpty(displayUrl)){
					// ImageLoader loads asynchronously, using the shared display options from
					// GlobalUtil.
					ImageLoader.getInstance().displayImage(picAddress+displayUrl, brandImg, GlobalUtil.getInstance(NewBrandCategoryActivity.this).getImageOptions());
				}
			}
		};
		brandGrid.setAdapter(brandAdapter);
		
		loadBrands();
	}
	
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
	 * Each call starts a new thread. A null result from BrandDao counts as failure and sends -1
	 * with no message object.
	 */
	final void loadBrands() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<BrandItem> items = brandDao.getBrands(GlobalUtil.getInstance(NewBrandCategoryActivity.this).user);
					if(items!=null){
						// Results go into BrandService before the success message is sent, so they
						// are in place by the time the handler runs.
						brandService.addAll(items);
						handler.sendEmptyMessage(0);
					}else{
						handler.sendEmptyMessage(-1);
					}
				}
			}).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes the current BrandService list by grid position; "wareBrandId" and "title" are
		// the same extras CategoryActivity's brand tap passes to ProductListActivity.
		BrandItem item = brandService.getBrands().get(position);
		Bundle bundle = new Bundle();
		bundle.putString("wareBrandId", item.getWareBrandId());
		bundle.putString("title", item.getWareBrandName());
		startActivity(GeneralUtil.findLayoutID("jfmall_product_list_activity"),ProductListActivity.class,bundle, NewBrandCategoryActivity.this);
	}
}
