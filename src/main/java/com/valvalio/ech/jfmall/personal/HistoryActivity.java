/*
 * Shows products the user has viewed, read from a local history database. onCreate binds the title
 * bar and the edit and clean controls, backs a HistoryAdapter with the shared products list, and
 * builds the handler and listeners. It then creates the HistoryDao and starts loading on
 * LoadHistoryThread. clearHistory deletes records through the DAO on the calling thread and
 * notifies the handler only when the DAO returns a positive count. onDestroy walks the view tree
 * from the root layout, detaching drawables and emptying containers.
 */
package com.valvalio.ech.jfmall.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.database.HistoryDatabase;
import com.valvalio.ech.jfmall.dao.HistoryDao;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.HistoryAdapter;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

import java.util.ArrayList;

/**
 * History Product
 */
public class HistoryActivity extends JFMallActivity {
	
	ListView historyListView;
	RelativeLayout rightLayout;
	RelativeLayout leftLayout;
	Button rightButton;
	LinearLayout editLayout;
	private Button cleanButton;
	LinearLayout refreshLayout;
	private ImageView cartButton;	
	HistoryAdapter historyAdapter;
	HistoryDatabase database;
	HistoryDao historyDao;
	Handler handler;
	Boolean loading = false;
	/**
	 * Created at declaration, so the adapter built in onCreate holds this same list instance.
	 */
	ArrayList<ProductModel> products = new ArrayList<ProductModel>();

	SDKDialogClickListener dialogClickListener = new HistoryDialogListener(this);

	
	/**
	 * Loads the history records on a background thread
	 */
	private void loadHistory() {		
		// The database singleton is fetched lazily; loadHistory and clearHistory both make this
		// check, so either one can run first.
		if(database == null) {
			database = HistoryDatabase.getInstance(this);
		}
		
		new LoadHistoryThread(this).start(); 
	}
	
	/**
	 * Depth-first teardown of a view tree. Each view's background drawable drops its callback, so
	 * the drawable no longer refers to the view. Each container's children are visited before the
	 * container itself is emptied, so the loop reads the child count while the children still
	 * exist.
	 */
	private void recycleViews(View view) {
		if(view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				recycleViews(((ViewGroup) view).getChildAt(i));
			}
			// AdapterView does not support removeAllViews and throws
			// UnsupportedOperationException, so list views keep their children.
			if (!(view instanceof AdapterView)) {
				((ViewGroup) view).removeAllViews();
			}
		}
  }	
	
	final void clearHistory() {
		if(database == null) {
			database = HistoryDatabase.getInstance(this);
		}
		// historyDao is only assigned near the end of onCreate, so it must be set before this line
		// runs.
		int result = historyDao.clean(database);
		if(result > 0) {
			// Message 29 is sent only when clean returns a count above zero; a zero or negative
			// result leaves the handler untouched.
			handler.sendEmptyMessage(29);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_history_activity"));
		super.onCreate(savedInstanceState);

		TextView titleText = (TextView)findViewById(GeneralUtil.findID("titleText"));
		titleText.setText(getString(GeneralUtil.findStringID("jfmall_history")));
		historyListView = (ListView)findViewById(GeneralUtil.findID("history_list"));

		rightLayout = (RelativeLayout)findViewById(GeneralUtil.findID("titleBtnRight_rel"));
		leftLayout = (RelativeLayout)findViewById(GeneralUtil.findID("titleBtnLeft_rel"));

		rightButton = (Button)findViewById(GeneralUtil.findID("titleRightButton"));
		rightButton.setBackgroundDrawable(this.getResources().getDrawable(GeneralUtil.findDrawableID("jfmall_collection_delete_btn")));
		rightLayout.setVisibility(View.VISIBLE);
		
		editLayout = (LinearLayout)findViewById(GeneralUtil.findID("edit_layout"));
		cleanButton = (Button)findViewById(GeneralUtil.findID("clean_btn"));
		refreshLayout = (LinearLayout)findViewById(GeneralUtil.findID("refresh_collection"));
		
		cartButton = (ImageView)findViewById(GeneralUtil.findID("shoppingcart_btn"));
		cartButton.setVisibility(View.GONE);		

		historyAdapter = new HistoryAdapter(this, historyListView, products);
		historyListView.setAdapter(historyAdapter);

		handler = new HistoryHandler(this);		
		historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		rightButton.setOnClickListener(new HistoryRightClickListener(this));
		cleanButton.setOnClickListener(new HistoryCleanClickListener(this));
		cartButton.setOnClickListener(new HistoryCartClickListener(this));
		
		historyDao = new HistoryDao();
		
		// Loading starts last, after the adapter, the handler and the DAO all exist.
		loadHistory();

	}
	
    @Override 
    protected void onDestroy() { 
	        super.onDestroy(); 
	        // super.onDestroy runs first, then the tree under the view with id "RootView" is
	        // released.
	        recycleViews(getWindow().findViewById(GeneralUtil.findID("RootView"))); 
	        System.gc(); 
    } 

}
