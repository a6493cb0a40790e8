/*
 * Overlays a default page that shows one of three states, progress, load error or no data, or
 * hides itself so a separate data view shows. pageState records which show method ran last.
 * setDataView supplies that data view and the reload callback; tapping the page while it shows the
 * error state switches to progress and asks the listener to reload.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.view.lib.R;

public class LoadView extends RelativeLayout {

	/**
	 * 加载页面状态
	 */
	public static final int STATE_PROGRESS = 100;
	public static final int STATE_LOADERROR = 200;
	public static final int STATE_NORMAL = 300;
	public static final int STATE_NO_DATA = 400;

	private View contentView;
	private View progress;
	private View error;
	private View empty;
	private TextView emptyTxt;
	private View dataView;
	/**
	 * Starts as 0, which matches no STATE_ constant until a show method runs.
	 */
	int pageState = 0;
	ReLoadDataListener mListener;

	public LoadView(Context context) {
		super(context);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// In the layout editor nothing is inflated, so the preview is an empty layout.
		if (isInEditMode()) {
			return;
		}
		// With a non-null root, inflate attaches the layout to it and returns that root, so
		// contentView is this LoadView itself and the click listener covers the whole page.
		contentView = View.inflate(context, R.layout.general_def_page, this);
		progress = contentView.findViewById(R.id.progressbar_layout);
		error = contentView.findViewById(R.id.loaderror_msg_layout);
		empty = contentView.findViewById(R.id.nodata_msg_layout);
		emptyTxt = (TextView) contentView.findViewById(R.id.nodata_msg_txt);
		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View c) {
				if (pageState == STATE_LOADERROR && mListener != null) {
					showProgressView();
					mListener.reLoadData();
				}
			}
		});
	}

	public void setDataView(View dataView, ReLoadDataListener listener) {
		this.dataView = dataView;
		this.mListener = listener;
	}

	public void showDataView() {
		pageState = STATE_NORMAL;
		// Hiding contentView hides the whole overlay, which leaves the data view visible.
		contentView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.VISIBLE);
		}
	}

	public void showErrorView() {
		pageState = STATE_LOADERROR;
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}
	}

	public void showEmptyView(String emtpyInfo) {
		pageState = STATE_NO_DATA;
		// A null or empty message keeps whatever text the empty view already shows.
		if (emtpyInfo != null && !"".equals(emtpyInfo)) {
			emptyTxt.setText(emtpyInfo);
		}
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}

	}

	/**
	 * Leaves the data view's visibility as it is.
	 */
	public void showProgressView() {
		pageState = STATE_PROGRESS;
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	public int getPageState() {
		return pageState;
	}

	public interface ReLoadDataListener {
		void reLoadData();
	}
}
