/*
 * Shows the products of one large category in a pull-up grid, with a paged strip of sub-kinds and
 * a popup listing the same kinds. Every load runs loadRunnable on a new thread. bigKindData holds
 * the products, the kinds, pageNo, pageNum and the isGetting flag, and that flag keeps a second
 * load from starting while one is in progress. Picking a kind resets pageNo to 1, sets categoryId
 * and reloads. Pulling up either moves to the next page or reports that there is nothing more.
 * onCreate reads the title and id from the intent, builds the views and starts the first load.
 */
package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.adapter.WareKindAdapter;
import com.valvalio.ech.jfmall.model.BigKindDataModel;
import com.valvalio.ech.jfmall.dao.BigKindDao;
import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.ScreenUtil;
import com.valvalio.ech.jfmall.view.viewPage.PagedView;
import com.valvalio.ech.jfmall.view.widget.KindPopupWindow;
import com.valvalio.ech.jfmall.view.widget.OnKindSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.Mode;
import com.handmark.pulltorefresh.library.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.OnRefreshListener2;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

public class BigKindWareShowActivity extends JFMallActivity implements View.OnClickListener, OnKindSelectListener, OnRefreshListener2, OnLastItemVisibleListener{
	private LayoutInflater inflater;
	/**
	 * popupHeight stays 0 until the first tap on the more button, by which time the title bar has
	 * been laid out and has a height.
	 */
	private int screenWidth, popupHeight;
	PullToRefreshGridView productGrid;
	RelativeLayout noInfoLayout;
	private RelativeLayout bigTitleLayout;
	LinearLayout selectLayout;
	PagedView selectList;
	private ImageView moreButton;
	BaseProductAdapter<SimpleProductItem> productAdapter;
	BigKindDao bigKindDao = new BigKindDao();
	BigKindDataModel bigKindData = new BigKindDataModel();
	WareKindAdapter kindAdapter; 
	String imageAddressHead;
	/**
	 * Cleared by selectKind once the user picks a kind.
	 */
	boolean firstLoad = true;
	/**
	 * Taken from bigKindData when the activity is built and shared with both the strip adapter and
	 * the popup.
	 */
	List<WareKindItem> wareKinds = bigKindData.getWareKindItems(); 
	/**
	 * Index of the highlighted kind; itemClick ignores taps on it.
	 */
	int selectedKindIndex = 0;
	private String title;
	private View popupView;
	private KindPopupWindow kindPopup;
	/**
	 * initialId comes from the intent extra "id" (0 if absent); categoryId is set by selectKind.
	 */
	double initialId, categoryId;
	Runnable loadRunnable = new LoadKindProductsTask(this);
	View.OnClickListener kindClickListener = new MoreButtonClickListener(this);	
	Handler loadHandler = new KindLoadHandler(this);
	OnProgressCancelCallBack progressCancelCallback = new KindProgressCancelListener(this);
	
	/**
	 * 初始化各个控件
	 */
	private void initViews() {
		TextView tv = (TextView) findViewById(GeneralUtil.findID("titleText"));
		tv.setText(title);
		this.productAdapter = new KindProductGridAdapter(this, BigKindWareShowActivity.this, GeneralUtil.findLayoutID("jfmall_activity_bigkind_item"), bigKindData.getProducts());
		this.kindAdapter = new WareKindAdapter(this, wareKinds, kindClickListener);
		this.noInfoLayout = (RelativeLayout) findViewById(GeneralUtil.findID("noinfo_layout"));
		this.productGrid = (PullToRefreshGridView)findViewById(GeneralUtil.findID("product_list"));
		// Only the pull-up gesture is enabled, and it is used for paging.
		this.productGrid.setMode(Mode.PULL_UP_TO_REFRESH);
		this.productGrid.setOnLastItemVisibleListener(BigKindWareShowActivity.this);
		this.productGrid.setOnRefreshListener(BigKindWareShowActivity.this);
		this.productGrid.setAdapter(productAdapter);
		this.productGrid.setOnItemClickListener(new KindProductItemClickListener(this));
		this.bigTitleLayout = (RelativeLayout) findViewById(GeneralUtil.findID("big_title"));	
		this.selectLayout = (LinearLayout) findViewById(GeneralUtil.findID("select_layout"));	
		this.selectList = (PagedView) findViewById(GeneralUtil.findID("select_list"));
		this.moreButton = (ImageView) findViewById(GeneralUtil.findID("more_btn"));
		this.moreButton.setOnClickListener(this);	
	}	
	
