/*
 * Shows a TextView that, once setAdapter has run, opens a dialog listing the given display strings
 * with radio buttons when tapped. The chosen row's text replaces the view's text, and its position
 * is kept in the inner adapter, which indexes both the display list and the parallel code array.
 * The checked row is found by matching each row's text against selectedText, which the tap handler
 * and the row callback keep current.
 */
package com.lanviza.lib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.view.lib.R;

import java.util.ArrayList;

public class MySpinner extends TextView{

	
	private ArrayList<String> allamounts;
	AlertDialog alertDialog = null;

	private ArrayAdapter<String> mAdapter = null;

	/**
	 * Text of the current choice; getView checks every row whose text equals it, so this, not the
	 * stored index, decides which radio button appears selected.
	 */
	String selectedText = null;
	
	/**
	 * 选中的code
	 */
	private String[] code = null;
	
	public MySpinner(Context context) {
		super(context);
		mContext = context;
	}
	
	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MySpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	private Context mContext;
	
	/**
	 * Installed by setAdapter; a tap records the shown text before opening the list.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			final TextView tvText = (TextView) v;
			if (tvText != null) {
				selectedText = tvText.getText().toString();
				showListDialog();
			}
		}
	};

	final void setItemText(String text) {
		super.setText(text);
	}
	
	/**
	 * 获取编码值
	 * @return
	 */
	public String getCurrentCode(){
		if(this.code!=null){
			// code must be at least as long as the display list, since both are indexed by the
			// same position.
			return code[mAdapter.getSelectedId()];
		}
		return null;
	}
	
	/**
	 * 获取文本值
	 * @return
	 */
	public String getCurrentText(){
		if(allamounts!=null){
			return allamounts.get(mAdapter.getSelectedId());
		}
		return null;
	}

	public void setAdapter(String[] display, String[] code) {
		this.code = code;
		allamounts = new ArrayList<String>();
		for (int i = 0; i < display.length; i++) {
			allamounts.add(display[i]);
		}
		// display needs at least one entry; its first item becomes the initial text and selection.
		selectedText = display[0];
		setItemText(selectedText);
		mAdapter = new ArrayAdapter<String>(mContext, allamounts);
		setOnClickListener(mOnClickListener);
	}

	/**
	 * Returns 0 before setAdapter, the same value as the first item.
	 */
	public int getSelectedItemId() {
		if (mAdapter != null) {
			return mAdapter.getSelectedId();
		} else {
			return 0;
		}
	}

	public void showListDialog() {
		if (alertDialog == null) {
			// One dialog is created and then reused on every tap.
			alertDialog = new AlertDialog.Builder(mContext).create();
		}

		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		Window window = alertDialog.getWindow();
		// The layout is set after show() on each opening, so every opening builds a new list view
		// around the same adapter.
		window.setContentView(R.layout.spinner_list);
		ListView lvList = (ListView) window.findViewById(R.id.spinnerList);
		lvList.setAdapter(mAdapter);
	}

	public class ArrayAdapter<T> extends BaseAdapter {

		private ArrayList<String> list;
		private LayoutInflater mInflater;

		/**
		 * Position of the choice; set by taps and also by getView whenever it renders a row
		 * matching selectedText, so with duplicate texts it ends at the last matching row drawn.
		 */
		int selectedItemId = 0;

		public ArrayAdapter(Context context, ArrayList porvinceList) {
			mInflater = LayoutInflater.from(context);
			list = porvinceList;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public String getItem(int position) {
			return list.get(position).toString();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public int getSelectedId() {
			return selectedItemId;
		}
		
		public void setSelectedId(int id){
			selectedItemId=id;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;

			if (view == null) {
				view = mInflater.inflate(R.layout.spinner_item, null);
			}

			final TextView pName = (TextView) view
					.findViewById(R.id.spinnerItem_text);
			pName.setText(list.get(position));

			final RadioButton radioBtn = (RadioButton) view
					.findViewById(R.id.spinner_radioBtn);
			// Rows are recycled through convertView, so the check is cleared before it is decided
			// for this position.
			radioBtn.setChecked(false);
			if (selectedText.equals(pName.getText().toString())) {
				radioBtn.setChecked(true);
				selectedItemId = position;
			}
			final View itemView = view;
			OnClickListener onClickListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					setSelectedData(itemView, position);
				}
			};
			view.setOnClickListener(onClickListener);
			radioBtn.setOnClickListener(onClickListener);
			return view;
		}

		final void setSelectedData(final View view, final int position) {
			// This local shadows the outer field, hence the MySpinner.this qualifier two lines
			// down.
			final TextView selectedText = (TextView) view
					.findViewById(R.id.spinnerItem_text);
			setItemText(selectedText.getText().toString());
			MySpinner.this.selectedText = selectedText.getText().toString();
			if (alertDialog != null) {
				alertDialog.dismiss();
			}
			selectedItemId = position;
		}
	}
}
