package com.mivatix.android.mc10086.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.lanviza.lib.tools.DisplayUtil;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.appmarket.AppMarketEnterInfoBean;

/**
 * 主界面：首页、业务办理、充值缴费、网上充值、积分商城五个标签，及左侧菜单。
 * CODEVALUE为30时打开业务办理，为4701时打开充值缴费(附带的应缴费用交给该页)。
 */
public class MainTabActivity extends TabActivity {
	/** 左侧菜单 **/
	public static SlidingMenu slidingMenu;
	private static final Class<?>[] MENU_PAGES = { NewsCentreActivity.class, ContactusActivity.class,
			FAQSActivity.class, MoreAboutProductActivity.class, MMStoreActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_host);
		MC10086Application.getInstance().addActivity(this);
		slidingMenu = (SlidingMenu) findViewById(R.id.main_menu);
		slidingMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.main_menu_items)));
		slidingMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				slidingMenu.toggle();
				if (MENU_PAGES[position] == MMStoreActivity.class) { // 应用推荐 opens on its first page (82), as its own paging asks
					SharedPreferences user = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
					AppMarketEnterInfoBean firstPage = new AppMarketEnterInfoBean();
					firstPage.setCodeValue(82);
					firstPage.setCity_code(user.getString("city_of_user_phone", ""));
					firstPage.setProvince_code(user.getString("province_of_user_phone", ""));
					firstPage.setScn_type(DisplayUtil.getScreenType(MainTabActivity.this));
					firstPage.setPageNum("1");
					BusinessManager.getInstance().executeInterface(MainTabActivity.this, MMStoreActivity.class, firstPage, null, null);
					return;
				}
				startActivity(new Intent(MainTabActivity.this, MENU_PAGES[position]));
			}
		});
		TabHost tabHost = getTabHost();
		String[] names = getResources().getStringArray(R.array.main_tab_names);
		Intent[] pages = { new Intent(this, MainHomePageActivity.class),
				new Intent(this, MainTransactPageActivity.class), new Intent(this, MainPaymentActivity.class),
				new Intent(this, MainPaymentNewWebActivity.class),
				new Intent().setClassName(this, "com.valvalio.ech.jfmall.HomeActivity") };
		Bundle extras = getIntent().getExtras();
		for (int i = 0; i < pages.length; i++) {
			if (extras != null) {
				pages[i].putExtras(extras);
			}
			tabHost.addTab(tabHost.newTabSpec(names[i]).setIndicator(names[i]).setContent(pages[i]));
		}
		int code = extras == null ? 0 : extras.getInt("CODEVALUE");
		tabHost.setCurrentTab(code == 30 ? 1 : code == 4701 ? 2 : 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		if (slidingMenu != null && slidingMenu.getContext() == this) {
			slidingMenu = null;
		}
	}

	/** 菜单打开时刷新(登录状态可能已改变) **/
	public static void refreshMenu() {
		if (slidingMenu != null) {
			slidingMenu.invalidateViews();
		}
	}

	/**
	 * 左侧菜单列表，toggle切换显示
	 */
	public static class SlidingMenu extends ListView {
		public SlidingMenu(Context context, android.util.AttributeSet attrs) {
			super(context, attrs);
		}

		public void toggle() {
			setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
