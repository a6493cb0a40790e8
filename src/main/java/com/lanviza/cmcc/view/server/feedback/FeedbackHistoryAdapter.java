/*
 * Binds feedback history items to list rows. Each row shows the user's opinion with its time, the
 * reply with its time when there is one, and an image when the item has a path URL. setListData
 * replaces the rows after a first-page load and setMoreData appends later pages; both then notify
 * the list to redraw.
 */
package com.lanviza.cmcc.view.server.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryResItem;
import com.lanviza.lib.tools.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class FeedbackHistoryAdapter.
 */
public class FeedbackHistoryAdapter extends BaseAdapter {

	/** 更新UI界面上下文. */
	private Context context = null;

	/** 数据源. */
	private List<FeedbackHistoryResItem> list = null;

	/**
	 * 构造一个FeedbackHistoryAdapter对象.
	 * 
	 * @param context
	 *            the context
	 * @param list
	 *            the list
	 */
	public FeedbackHistoryAdapter(Context context,
			List<FeedbackHistoryResItem> list) {
		this.context = context;
		// The list is kept by reference, and getCount and getView read it directly.
		this.list = list;
	}

	/**
	 * 设置列表数据.
	 * 
	 * @param list
	 *            the new list data
	 */
	public void setListData(List<FeedbackHistoryResItem> list) {
		// A null list is replaced by an empty one, so the row count becomes 0.
		if (list == null) {
			this.list = new ArrayList<FeedbackHistoryResItem>();
		} else {
			this.list = list;
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置更多数据.
	 * 
	 * @param list
	 *            the new more data
	 */
	public void setMoreData(List<FeedbackHistoryResItem> list) {
		// Appends to the current list, starting a new empty list if none is held; a null page adds
		// nothing.
		if (this.list == null) {
			this.list = new ArrayList<FeedbackHistoryResItem>();
			if (list != null) {
				this.list.addAll(list);
			}
		} else {
			if (list != null) {
				this.list.addAll(list);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取数据数量.
	 * 
	 * @return the count
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * 获得指定position位置的实例对象.
	 * 
	 * @param position
	 *            the position
	 * @return the item
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * 获得指定position位置的实例对象的id.
	 * 
	 * @param position
	 *            the position
	 * @return the item id
	 */
	@Override
	public long getItemId(int position) {
		// Item ids are simply the row positions.
		return position;
	}

	/**
	 * 获得position位置显示的视图.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @return the view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every visibility, text and image below is set on each call to
		// replace values left by the previous item.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cmcc_feedback_history_adapter_layout, null);
		}
		View ly_backmessage = convertView
				.findViewById(R.id.ly_feekbackbachmessage);
		View ly_myfeekbackmessage = convertView
				.findViewById(R.id.ly_myfeekbackmessage);

		FeedbackHistoryResItem resItem = list.get(position);

		// 反馈部分
		String myfeekmessage = "" + resItem.getFebkOpinion();
		// 回复部分
		String backmessage = resItem.getAdviceansr() == null ? "" : "" + resItem.getAdviceansr();
		// Concatenation turns a null opinion into the text "null", so only an empty opinion hides
		// the user's section; the reply is checked for null first, so a missing or empty reply
		// hides its section.
		if ("".equals(myfeekmessage)) {
			ly_myfeekbackmessage.setVisibility(View.GONE);
		} else {
			ly_myfeekbackmessage.setVisibility(View.VISIBLE);
		}
		if ("".equals(backmessage)) {
			ly_backmessage.setVisibility(View.GONE);
		} else {
			ly_backmessage.setVisibility(View.VISIBLE);
		}

		TextView tv_backmessage = (TextView) convertView
				.findViewById(R.id.tv_backmessage_feekbackhistory);
		TextView tv_backtime = (TextView) convertView
				.findViewById(R.id.tv_backmessage_feekbacktime);

		// The reply text and time are set even when the reply section is hidden.
		tv_backmessage.setText("" + resItem.getAdviceansr());
		tv_backtime.setText("" + resItem.getReplayTime());

		TextView tv_myfeekmessage = (TextView) convertView
				.findViewById(R.id.tv_myfeekmessage_feekbackhistory);
		TextView tv_myfeektime = (TextView) convertView
				.findViewById(R.id.tv_myfeekmessage_feekbacktime);
		ImageView imageView_img = (ImageView) convertView
				.findViewById(R.id.img_feekbachistory);
		tv_myfeekmessage.setText(resItem.getFebkOpinion());
		tv_myfeektime.setText(resItem.getFebkTime());

		// A null or blank URL hides the image. Otherwise the old bitmap is cleared first, so the
		// recycled view does not show the previous row's picture before Display sets the new one.
		if (resItem.getPathUrl() == null
				|| "".equals(resItem.getPathUrl().trim())) {
			imageView_img.setImageBitmap(null);
			imageView_img.setVisibility(View.GONE);
		} else {
			imageView_img.setVisibility(View.VISIBLE);
			imageView_img.setImageBitmap(null);
			ImageUtil.Display(imageView_img, resItem.getPathUrl(), 1);
		}

		return convertView;
	}
}
