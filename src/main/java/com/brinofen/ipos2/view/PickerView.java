package com.brinofen.ipos2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：显示当前项及其上下两项，点上半部选上一项，点下半部选下一项；初始为中间一项
 */
public class PickerView extends View {

	public interface onSelectListener {
		void onSelect(String text);
	}

	private List<String> data = new ArrayList<String>();
	private int selected;
	private onSelectListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<String> data) {
		this.data = data;
		selected = data.size() / 2;
		invalidate();
	}

	public String getSelect() {
		return data.isEmpty() ? null : data.get(selected);
	}

	public void setOnSelectListener(onSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
			int next = selected + (event.getY() < getHeight() / 2f ? -1 : 1);
			if (next >= 0 && next < data.size()) {
				selected = next;
				invalidate();
				if (listener != null) {
					listener.onSelect(data.get(selected));
				}
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float x = getWidth() / 2f, row = getHeight() / 3f;
		paint.setTextSize(row / 2);
		for (int i = -1; i <= 1; i++) {
			if (selected + i >= 0 && selected + i < data.size()) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(data.get(selected + i), x, row * (i + 1) + row * 2 / 3, paint);
			}
		}
	}
}
