package com.valvalio.ech.jfmall.view.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picking wheel: a list of which one item is current (checked). Tapping an item moves the wheel
 * there; a change of the current item is told to the changing listeners, a move by the user to the
 * scrolling listeners around it.
 */
public class WheelView extends ListView implements AdapterView.OnItemClickListener {
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private int currentItem;
	private int visibleItems = 5;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	/** A new adapter starts at its first item; listeners are not told. */
	public void setViewAdapter(ListAdapter adapter) {
		setAdapter(adapter);
		currentItem = 0;
		setItemChecked(0, true);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (getAdapter() == null || index < 0 || index >= getAdapter().getCount())
			return;
		setItemChecked(index, true);
		setSelection(Math.max(0, index - visibleItems / 2));
		if (index == currentItem)
			return;
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners))
			listener.onChanged(this, old, index);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (OnWheelScrollListener listener : scrollingListeners)
			listener.onScrollingStarted(this);
		setCurrentItem(position);
		for (OnWheelScrollListener listener : scrollingListeners)
			listener.onScrollingFinished(this);
	}
}
