/*
 * Handles taps on the paged home menu grid. The grid stores its page number and page size as tags,
 * which turn the tapped cell into an index into the fragment's menuItems. Items that need login
 * show the login window when no user is stored; others open their link URL or, for code "LM", the
 * category screen.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.activity.category.JFMallCategoryActivity;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 菜单项点击事件
 */
class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
	
	
	
	final JFMalllHomeFragment fragment;
	
	HomeMenuItemClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		// The global index is page times page size plus cell, e.g. page 2 with 8 items per page
		// and cell 3 gives 19.
		int index = ((Integer)parent.getTag(GeneralUtil.findID("jfmall_menu_position")) 
				* (Integer)parent.getTag(GeneralUtil.findID("jfmall_menu_size"))) + position;
		HomeMenuItem item = fragment.menuItems.get(index);
		
		Intent intent = null;
		// 判断是否需要登录
		if(item.shouldLogin() && (GlobalUtil.getInstance(fragment.activity).user == null
				|| GlobalUtil.getInstance(fragment.activity).user.getUserMobile()==null)){
			ModuleInterface.getInstance().showLoginWindow(fragment.activity,
					fragment.activity.getWindow().getDecorView(),fragment);
			return;
		}
		
		if(!TextUtils.isEmpty(item.getCategoryLinkUrl())) {
			intent = new Intent(fragment.activity,
					IpuRootActivity.class);
			intent.putExtra("urlStr", item.getCategoryLinkUrl());
			intent.putExtra("pageTitle", item.getCategoryName());
		}else{
			String categoryCode = item.getCategoryCode();
			if(!TextUtils.isEmpty(categoryCode) && categoryCode.equals("LM")){
				intent = new Intent(fragment.activity,
						JFMallCategoryActivity.class);
				intent.putExtra("pageTitle", item.getCategoryName());
			}		
		}
		// An item with neither a link URL nor the "LM" code leaves intent null, so the tap does
		// nothing.
		if (intent != null ) {
			fragment.activity.startActivity(intent);
		}
	}	
}
