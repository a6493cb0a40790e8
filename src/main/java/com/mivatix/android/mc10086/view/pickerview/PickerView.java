/*
 * Shows a bottom popup with up to three linked wheels plus confirm and cancel buttons. Only the
 * four-argument constructor asks PickerDataFactory for each wheel's strings, inflates the layout
 * and wires the listeners. The show methods and setLocationByCode then delegate to that same
 * factory. The one-argument constructor creates neither the factory nor the content. Scrolling the
 * left wheel goes through WheelLinkageListener, which receives the factory and the right wheel.
 * The confirm, cancel and back-key listeners each receive this popup.
 */
package com.mivatix.android.mc10086.view.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mivatix.android.mc10086.R;

public class PickerView extends PopupWindow {

	private View parentView = null;

	private View contentView = null;

	private Button confirmBtn = null;

	private Button cancelBtn = null;

	private Context mContext = null;

	WheelView leftWheelView = null;

	WheelView rightWheelView = null;

	WheelView endWheelView = null;

	private String[] leftArray = null;

	String[] rightArray = null;

	String[] endArray = null;

	OnConfirmedListener mOnConfirmedListener = null;

	PickerDataFactory dataFactory = null;

	private int formFlag;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 */
	public PickerView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param parentView
	 * @param pickerViewFlag
	 *            选择器类型，为3或4时显示尾轮
	 * @param confirmedListener
	 */
	public PickerView(Context context, View parentView, int pickerViewFlag,
			OnConfirmedListener confirmedListener) {
		super(context);
		this.parentView = parentView;
		this.mContext = context;
		this.mOnConfirmedListener = confirmedListener;
		this.formFlag = pickerViewFlag;
		// The factory must exist before initArrayData and initPickerView, because both read its
		// arrays.
		dataFactory = new PickerDataFactory(context, parentView, pickerViewFlag);
		initArrayData();
		initPickerView();
		update();

	}

	private void initArrayData() {
		// 获取各轮所显示的数据
		leftArray = dataFactory.getLeftArray();
		rightArray = dataFactory.getRightArray();
		endArray = dataFactory.getEndArray();
	}

	@SuppressWarnings({ "deprecation" })
	private void initPickerView() {

		contentView = LayoutInflater.from(mContext).inflate(R.layout.pv_layout,
				null);

		// 初始化各轮
		leftWheelView = (WheelView) contentView
				.findViewById(R.id.pv_leftwheelview);
		rightWheelView = (WheelView) contentView
				.findViewById(R.id.pv_rightwheelview);
		endWheelView = (WheelView) contentView
				.findViewById(R.id.pv_endwheelview);

		// 设置尾轮可见
		if (formFlag == 3 || formFlag == 4) {
			endWheelView.setVisibility(View.VISIBLE);
			endWheelView.setAdapter(new ArrayWheelAdapter<String>(endArray, (byte) 0));
		}
		// 初始化两个按钮
		confirmBtn = (Button) contentView.findViewById(R.id.pv_confirm);

		cancelBtn = (Button) contentView.findViewById(R.id.pv_cancel);

		// 设置键盘事件
		contentView.setFocusableInTouchMode(true);
		// The content view is made focusable in touch mode just above so that it can receive the
		// key events KeyBackListener handles.
		contentView.setOnKeyListener(new KeyBackListener(this));

		// 设置两个按钮的监听事件
		confirmBtn.setOnClickListener(new ConfirmClickListener(this));

		cancelBtn.setOnClickListener(new CancelClickListener(this));

		leftWheelView.setAdapter(new ArrayWheelAdapter<String>(leftArray, (byte) 0));
		leftWheelView.setLabel("LEFT");
		// Left wheel scrolling is handed to the factory together with the right wheel, which is
		// how the two wheels stay linked.
		leftWheelView.addScrollingListener(new WheelLinkageListener(dataFactory,
				rightWheelView));

		// A null or empty right array hides the right wheel. That leaves a single column unless
		// the end wheel is shown.
		if (rightArray != null && rightArray.length > 0) {
			rightWheelView.setAdapter(new ArrayWheelAdapter<String>(rightArray, (byte) 0));
			rightWheelView.setLabel("RIGHT");
		} else {
			rightWheelView.setVisibility(View.GONE);
		}

		setContentView(contentView);

		// 设置宽高
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// 设置动画
		setAnimationStyle(R.style.AnimationPreview);

	}

	/**
	 * 外部获取实例后，设置定位的位置
	 * 
	 * @param firstCode
	 *            第一个编码
	 * @param secondCode
	 *            第二个编码
	 */
	public void setLocationByCode(String firstCode, String secondCode) {
		dataFactory.setLocationByCode(firstCode, secondCode);
	}

	/**
	 * 仅显示
	 */
	public void showPickerView() {
		show(null);

	}

	/**
	 * 定位后显示
	 * 
	 * @param value
	 *            要定位的值
	 */
	public void showPickerView(String value) {
		show(value);
	}

	/**
	 * 显示并定位
	 * 
	 * @param value
	 *            要定位的值
	 */
	private void show(String value) {
		// The popup is shown at the bottom of parentView only when it is not already showing, so
		// repeated calls just relocate the wheels.
		if (this != null && !isShowing()) {
			showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		}
		// An empty string is treated like null. locate is called in either case, so every show
		// positions the wheels.
		if (value != null && !value.equals("")) {
			dataFactory.locate(leftWheelView, rightWheelView, endWheelView,
					value);
		} else {
			dataFactory.locate(leftWheelView, rightWheelView,
					endWheelView, null);
		}
	}
}
