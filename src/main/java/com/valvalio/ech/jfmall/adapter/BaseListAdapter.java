/*
 * Backs a list with a typed item list and an optional trailing progress row. getView sends data
 * positions through ViewHolder.get and the subclass's bindView, and sends the extra position to a
 * spinner view. Every mutator changes items and then calls notifyDataSetChanged so the list
 * redraws. The progress row appears and disappears through showIndeterminateProgress.
 */
package com.valvalio.ech.jfmall.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = BaseListAdapter.class.getSimpleName();

    protected final Context context;
    protected final int layoutId;
    protected DisplayImageOptions imageOptions;
    protected ImageLoader imageLoader;
    protected List<T> items = null;
    private boolean indeterminateProgress = false;

    /**
     * A null list becomes a new empty one. A non-null list is kept as given, so the mutators below
     * change the caller's list too.
     */
    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.context = context;
        this.layoutId = layoutId;
        this.imageOptions = GlobalUtil.getInstance(context).getImageOptions();
        this.imageLoader = ImageLoader.getInstance();
    }

    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * The list hands back only a convertView of the same view type, so a non-null one here is the
     * spinner frame built earlier and can be returned as is.
     */
    protected View createProgressView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout root = new FrameLayout(context);
            convertView = root;
            root.setForegroundGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            root.addView(progressBar);
        }
        return convertView;
    }

    protected abstract void bindView(ViewHolder holder, T item);

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 items and progress shown this gives 4, and position 3 is the progress row.
        return items.size() + (indeterminateProgress ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        // The progress row has no item, so it yields null.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Type 1 is the trailing progress row shown after the data items.
    @Override
    public int getItemViewType(int position) {
        if (position >= items.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View retView;
        // Keeping the two types apart matters because ViewHolder.get casts the recycled view's tag
        // to ViewHolder, and the spinner frame carries no such tag.
        if (getItemViewType(position) == 0) {
            ViewHolder holder = ViewHolder.get(context, view, parent, layoutId, position, imageLoader, imageOptions);
            bindView(holder, getItem(position));
            retView = holder.getView();
        } else {
            retView = createProgressView(view, parent);
        }
        return retView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public boolean isDisplayIndeterminateProgress() {
        return indeterminateProgress;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only data rows are clickable, and the progress row is disabled.
        return position < items.size();
    }

    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void set(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * oldItem must be in the list. Otherwise indexOf returns -1, which List.set rejects with an
     * exception.
     */
    public void set(T oldItem, T newItem) {
        set(items.indexOf(oldItem), newItem);
    }

    public void setAll(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Notifies only when the flag really changes, so repeated calls with the same value cause no
     * redraw.
     */
    public void showIndeterminateProgress(boolean showIndeterminateProgress) {
        if (showIndeterminateProgress != this.indeterminateProgress) {
            this.indeterminateProgress = showIndeterminateProgress;
            notifyDataSetChanged();
        }
    }
}
