/*
 * Stand-in for GridViewWithHeaderAndFooter (com.asiainfo.base.view; an open-source view that no
 * registry serves): a GridView whose header views each fill a whole row above the items. The first
 * cell of a header row holds the header, measured at the grid's full width; the other cells of that
 * row stay empty.
 */
package com.asiainfo.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithHeaderAndFooter extends GridView {

    private static class Header {
        final View view;
        final Object data;
        final boolean selectable;

        Header(View view, Object data, boolean selectable) {
            this.view = view;
            this.data = data;
            this.selectable = selectable;
        }
    }

    private final List<Header> headers = new ArrayList<Header>();
    private ListAdapter original;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        FrameLayout row = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                super.onMeasure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                        heightMeasureSpec);
            }
        };
        row.addView(view);
        headers.add(new Header(row, data, isSelectable));
        if (original != null) setAdapter(original);
    }

    private int columns() {
        return Math.max(1, getNumColumns());
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        original = adapter;
        super.setAdapter(headers.isEmpty() || adapter == null ? adapter : new BaseAdapter() {
            private int headerCells() {
                return headers.size() * columns();
            }

            @Override
            public int getCount() {
                return headerCells() + adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                if (position >= headerCells()) return adapter.getItem(position - headerCells());
                return position % columns() == 0 ? headers.get(position / columns()).data : null;
            }

            @Override
            public long getItemId(int position) {
                return position >= headerCells() ? adapter.getItemId(position - headerCells()) : -1;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position >= headerCells()) return adapter.isEnabled(position - headerCells());
                return position % columns() == 0 && headers.get(position / columns()).selectable;
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount() + 2;
            }

            @Override
            public int getItemViewType(int position) {
                if (position >= headerCells()) return adapter.getItemViewType(position - headerCells());
                return position % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position >= headerCells()) return adapter.getView(position - headerCells(), convertView, parent);
                final Header header = headers.get(position / columns());
                if (position % columns() == 0) return header.view;
                View empty = convertView != null ? convertView : new View(getContext()) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.view.getMeasuredHeight());
                    }
                };
                empty.setVisibility(INVISIBLE);
                return empty;
            }
        });
    }
}
