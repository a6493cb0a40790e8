/*
 * Bottom-anchored popup with one or two scroll wheels for picking items from string arrays.
 * setWheelData must be called before show, because it stores the arrays, inflates the content,
 * wires the buttons and fills the wheels. When the left wheel stops, the OnLeftScrollListener
 * supplies a new array for the right wheel through changeRightData. Confirm reports one index or
 * two to the listener set with setOnConfirmedListener, depending on whether a right array is
 * present, then closes the popup.
 */
package com.lanviza.lib.view.pickview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanviza.view.lib.R;

/**
 * 两个联动的滑动view
 */
public class PickerView extends PopupWindow {

	/** 底部菜单  */
	private View parentView = null;
	/** 布局的view */
	private View contentView = null;
	/** 确认按钮 */
	private Button confirmBtn = null;
	/** 取消按钮 */
	private Button cancelBtn = null;
	private Context mContext = null;

	WheelView leftWheelView = null;
	WheelView rightWheelView = null;

	/**
	 * A null rightArray is what marks single-column mode when confirming.
	 */
	String[] leftArray = null;
	String[] rightArray = null;

	OnConfirmedListener mOnConfirmedListener = null;
	OnLeftScrollListener mOnLeftScrollListener = null;

	public PickerView(Context context, View parent, int layout,
			OnConfirmedListener listener) {
		super(context);
		parentView = parent;
		mContext = context;
	}

	/**
	 * 滚动的监听器
	 * @param rightWheelView2 右边的滚动view
	 * @return 左边滚动的监听器
	 */
	private OnWheelScrollListener getScrollListener(final WheelView rightWheelView2) {

		return new OnWheelScrollListener() {

			@Override
			public void onScrollingFinished(WheelView wheel) {

				if (mOnLeftScrollListener != null) {
					// 避免触发2次滚动停止监听
					if (wheel.getId() == rightWheelView2.getId()) {
						// The listener is attached only to the left wheel; this early return keeps
						// a wheel with the right wheel's id from reloading the right column.
						return;
					}
					// The callback receives the left wheel's current index and returns the array
					// for the right column, which changeRightData installs.
					String[] array = mOnLeftScrollListener
							.getLeftScrolled(leftWheelView.getCurrentItem()); // 左边滚动,回调用户需要显示右边view的数据
					changeRightData(array);
				}
			}

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

		};

	}

	private void initArrayData(String[] leftArray2, String[] rightArray2) {
		leftArray = leftArray2;
		rightArray = rightArray2;
	}

