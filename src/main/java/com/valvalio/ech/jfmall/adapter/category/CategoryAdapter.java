/*
 * Fills a grid of categories with one icon and one name per cell. Each cell's inflated view
 * carries a CategoryViewHolder in its tag, and that holder looks up the two child views once.
 * getView then sets the icon URL as the image view's tag, asks the shared ImageLoader to show it
 * and sets the name.
 */
package com.valvalio.ech.jfmall.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private List<CategoryItem> items;
	private LayoutInflater inflater;
	private Context context;
	private GridView gridView;
	private CategoryItem selectedItem;

	public CategoryAdapter(Context context, GridView gridview, List<CategoryItem> items) {

        inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.gridView = gridview;
	}

	public int getCount() {

		// A null list and an empty list both count as 0 cells.
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	public Object getItem(int position) {

		return items.get(position);
	}

	public long getItemId(int position) {

		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryViewHolder h = null;
		View view = convertView;
		if (view == null) {
			// With a null parent the row gets no layout params from the grid.
			view = inflater.inflate(GeneralUtil.findLayoutID("jfmall_category_thirditem"), null);
			h = new CategoryViewHolder(this, view);
			view.setTag(h);
		} else {
			h = (CategoryViewHolder) view.getTag();
		}
		final CategoryItem item = (CategoryItem) this.getItem(position);
		String url = item.getCategoryIconUrl();
		ImageView iconView = h.getImageView();
		// The tag records which URL this image view was last given.
		iconView.setTag(url);
		ImageLoader.getInstance().displayImage(url, iconView);
		
		TextView nameView = h.getTextView();
		nameView.setText(item.getCategoryName());
		return view;
	}
}
