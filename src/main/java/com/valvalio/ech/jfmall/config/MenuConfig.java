package com.valvalio.ech.jfmall.config;

import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.personal.AddressListActivity;
import com.valvalio.ech.jfmall.personal.HistoryActivity;
import com.valvalio.ech.jfmall.personal.MyCollectionActivity;
import com.valvalio.ech.jfmall.personal.OrderListActivity;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.product.ICanExchangeWareActivity;
import com.valvalio.ech.jfmall.product.WareRankDispatchActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * The user centre's menu, in grid order: orders, addresses, what the user's points reach, his
 * city's wares (these two at positions 2 and 3), favourites, cart, browse history, ranking.
 */
public class MenuConfig {
	public static final HomeMenuItem[] menuItems = {
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_android_my_orders"), GeneralUtil.findStringID("jfmall_order_list"),
					OrderListActivity.class, true, GeneralUtil.findStringID("jfmall_order_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_android_my_address"), GeneralUtil.findStringID("jfmall_address"),
					AddressListActivity.class, true, GeneralUtil.findStringID("jfmall_address_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_ljdh"), GeneralUtil.findStringID("jfmall_icanexchduiange"),
					ICanExchangeWareActivity.class, true, GeneralUtil.findStringID("jfmall_ican_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_land"), GeneralUtil.findStringID("jfmall_local_ware"),
					ICanExchangeWareActivity.class, true, GeneralUtil.findStringID("jfmall_local_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_android_my_celect"), GeneralUtil.findStringID("jfmall_collection"),
					MyCollectionActivity.class, true, GeneralUtil.findStringID("jfmall_col_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_shoppingcart_bg"), GeneralUtil.findStringID("jfmall_myshoppingCart"),
					ShoppingCartActivity.class, true, GeneralUtil.findStringID("jfmall_shoppingcart_nologin")),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_history_btn_bg"), GeneralUtil.findStringID("jfmall_myhistory"),
					HistoryActivity.class, false, 0),
			new HomeMenuItem(GeneralUtil.findDrawableID("jfmall_pro_list_history_btn"), GeneralUtil.findStringID("jfmall_warerankdispatch"),
					WareRankDispatchActivity.class, false, 0) };
}