	/**
	 * 初始化滚动view
	 * @param isTwo 是否两个view
	 */
	private void initPickerView(boolean isTwo) {
		contentView = LayoutInflater.from(mContext).inflate(
				R.layout.general_picker_view, null);

		leftWheelView = (WheelView) contentView
				.findViewById(R.id.left_whellView);
		rightWheelView = (WheelView) contentView
				.findViewById(R.id.right_whellView);
		confirmBtn = (Button) contentView.findViewById(R.id.common_btn);
		cancelBtn = (Button) contentView.findViewById(R.id.cancel_btn);

		// The content view must be focusable in touch mode to receive the back key handled below.
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new View.OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
							dismiss();
							return true;
						}
						return false;
					}
				});

		// 确认
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnConfirmedListener != null) {
					int leftIndex = leftWheelView.getCurrentItem();
					int rightIndex = rightWheelView.getCurrentItem();
					// After single-column setup or changeRightData(null), only the left index is
					// reported, for example confirmed(3) instead of confirmed(3, 0).
					if (rightArray == null) { // 只有一列数据
						mOnConfirmedListener.confirmed(leftIndex);
					} else { // 有两列数据
						mOnConfirmedListener.confirmed(leftIndex, rightIndex);
					}
				}
				dismiss();
			}
		});

		// 取消
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss(); // 界面消失掉
			}
		});

		// 添加左边数据
		leftWheelView.setAdapter(new ArrayWheelAdapter<String>(leftArray));
		leftWheelView.setLabel("LEFT");
		leftWheelView.addScrollingListener(getScrollListener(rightWheelView));

		// 添加右边数据
		if (isTwo) {
			changeRightData(rightArray);
		} else { // 只有一边
			// Single-column mode turns off double layout on both wheels and removes the right
			// wheel from the layout.
			setDouble(false);
			rightWheelView.setVisibility(View.GONE);
		}

		this.setFocusable(true);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background lets the focusable popup be dismissed by touches outside it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.pickerView_anim);
		this.update();
	}
	
	/**
	 * 设置默认被选中的，找不到时选中第一项
	 * @param leftItem 左边的选项项
	 * @param rightItem 右边的选中项
	 */
	private void setDefaultSelected(String leftItem, String rightItem) {
		int leftIndex = 0;
		int rightIndex = 0;
		// Both names are searched by exact string match; a name that is not found keeps index 0.
		if (leftItem != null && rightItem != null) { // 有两个都有
			int index = 0;
			for (String item : leftArray) {
				if (leftItem.equals(item)) {
					leftIndex = index;
					break;
				}
				index++;
			}

			index = 0;
			for (String item : rightArray) {
				if (rightItem.equals(item)) {
					rightIndex = index;
					break;
				}
				index++;
			}
		}else if (leftItem != null && rightItem == null) { //   只有一个参数
			// Left-only selection: with leftArray {"A","B","C"} and leftItem "B", the left wheel
			// is set to 1 and the right to 0, and the method returns. If nothing matches, it falls
			// through to 0 and 0.
			int index = 0;
			for (String item : leftArray) {
				if (leftItem.equals(item)) {
					leftWheelView.setCurrentItem(index);
					rightWheelView.setCurrentItem(rightIndex);
					return;
				}
				index++;
			}
		}

		// Reached by show() with no items, by two-item searches, and by an unmatched left-only
		// search.
		leftWheelView.setCurrentItem(leftIndex);
		rightWheelView.setCurrentItem(rightIndex); // 右边滚动
	}

	/**
	 * 设置view显示一个还是两个
	 * @param b 是否显示两个
	 */
	private void setDouble(boolean b) {
		if (leftWheelView != null && rightWheelView != null) {
			leftWheelView.setDouble(b);
			rightWheelView.setDouble(b);
		}
	}

	/**
	 * 修改右边的数据
	 * @param array 右边数据
	 */
	public void changeRightData(String[] array) {
		if (rightArray != null) {
			rightArray = null;
		}
		rightArray = array;

		// Every call switches to two-column mode and shows the right wheel, even when the array is
		// empty.
		setDouble(true);
		rightWheelView.setVisibility(View.VISIBLE);
		rightWheelView.setLabel("RIGHT");

		// A null or empty array clears the right adapter and leaves the wheel blank; otherwise
		// each new array resets the right selection to its first item.
		if (rightArray != null && rightArray.length > 0) {
			rightWheelView.setAdapter(new ArrayWheelAdapter<String>(rightArray));
			rightWheelView.setCurrentItem(0); // 滚动到第一个
		} else {
			rightWheelView.setAdapter(null);
		}
	}

	/**
	 * 确认监听
	 * @param listener 监听器
	 */
	public void setOnConfirmedListener(OnConfirmedListener listener) {
		mOnConfirmedListener = listener;
	}

	/**
	 * 左边滚动监听
	 * @param listener 监听器
	 */
	public void setOnLeftScrollListener(OnLeftScrollListener listener) {
		mOnLeftScrollListener = listener;
	}

	/**
	 * 设置左边的所有数据
	 * @param leftArray2 数据
	 */
	public void setWheelData(String[] leftArray2) {
		// The content is re-inflated on each call, so earlier wheels and their selections are
		// discarded.
		initArrayData(leftArray2, null);
		initPickerView(false);
	}

	/**
	 * 设置两边的数据
	 * @param leftArray2 左边数据
	 * @param rightArray2 右边数组
	 */
	public void setWheelData(String[] leftArray2, String[] rightArray2) {
		initArrayData(leftArray2, rightArray2);
		initPickerView(true);
	}

	/**
	 * 显示 
	 */
	public void show() {
		// With no items given, both wheels start at index 0; the popup is shown only if it is not
		// already visible.
		setDefaultSelected(null, null);
		if (this != null) {
			if (!isShowing()) {
				this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	/**
	 * 显示 
	 */
	public void show(String leftItem) {
		setDefaultSelected(leftItem, null);
		if (this != null) {
			if (!isShowing()) {
				this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	/**
	 * 显示
	 */
	public void show(String leftItem, String rightItem) {
		setDefaultSelected(leftItem, rightItem);
		if (this != null) {
			if (!isShowing()) {
				this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			}
		}
	}

}
