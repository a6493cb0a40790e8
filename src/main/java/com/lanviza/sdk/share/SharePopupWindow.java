/*
 * Builds a full-screen `PopupWindow` holding a two-page `ViewPager` of share-icon grids made by
 * `GridViewTools`, with two indicator dots driven by `SharePagerChangeListener`. Tapping the
 * cancel button or the backdrop view dismisses it. This object is also handed to each grid as a
 * `PopDismissInf`, so a grid can close the popup through `onDismiss`. Dismissal has no effect
 * until `createPopupWindow` has run, since the window is null before that.
 */
package com.lanviza.sdk.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanviza.sdk.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
[功能说明] 显示分享的界面
 */
public class SharePopupWindow implements View.OnClickListener, PopDismissInf {
	/**
	 * Share-target numbers for this popup; they do not match `ShareEditpageActivity`'s type
	 * values.
	 */
	public static final int WXFRIENDSQ = 0;// 微信朋友圈
	public static final int WXFRIENDS = 1; // 微信好友
	public static final int SINAWB = 2; // 新浪
	public static final int TENCENTWB = 3; // 腾讯
	public static final int TWOWEIMA = 4; // 二维码
	public static final int QQ = 5;
	public static final int QQKONGJIAN = 6;
	public static final int RENREN = 7;
	public static final int DUANXIN = 8;
	public static final int MORE = 9;

	/**
	 * Package-private so `SharePagerChangeListener` can resolve drawables with it.
	 */
	Context context = null;
	private int phoneWidth = 0;
	private PopupWindow popupWindow = null;
	/**
	 * The same listener is passed to both grid pages.
	 */
	private ShareBtOnclickListener shareBtOnclickListener = null;

	public SharePopupWindow(Context context, int phoneWidth,
			ShareBtOnclickListener shareBtOnclickListener) {
		super();
		this.context = context;
		this.phoneWidth = phoneWidth;
		this.shareBtOnclickListener = shareBtOnclickListener;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Ids are resolved by name on every click; the cancel button and the backdrop both close
		// the popup.
		if (id == ResourceUtils.getResourceId(context, "id", "share_cancle_btn")) {
			dismiss();
		} else if (id == ResourceUtils.getResourceId(context, "id",
				"backview")) {
			dismiss();
		}
	}

	/**
	 * 
	 *[取消弹出框]
	 */
	private void dismiss() {
		// Before `createPopupWindow` runs, `popupWindow` is null and this does nothing.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@SuppressLint("RtlHardcoded")
	public PopupWindow createPopupWindow() {
		View view = LayoutInflater.from(context).inflate(
				ResourceUtils.getResourceId(context, "layout", "menu_share"),
				null);
		ViewPager sharePager = (ViewPager) view.findViewById(ResourceUtils
				.getResourceId(context, "id", "share_viewpager")); // 分享图标的page

		ImageView yuan1 = (ImageView) view.findViewById(ResourceUtils
				.getResourceId(context, "id", "point1"));
		ImageView yuan2 = (ImageView) view.findViewById(ResourceUtils
				.getResourceId(context, "id", "point2"));
		// Dot order must match page order, because the page listener colours dots by index.
		List<ImageView> yuanList = new ArrayList<ImageView>();
		yuanList.add(yuan1);
		yuanList.add(yuan2);

		sharePager.setOnPageChangeListener(new SharePagerChangeListener(this,
				yuanList));// 为分享图片的viewpager添加监听器

		View backView = view.findViewById(ResourceUtils.getResourceId(context,
				"id", "backview"));
		backView.setOnClickListener(this);// 添加对半透明灰色的监听
		Button cancleShare = (Button) view.findViewById((ResourceUtils
				.getResourceId(context, "id", "share_cancle_btn")));
		cancleShare.setOnClickListener(this);// 为“取消”按钮添加监听
		// The adapter receives the two grids from `getViewList`, matching the two indicator dots.
		sharePager.setAdapter(new ShareViewpagerAdapter(getViewList()));// 为viewpager添加适配器
		sharePager.setCurrentItem(0);// 设置默认显示那一页

		// Filling both dimensions makes the popup cover the screen, so the layout's backdrop view
		// can catch taps outside the panel.
		popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);// 创建pop覆盖窗口
		// The int is read as ARGB, so alpha 0 gives a fully transparent background drawable.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}

	/**
	 * 
	 *[返回分享页面的view集合]
	 * 
	 *@return 返回分享页面的view集合
	 */
	private List<GridView> getViewList() {
		List<GridView> mList = new ArrayList<GridView>();
		// Exactly two pages are built, each by a fresh `GridViewTools`, with the loop index passed
		// as the page number.
		for (int i = 0; i < 2; i++) {
			GridViewTools gridViewTools = new GridViewTools(context);
			GridView oneGridView = gridViewTools.createGridView(i, phoneWidth,
					shareBtOnclickListener, this);
			mList.add(oneGridView);
		}
		return mList;
	}

	@Override
	public void onDismiss() {
		dismiss();
	}
}