	//选中某一个分类
	final void selectKind(int selectId){
		// Ignored while a load is in progress, so page and category cannot change under a running
		// load.
		if(!bigKindData.isGetting){
			this.firstLoad = false;
			// A newly chosen kind starts again from page 1.
			bigKindData.pageNo = 1;
			this.categoryId = this.wareKinds.get(selectId).getKindID();
			loadProducts();
		}
	}	
	
	//根据指定条件进行分类搜索
	private void loadProducts(){
		// Each call starts a new thread running the same shared runnable.
		new Thread(loadRunnable).start();
	}
	
	public void itemClick(int position) {
		// Taps on the current kind, or any tap during a load, are ignored.
		if(selectedKindIndex != position && !bigKindData.isGetting){
			selectedKindIndex = position;
			selectKind(position);
			// All flags are cleared before one is set, so exactly one kind is shown as selected.
			for(WareKindItem item : wareKinds){
				item.setSelected(false);
			}
			wareKinds.get(position).setSelected(true);
			// The strip pages hold three kinds each, so position 7 scrolls to page 2.
			this.selectList.scrollToPage(position / 3);
			this.kindAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
		// On the first tap the height is screen height minus status bar minus title bar, and the
		// popup is built once; later taps reuse it.
		if(popupHeight <= 0){
			popupHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusHeight(this) - bigTitleLayout.getHeight();
			kindPopup = new KindPopupWindow(this, popupView, screenWidth, popupHeight, wareKinds, this);
		}
		if(kindPopup.isShowing()){
			kindPopup.dismiss();
		}else{
			// Anchored at x 0, directly below the status bar and the title bar.
			kindPopup.showAtLocation(moreButton, Gravity.NO_GRAVITY, 0, ScreenUtil.getStatusHeight(this) + bigTitleLayout.getHeight());
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_activity_bigkind_wareshow_layout"));		
		super.onCreate(savedInstanceState);
		this.inflater = LayoutInflater.from(this);
		// Inflated without a parent and handed to KindPopupWindow when it is first built.
		this.popupView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_bigkind_list_selest_layout"), null, false);
		this.screenWidth = ScreenUtil.getScreenWidth(this);
		this.imageAddressHead = this.getString(GeneralUtil.findStringID("jfmall_pic_address_head"));		
		this.title = getIntent().getStringExtra("title");
		this.initialId = getIntent().getDoubleExtra("id", 0D);
		initViews();
		loadProducts();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// kindPopup is null until the more button is first tapped, so Back falls through to
			// the default handling.
			if(kindPopup == null)
				ret = super.onKeyDown(keyCode, event);
			else{	
				// An open popup is closed and the key consumed, so Back does not leave the
				// activity.
				if (kindPopup.isShowing()) {
					kindPopup.dismiss();
					ret = true;
				} else {
					ret = super.onKeyDown(keyCode, event);
				}
			}
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onLastItemVisible() {
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {		
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if(this.bigKindData.isGetting){
			// While a load runs, the refresh spinner is stopped at once and no new load starts.
			ModuleInterface.getInstance().showToast(this, "正在加载.....", Toast.LENGTH_SHORT);
			refreshView.onRefreshComplete();
		}else{
			if(bigKindData.getProducts().size() > 0){
				// Example: pageNo 2 and pageNum 10 allow up to 20 products; 15 held means the last
				// page was short, so nothing more is loaded, while 20 held moves pageNo to 3 and
				// loads.
				if(bigKindData.getProducts().size() < bigKindData.pageNo * bigKindData.pageNum){
					// Both branches show the same message.
					if(bigKindData.pageNo == 1){
						ModuleInterface.getInstance().showToast(this, "没有更多相关礼品信息", Toast.LENGTH_SHORT);
					}else{
						ModuleInterface.getInstance().showToast(this, "没有更多相关礼品信息", Toast.LENGTH_SHORT);
					}
					refreshView.onRefreshComplete();
				}else{
					bigKindData.pageNo++;
					loadProducts();
				}
			}else{
				// An empty first page is retried; an empty list past page 1 ends the refresh with
				// a no-results message.
				if(bigKindData.pageNo == 1){
					loadProducts();
				}else{
					refreshView.onRefreshComplete();
					ModuleInterface.getInstance().showToast(this, "没有相关礼品信息", Toast.LENGTH_SHORT);	
				}
			}			
		}
	}

}
