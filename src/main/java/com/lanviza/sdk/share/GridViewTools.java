/*
 * Builds one page of the share grid and turns taps into share actions. createGridView inflates the
 * page layout and fills it with the items getAl returns for that page number. On a tap it greys
 * the tapped icon, asks the popup to dismiss, and posts the item's type to MyHandler with a 100 ms
 * delay. MyHandler maps the type to the matching ShareBtOnclickListener method and then restores
 * the icon's colour. The tapped icon and the dismiss callback are kept in fields, so a later
 * createGridView call replaces them for this instance.
 */
package com.lanviza.sdk.share;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanviza.cmcc.beans.home.GridviewDataRes;
import com.lanviza.sdk.util.ResourceUtils;

import java.util.ArrayList;

public class GridViewTools {
	/**
	 * Recreated on each createGridView call; because it uses the no-argument Handler constructor,
	 * it is bound to the Looper of the calling thread.
	 */
	MyHandler gridHandler = null;
	Context mcontext = null;
	/**
	 * Icon of the most recently tapped item; it is greyed on tap and restored by MyHandler after
	 * dispatch.
	 */
	ImageView clickImgview = null;
	PopDismissInf popdismissInf = null;

	public GridViewTools(Context context) {
		this.mcontext = context;
	}

	/**
	 * grioolumn is only passed on to ShareGridViewAdapter.
	 */
	public GridView createGridView(int pagerid, int grioolumn,
			final ShareBtOnclickListener listener, PopDismissInf popdismissInf) {
		this.popdismissInf = popdismissInf;
		gridHandler = new MyHandler(listener);
		LayoutInflater inflater = LayoutInflater.from(mcontext);
		View child = inflater.inflate(ResourceUtils.getResourceId(mcontext,
				"layout", "share_viewpager_item"), null);

		GridView gridview = (GridView) child.findViewById(ResourceUtils
				.getResourceId(mcontext, "id",
						"share_showicon_grid"));
		// pagerid 0 yields eight items with types 0 to 7; any other value yields two, with types 8
		// and 9.
		ArrayList<GridviewDataRes> list = getAl(pagerid);
		ShareGridViewAdapter adapter = new ShareGridViewAdapter(mcontext, list,
				grioolumn);
		gridview.setAdapter(adapter);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 clickImgview = (ImageView) view.findViewById(ResourceUtils
				 .getResourceId(mcontext, "id",
				 "grid_imagview"));
				 // Saturation 0 greys the icon as tap feedback until the handler restores it.
				 changeLight(clickImgview, 0);
				GridviewDataRes shareBean = (GridviewDataRes) parent
						.getAdapter().getItem(position);
				int type = shareBean.getShareType();
				Message msg = new Message();
				// The item's share type becomes msg.what, which MyHandler switches on.
				msg.what = type;
				// Dispatch runs 100 ms later on the handler's thread, so onDismiss below has
				// already been called by then.
				gridHandler
						.sendMessageDelayed(msg, 100L);
				
				popdismissInf.onDismiss();
			}
		});

		return gridview;

	}

	private ArrayList<GridviewDataRes> getAl(int pagerid) {
		ArrayList<GridviewDataRes> list = new ArrayList<GridviewDataRes>();
		// Each share type equals the index given to getSharebean, and these must stay in step with
		// MyHandler's case values.
		if (pagerid == 0) {
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_weixinfriends"), "微信朋友圈",
					0));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_weixin"), "微信好友",
					1));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_sinawb"), "新浪微博",
					2));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_tencentwb"), "腾讯微博",
					3));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_qrcode"), "二维码",
					4));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_qq"), "QQ",
					5));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_zone"), "QQ空间",
					6));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_renren"), "人人网",
					7));
		} else {
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_sms"), "短信",
					8));
			list.add(getSharebean(ResourceUtils.getResourceId(mcontext,
					"drawable", "share_more"), "更多",
					9));
		}
		return list;
	}

	/**
	 * 
	 * 功能：设置bean
	 * 
	 */
	private GridviewDataRes getSharebean(int id, String text, int index) {
		// Packs the icon resource id, the label and the share type into one GridviewDataRes.
		GridviewDataRes sb = new GridviewDataRes();
		sb.setFuncationName(text);
		sb.setResource(id);
		sb.setShareType(index);
		return sb;
	}

	public class MyHandler extends Handler {
		private ShareBtOnclickListener onclickListener = null;

		public MyHandler(ShareBtOnclickListener onclickListener) {
			this.onclickListener = onclickListener;
		}

		@Override
		public void handleMessage(Message msg) {
			// Each case passes its own number on; for example, type 5 calls tencentQq(5). Unknown
			// types call nothing.
			switch (msg.what) {
			case 0:
				// 微信朋友圈
				onclickListener.wxfrendsSQBt(0);
				break;
			case 1:
				// 微信好友
				onclickListener.wxfrendsBt(1);
				break;
			case 2:
				// 新浪微博
				onclickListener.sinaBt(2);
				break;
			case 3:
				// 腾讯微博
				onclickListener.tencentBt(3);
				break;
			case 4:
				// 二维码
				onclickListener.twoWeimaBt(4);
				break;
			case 5:
				// QQ
				onclickListener.tencentQq(5);
				break;
			case 6:
				// QQ空间
				onclickListener.qqkongjian(6);
				break;
			case 7:
				// 人人网
				onclickListener.renren(7);
				break;
			case 8:
				// 短信
				onclickListener.duanxin(8);
				break;
			case 9:
				// more
				onclickListener.moreBt(9);
				break;
			default:
				break;
			}
			// Runs for every message, including unmatched types, restoring full colour (saturation
			// 1) on the last tapped icon.
			changeLight(clickImgview, 1);
		}
	}

	/**
	 * 
	 * 功能：灰度化图标
	 * 
	 */
	final void changeLight(ImageView imageView, int level) {
		// Saturation 0 gives greyscale and 1 the original colours; the new filter replaces any
		// earlier one on the view.
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(level);
		imageView.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	}

}
