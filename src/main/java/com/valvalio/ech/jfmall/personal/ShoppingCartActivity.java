/*
 * Shows the signed-in user's shopping cart and lets them select, delete and re-quantify items,
 * each server action running on its own thread behind a progress dialog. cartItems and
 * checkedStates are read and written at the same index, and loops over them stop at itemCount;
 * selectedCount and totalIntegral hold the figures shown in the bottom bar. onCreate wires the
 * views and listeners, then calls loadCartData for the first load. When the login window closes,
 * onDismiss rechecks the signed-in phone number and either confirms the user, returns to the main
 * activity or reloads an empty cart.
 */
package com.valvalio.ech.jfmall.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.ProductDetailActivityDao;
import com.valvalio.ech.jfmall.dao.ShoppingCartDao;
import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.NumChangeListener;
import com.valvalio.ech.jfmall.utils.NumberDialogHelper;
import com.valvalio.ech.jfmall.view.ShoppingCartAdapter;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressWarnings("deprecation")
public class ShoppingCartActivity extends JFMallActivity implements View.OnClickListener, OnLoginWindowDismissListener{
	LinearLayout refreshLayout, emptyLayout, editLayout;
	RelativeLayout titleRightLayout;
	private RelativeLayout confirmLayout, cleanLayout;
	Button refreshButton, deleteButton;
	ShoppingCartAdapter cartAdapter;
	ListView cartList;
	TextView selectNumText, selectPriceText;
	CheckBox selectBox;
	/**
	 * selectedCount and totalIntegral feed selectNumText and selectPriceText; itemCount bounds
	 * every loop over cartItems and checkedStates, so it must not exceed the size of either list.
	 */
	int selectedCount, itemCount, totalIntegral; 
	boolean isLoading;
	String pendingMessage;
	ShoppingCartDao cartDao;
	ProductDetailActivityDao productDetailDao;
	ArrayList<SimpleProductModel> cartItems = new ArrayList<SimpleProductModel>();
	/**
	 * One checked flag per cart row, at the same index as the row in cartItems; getState hands out
	 * this same list object.
	 */
	List<Boolean> checkedStates = new ArrayList<Boolean>();
	boolean editMode = false;
	Handler updateHandler;
	/**
	 * These three listeners are built once with this activity and reused for every progress
	 * dialog, SDK dialog and quantity dialog.
	 */
	OnProgressCancelCallBack progressCancelCallback = new CartProgressCancelListener(this);
	SDKDialogClickListener dialogClickListener = new CartDialogClickListener(this);
	NumChangeListener numChangeListener = new CartNumChangeListener(this);
	
	//加载购物车内容
	final void loadCartData(){
		// The list and both bars are hidden while loading, and the counters are zeroed so totals
		// from an earlier load are not carried over.
		this.refreshLayout.setVisibility(View.GONE);
		this.editLayout.setVisibility(View.GONE);
		this.cartList.setVisibility(View.GONE);
		this.selectedCount = 0;
		this.totalIntegral = 0;
		ModuleInterface.getInstance().showProgressDialog(ShoppingCartActivity.this, progressCancelCallback);
		// The DAO is created lazily and then shared by loading, quantity changes and deletion.
		if(cartDao == null){
			cartDao = new ShoppingCartDao();
		}
		// Each call starts a separate thread, so the UI thread is not blocked while the cart is
		// fetched.
		new LoadCartThread(ShoppingCartActivity.this).start();
	}	
	
	//更改商品的选购数量
	final void changeProductNum(int selectId, int num){
		ModuleInterface.getInstance().showProgressDialog(ShoppingCartActivity.this, progressCancelCallback);
		if(cartDao == null){
			cartDao = new ShoppingCartDao();
		}
		// The row id and the new quantity are handed to the thread, which does the update off the
		// UI thread.
		new ChangeProductNumThread(ShoppingCartActivity.this, selectId, num).start();			
	}
	
	//删除购物车中的商品
	private void deleteCartItems(JSONArray ids){
		ModuleInterface.getInstance().showProgressDialog(ShoppingCartActivity.this, progressCancelCallback);
		if(cartDao == null){
			cartDao = new ShoppingCartDao();
		}
		new DeleteCartItemsThread(ShoppingCartActivity.this, ids).start();	
	}	
	
	//删除选中的商品
	final void deleteSelectedItems(){
		JSONArray ids = new JSONArray();
		// Example: with flags true, false, true the cart ids of rows 0 and 2 are sent; if no row
		// is checked, an empty array is still passed on.
		for(int i = 0;i < itemCount;i ++){
			if(checkedStates.get(i)){
				ids.put(cartItems.get(i).getProduct_cartId());				
			}
		}
		deleteCartItems(ids);
	}
	
	//全部清空
	final void deleteAllItems(){
		JSONArray ids = new JSONArray();
		// Collects the cart id of every row, ignoring checkedStates.
		for(int i = 0;i < itemCount;i ++){
			ids.put(cartItems.get(i).getProduct_cartId());
		}
		deleteCartItems(ids);
	}
		
	/**
	 * Confirms the user by phone number through ProductDetailActivityDao on a background thread;
	 * onDismiss calls it when the mall has no logged-in user.
	 */
	public void confirmUser(String mobileNo) {
		ModuleInterface.getInstance().showProgressDialog(ShoppingCartActivity.this, progressCancelCallback);
		if(productDetailDao == null){
			productDetailDao = new ProductDetailActivityDao();
		}
		new ConfirmUserThread(ShoppingCartActivity.this, mobileNo).start();
	}
	
