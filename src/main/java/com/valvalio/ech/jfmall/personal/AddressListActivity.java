/*
 * Shows the signed-in user's delivery addresses and lets them add, delete or reload entries.
 * onCreate binds the title bar, buttons and list, backs an AddressAdapter with the shared
 * addressList, builds the handler, and then starts the first load. Loading and deletion each open
 * a progress dialog and then run on their own thread, and every helper listener, thread, callback
 * and handler is given this activity. deleteAddress only records the row position and opens a
 * confirmation dialog tagged "delete"; the network request itself is started by
 * deleteAddressOnServer.
 */
package com.valvalio.ech.jfmall.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.AddressAdapter;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * My address list page
 */
public class AddressListActivity extends JFMallActivity {

	ListView addressListView;
	AddressAdapter addressAdapter;
	TextView noAddressText;
	LinearLayout refreshLayout;
	Button refreshButton;
	List<AddressModel> addressList;
	private Button rightButton;
	RelativeLayout rightLayout;
	String selectedText;
	Boolean loaded;
	private ImageView cartButton;
	Handler handler;
	UserModel currentUser;
	/**
	 * Row index recorded by deleteAddress just before the confirmation dialog is shown.
	 */
	int selectedPosition;
	/**
	 * These three listeners are created when the object is constructed, before onCreate runs, and
	 * each one holds a reference to this activity.
	 */
	ICallBack callBack = new AddressListCallBack(this);
	// dialog listener
	SDKDialogClickListener dialogClickListener = new AddressListDialogListener(this);
	// progress cancel call back
	OnProgressCancelCallBack progressCancelCallBack = new AddressListProgressCancelListener(this);

	/**
	 * The progress dialog is shown with its cancel callback before the thread starts, so the
	 * dialog is already up when the work begins.
	 */
	final void loadAddresses() {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new LoadAddressesThread(this).start();
	}

	final void deleteAddressOnServer(AddressModel addressModel) {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		// Only the address id is handed to the thread, not the whole model.
		String addrId = addressModel.getAddr_id();
		new DeleteAddressThread(this, addrId).start();
	}
	
	
	public void deleteAddress(int position) {
		selectedPosition = position;
		// The buttons are labelled "取消" (cancel) and "确定" (confirm), and the string "delete" is
		// passed as the dialog's tag to the shared dialogClickListener.
		ModuleInterface.getInstance().showDialog(
				this,
				getResources().getString(
						GeneralUtil.findStringID("jfmall_del_add")), "取消", "确定",
				dialogClickListener, "delete", true, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from a child screen triggers a full reload: the adapter is emptied and redrawn
		// first, so old rows are not shown while the new load runs.
		if (resultCode == Activity.RESULT_OK) {
			addressAdapter.clean();
			addressAdapter.notifyDataSetChanged();
			loadAddresses();
		} else if (resultCode == -2) {
			// Remove the entry at the returned position
			int position = data.getIntExtra("position", 0);
			// The row is removed from the shared list, and the list is then handed back to the
			// adapter; if the "position" extra is absent, the index defaults to 0 and the first
			// entry is removed.
			addressList.remove(position);
			addressAdapter.setAddresses(addressList);			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_address_list"));
		super.onCreate(savedInstanceState);

		View view = findViewById(GeneralUtil.findID("order_list_title"));
		TextView titleText = (TextView) view.findViewById(GeneralUtil
				.findID("titleText"));
		titleText.setText(GeneralUtil.findStringID("jfmall_address"));

		// loaded starts as false on every create.
		loaded = false;
		noAddressText = (TextView) findViewById(GeneralUtil
				.findID("txtNoAddress"));
		refreshLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("refresh_address"));
		refreshButton = (Button) findViewById(GeneralUtil
				.findID("refresh_button"));

		currentUser = GlobalUtil.getInstance(this).user;
		// Right button
		rightLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("titleBtnRight_rel"));
		// The right slot of the shared title bar is made visible and reused as the add-address
		// button.
		rightLayout.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(GeneralUtil
				.findID("titleRightButton"));
		rightButton.setBackgroundResource(GeneralUtil
				.findDrawableID("jfmall_address_add"));

		// Shopping cart button
		cartButton = (ImageView)findViewById(GeneralUtil.findID("shoppingcart_btn"));
		cartButton.setVisibility(View.GONE);
		
		// Set event
		rightButton.setOnClickListener(new AddAddressClickListener(this));
		refreshButton.setOnClickListener(new RefreshAddressClickListener(this));
		// Address list
		addressList = new ArrayList<AddressModel>();
		addressListView = (ListView) findViewById(GeneralUtil
				.findID("address_list_views"));
		addressAdapter = new AddressAdapter(this, addressList);
		addressListView.setAdapter(addressAdapter);
		addressListView.setOnItemClickListener(new AddressItemClickListener(this));
		
		cartButton.setOnClickListener(new AddressCartClickListener(this));
		
		// The handler is built before loadAddresses starts the first background load.
		handler = new AddressListHandler(this);
        loadAddresses();

	}
}
