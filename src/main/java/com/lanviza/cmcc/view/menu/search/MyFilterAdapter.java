/*
 * A generic list adapter that filters by substring, used as the autocomplete source. mObjects is
 * the working list that getCount and getItem read. Once the first filter pass runs,
 * mOriginalValues holds the master copy. add, insert, remove and clear change the master when it
 * exists and the working list otherwise, always under mLock. The inner filter copies the master,
 * keeps items whose toString contains the typed text, and publishResults replaces mObjects with
 * those matches. Each row is inflated from layout_resource, and the text goes into the TextView
 * with the given id.
 */
package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyFilterAdapter<T> extends BaseAdapter implements Filterable {

	/**
	 * Despite its name, this holds a TextView id inside layout_resource, not a layout; the same is
	 * true of mDropDownResource.
	 */
	private int mResource;
	private int mDropDownResource;
	private int layout_resource;

	List<T> mObjects;

	/**
	 * Stays null until the first performFiltering, then keeps the full set while mObjects holds
	 * only matches.
	 */
	List<T> mOriginalValues;

	/**
	 * Guards every read and write of both lists.
	 */
	final Object mLock = new Object();

	private Context mContext = null;
	private MyFilter mFilter = null;
	private LayoutInflater mInflater = null;

	public MyFilterAdapter(Context context, int layout_resource,
			int textViewResourceId, List<T> objects) {
		init(context, textViewResourceId, objects);
		this.layout_resource = layout_resource;
	}

	private void init(Context context, int resource, List<T> objects) {
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mResource = mDropDownResource = resource;

		// Copies the caller's list, so edits made here never reach it.
		mObjects = new ArrayList<T>(objects);

		mFilter = new MyFilter(this);
	}

	public void add(T object) {
		// Once filtering has begun, a new item goes only into the master and appears after the
		// next filter pass.
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.add(object);
			} else {
				mObjects.add(object);
			}
		}
	}

	public void insert(T object, int index) {
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.add(index, object);
			} else {
				mObjects.add(index, object);
			}
		}
	}

	public void remove(T object) {
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.remove(object);
			} else {
				mObjects.remove(object);
			}
		}
	}

	public void clear() {
		synchronized (mLock) {
			if (mOriginalValues != null) {
				mOriginalValues.clear();
			} else {
				mObjects.clear();
			}
		}
	}

	public Context getContext() {
		return mContext;
	}

	public int getCount() {
		return mObjects.size();
	}

	public T getItem(int position) {
		return mObjects.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, mResource);
	}

	private View createViewFromResource(int position, View convertView,
			ViewGroup parent, int resource) {

		// Reuses a recycled row when one is given; otherwise inflates against parent without
		// attaching to it.
		if (convertView == null) {
			convertView = mInflater.inflate(layout_resource, parent, false);
		}

		TextView tv;
		try {
			// A view with this id that is not a TextView is reported as IllegalStateException
			// rather than a raw cast error.
			tv = (TextView) convertView.findViewById(resource);
		} catch (ClassCastException e) {
			throw new IllegalStateException(
					"ArrayAdapter requires the resource ID to be a TextView", e);
		}
		T t = getItem(position);
		// A CharSequence is passed unchanged so its styling is kept; any other type shows its
		// toString.
		if (t instanceof CharSequence) {
			tv.setText((CharSequence) t);
		} else {
			tv.setText(t.toString());
		}
		return convertView;
	}

	public Filter getFilter() {
		return mFilter;
	}

	/**
	 * The id is looked up inside layout_resource, just as for normal rows.
	 */
	public void setDropDownViewResource(int resource) {
		this.mDropDownResource = resource;
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent,
				mDropDownResource);
	}

	private class MyFilter extends Filter {

		final MyFilterAdapter adapter;

		MyFilter(MyFilterAdapter adapter) {
			this.adapter = adapter;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// The master copy is taken lazily, on the first filter pass.
			if (adapter.mOriginalValues == null) {
				synchronized (adapter.mLock) {
					adapter.mOriginalValues = new ArrayList(adapter.mObjects);
				}
			}

			List<T> values;
			synchronized (adapter.mLock) {
				// Copying under the lock lets the matching loop run without holding it while other
				// threads edit the master.
				values = new ArrayList<T>(adapter.mOriginalValues);
			}
			int count = values.size();
			ArrayList<T> newValues = new ArrayList<T>();

			for (int i = 0; i < count; i++) {
				T value = values.get(i);
				String valueText = value.toString();

				// A null prefix matches nothing. The test is case-sensitive: prefix "ab" matches
				// "cab" and "abc" but not "AB".
				if (valueText != null && prefix != null
						&& valueText.contains(prefix)) {
					newValues.add(value);
				}
			}
			results.values = newValues;
			results.count = newValues.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// With matches the list is redrawn; with none it is invalidated, which closes an open
			// dropdown.
			adapter.mObjects = (List<T>) results.values;
			if (results.count > 0) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}
		}

	}
}