	/**
	 * Returns the field itself, so changes made through it are seen by this activity's loops.
	 */
	public List<Boolean> getState(){
		return checkedStates;
	}
	
	/**
	 * 全选或取消全选回调
	 */
	public void onClick(View v) {
		// The checkbox state after the tap decides the branch: checked selects every row,
		// unchecked clears every row.
		if (selectBox.isChecked()) {
			// Reset before summing so that repeated taps do not add onto the old total.
			this.totalIntegral = 0;
			this.selectedCount = this.itemCount;
			for (int i = 0; i < itemCount; i++) {
				checkedStates.set(i, true);
				// Example: rows worth 100 × 2 and 50 × 1 give totalIntegral 250 and selectedCount
				// 2.
				totalIntegral += cartItems.get(i).getCurrentIntegral()
						* cartItems.get(i).getProduct_num();
			}
			cartAdapter.notifyDataSetChanged();
		} else {
			for (int i = 0; i < itemCount; i++) {
				checkedStates.set(i, false);
			}
			this.totalIntegral = 0;
			this.selectedCount = 0;
			cartAdapter.notifyDataSetChanged();
		}
		// Both branches end here so the bottom bar always shows the figures just computed.
		this.selectPriceText.setText(String.valueOf(totalIntegral));
		this.selectNumText.setText(String.valueOf(selectedCount));
	}
	
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView adds the content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"));
		super.onCreate(savedInstanceState);
		
		TextView tv = (TextView) findViewById(GeneralUtil.findID("titleText"));
		tv.setText(GeneralUtil.findStringID("jfmall_shoppingCart"));
		
		this.emptyLayout = (LinearLayout) findViewById(GeneralUtil.findID("txtNoShopping"));
		this.cartList = (ListView) findViewById(GeneralUtil.findID("shoppingcart_list"));
		this.titleRightLayout = (RelativeLayout) findViewById(GeneralUtil.findID("titleBtnRight_rel"));
		this.deleteButton = (Button) findViewById(GeneralUtil.findID("titleRightButton"));
		deleteButton.setBackgroundDrawable(getResources().getDrawable(GeneralUtil.findDrawableID("jfmall_collection_delete_btn")));
		this.titleRightLayout.setVisibility(View.VISIBLE);
		this.editLayout = (LinearLayout) findViewById(GeneralUtil.findID("edit_layout"));
		this.confirmLayout = (RelativeLayout) findViewById(GeneralUtil.findID("confirm_btn"));
		this.cleanLayout = (RelativeLayout) findViewById(GeneralUtil.findID("clean_btn"));
		this.selectNumText = (TextView) findViewById(GeneralUtil.findID("select_num"));
		this.selectBox = (CheckBox) findViewById(GeneralUtil.findID("select_box"));
		this.selectPriceText = (TextView) findViewById(GeneralUtil.findID("select_pro_price"));
		this.refreshButton = (Button) findViewById(GeneralUtil.findID("refresh_button"));
		this.refreshLayout = (LinearLayout) findViewById(GeneralUtil.findID("refresh_shoppingcart"));
		
		this.updateHandler = new CartUpdateHandler(ShoppingCartActivity.this);
		this.cartAdapter = new ShoppingCartAdapter(this, cartList, cartItems);
		cartList.setAdapter(cartAdapter);
		cartList.setOnItemClickListener(new CartItemClickListener(this));
		refreshButton.setOnClickListener(new CartRefreshListener(this));
		selectBox.setOnClickListener(ShoppingCartActivity.this);
		confirmLayout.setOnClickListener(new CartConfirmListener(this));
		// The delete button starts hidden even though its title-bar container is made visible
		// above.
		deleteButton.setVisibility(View.INVISIBLE);
		deleteButton.setOnClickListener(new CartDeleteListener(this));
		cleanLayout.setOnClickListener(new CartCleanListener(this));
		// Loading comes last because loadCartData hides refreshLayout, editLayout and cartList,
		// which must already be looked up.
		loadCartData();
	}

	/**
	 * The dialog is seeded with the row's current quantity, its maximum, its unit integral and the
	 * row position; the chosen number comes back through numChangeListener.
	 */
	public void showModifyNumDialog(int position){
		NumberDialogHelper.getInstance().showDialog(this, cartItems.get(position).getProduct_num(), cartItems.get(position).getProduct_max_num(),  cartItems.get(position).getCurrentIntegral(), position, numChangeListener);
	}
	
	@Override
	public void onDismiss() {
		// Nothing happens unless the SDK reports a login; the SDK token is then copied into
		// GlobalUtil.
		if(ModuleInterface.getInstance().isLogin(this)){
			GlobalUtil.getInstance(this).token = ModuleInterface.getInstance().getToken(this);
			// When the mall has no logged-in user yet, the phone number is checked against the
			// server.
			if(!GlobalUtil.getInstance(this).is_login || GlobalUtil.getInstance(this).user == null){
				confirmUser(ModuleInterface.getInstance().getPhoneNumber(this));
			}else{
				// A different phone number from the stored user means another account signed in,
				// so the mall login is cleared and the main activity is shown.
				if (!ModuleInterface.getInstance().getPhoneNumber(this).equals(GlobalUtil.getInstance(this).user.getUserMobile())) {
					GlobalUtil.getInstance(this).is_login = false;
					turnToMainActivity(ShoppingCartActivity.this);
				}else{
					// For the same user, the cart is reloaded only if it is empty.
					if(cartItems.size() == 0){
						loadCartData();
					}
				}
			}
		}
	}

}
