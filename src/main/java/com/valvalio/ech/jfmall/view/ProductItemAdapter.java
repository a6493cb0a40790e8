/*
 * Binds product models to list rows, each showing an image, name, postage badge, points price and
 * a struck-through original price. A picture comes first from a shared soft-reference bitmap
 * cache. Otherwise it comes from SyncImageLoader, whose callback finds the row's ImageView by the
 * picture key it was tagged with. If ModuleInterface.isDownloadImg is true, each bound row starts
 * a load at once; if not, a placeholder is shown and a long-press listener is attached. With
 * lazyLoad, scrolling limits the loader to the visible rows and unlocks it.
 */
package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.thread.ImageLoadCallback;
import com.valvalio.ech.jfmall.thread.SyncImageLoader;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.ImageLongClickListener;
import com.valvalio.ech.jfmall.view.widget.ProductImageView;
import com.lanviza.sdk.module.ModuleInterface;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Vector;

/**
 * 产品展示列表的Adapter
 */
public class ProductItemAdapter extends BaseAdapter {
	Context context;
	SyncImageLoader imageLoader;

	private LayoutInflater inflater;
	/**
	 * Shared cache taken from the GlobalUtil instance, keyed by a product's picture key.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache;
	private Vector<ProductModel> products = new Vector<ProductModel>();
	ListView listView;
	private boolean lazyLoad;

	/**
	 * The price fields are overwritten on every getView call and hold the values of the row bound
	 * most recently.
	 */
	private int gIntegral;
	private int mIntegral;
	private int eIntegral;
	private int originalIntegral;
	private int reserved;

	public ProductItemAdapter(Context context, ListView listView, boolean lazyLoad) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		imageLoader = new SyncImageLoader(this.context);
		bitmapCache = GlobalUtil.getInstance(context).drawableImagesCache;

		this.listView = listView;
		this.lazyLoad = lazyLoad;
		// Installs this adapter's listener on the ListView, replacing any scroll listener set
		// before.
		this.listView.setOnScrollListener(scrollListener);
	}

	public void addproduct(ProductModel product) {
		products.add(product);
	}

	public void clean() {
		products.clear();
	}

	/**
	 * 图片加载监听器
	 */
	ImageLoadCallback imageCallback = new ImageLoadCallback() {

		@Override
		public void imageLoaded(Bitmap imageDrawable, int position, String key) {
			// If no view carries this tag any more, for example because the row scrolled away,
			// the loaded bitmap is dropped.
			View itemView = listView.findViewWithTag(key);
			// Matching by tag works because getView re-tags a recycled ImageView with its new
			// product's key, so a late bitmap never reaches a row that now shows another product.
			if (itemView instanceof ImageView) {
				((ImageView) itemView).setImageBitmap(imageDrawable);
			}
		}
	};
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (lazyLoad) {
				// Example: firstVisibleItem 3 and visibleItemCount 5 give the range 3 to 8, one
				// past the last visible row, unlike loadImage, which uses the last visible index.
				imageLoader.setLoadLimit(firstVisibleItem, firstVisibleItem + visibleItemCount);
				imageLoader.unlock();
			}
		}
	};

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null; a negative position still goes to Vector.get.
		if (position >= getCount()) {
			return null;
		}
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		// A new row is inflated and its child views are cached in a holder stored as the view's
		// tag.
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_product_list_item"), null);

			holder.imageView = (ProductImageView) convertView.findViewById(GeneralUtil.findID("product_item_image"));
			holder.nameView = (TextView) convertView.findViewById(GeneralUtil.findID("product_item_name"));
			holder.oldPriceView = (TextView) convertView.findViewById(GeneralUtil.findID("product_item_price_old"));
			holder.postalView = (TextView) convertView.findViewById(GeneralUtil.findID("product_item_iSpackagePostal"));
			holder.priceView = (TextView) convertView.findViewById(GeneralUtil.findID("product_item_price"));

			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
			// A recycled row may have had the old price hidden or filled by an earlier product, so
			// both are reset before binding.
			holder.oldPriceView.setText(null);
			holder.oldPriceView.setVisibility(View.VISIBLE);
		}

		ProductModel product = products.get(position);

		// Only the exact string "1" shows the postage badge.
		if (product.getiSpackagePostal().equals("1")) {
			holder.postalView.setVisibility(View.VISIBLE);
		} else {
			holder.postalView.setVisibility(View.GONE);
		}
		if (!ModuleInterface.getInstance().isDownloadImg(context)) {
			holder.imageView
					.setImageDrawable(context.getResources().getDrawable(
							GeneralUtil.findDrawableID("jfmall_load_image")));
		} else {
			holder.imageView.setImageDrawable(context.getResources().getDrawable(
					GeneralUtil.findDrawableID("jfmall_no_image")));
		}

		// Tagging happens before the cache check, so that a later loader callback can find this
		// view by key.
		holder.imageView.setTag(product.getOut_product_pic());
		// If the cache holds a bitmap that has not been cleared, it replaces the placeholder; a
		// cleared soft reference leaves the placeholder in place.
		if (this.bitmapCache.containsKey(product.getOut_product_pic())) {
			SoftReference<Bitmap> softReference = this.bitmapCache.get(product.getOut_product_pic());
			if (softReference != null) {
				Bitmap bitmap = softReference.get();
				if (bitmap != null) {
					holder.imageView.setImageBitmap(bitmap);
				}
			}
		}
		if (!ModuleInterface.getInstance().isDownloadImg(context)) {
			ImageLongClickListener onLongClickCallBack = new ImageLongClickListener(position, product.getOut_product_pic(), imageLoader,
					imageCallback, context, holder.imageView);
			holder.imageView.setOnLongClickListener(onLongClickCallBack);
		}
		// In automatic mode every bound row asks the loader for its picture, whether or not it was
		// found in the cache.
		if (ModuleInterface.getInstance().isDownloadImg(context)) {
			imageLoader.loadImage(position, product.getOut_product_pic(), imageCallback);
		}

		holder.nameView.setText(product.getProduct_name());
		// The strike-through flag is set on the TextView's paint, so the old price is always drawn
		// crossed out.
		holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// maxInt becomes the largest of the three prices, or 0 if none is positive. Example: g=0,
		// m=120, e=80 gives 120.
		int maxInt = 0;

		// The strings are parsed as integers, so a non-numeric value throws NumberFormatException.
		gIntegral = Integer.valueOf(product.getGIntegral());
		mIntegral = Integer.valueOf(product.getMIntegral());
		eIntegral = Integer.valueOf(product.getEIntegral());
		originalIntegral = Integer.valueOf(product.getOriginalIntegral());

		if (gIntegral > 0) {
			maxInt = gIntegral;
		}

		if (mIntegral > maxInt) {
			maxInt = mIntegral;
		}

		if (eIntegral > maxInt) {
			maxInt = eIntegral;
		}

		// wareBrand "0" selects gIntegral and "2" selects mIntegral; any other value selects
		// eIntegral. Example: brand "2", m=90 and original 100 shows 90 with 100 struck through;
		// m=100 hides the old price. If the chosen price is 0, maxInt is shown and the old price
		// view is left as it was.
		if (GlobalUtil.getInstance(context).is_login) {
			String wareBrand = GlobalUtil.getInstance(context).user.getWareBrand();
			if ("0".equals(wareBrand)) {
				if (gIntegral != 0) {
					holder.priceView.setText(String.valueOf(gIntegral));
					if (gIntegral < originalIntegral) {
						holder.oldPriceView.setText(String.valueOf(originalIntegral));
					} else {
						holder.oldPriceView.setVisibility(View.GONE);
					}
				} else {
					holder.priceView.setText(String.valueOf(maxInt));
				}
			} else if ("2".equals(wareBrand)) {
				if (mIntegral != 0) {
					holder.priceView.setText(String.valueOf(mIntegral));
					if (mIntegral < originalIntegral) {
						holder.oldPriceView.setText(String.valueOf(originalIntegral));
					} else {
						holder.oldPriceView.setVisibility(View.GONE);
					}
				} else {
					holder.priceView.setText(String.valueOf(maxInt));
				}
			} else {
				if (eIntegral != 0) {
					holder.priceView.setText(String.valueOf(eIntegral));
					if (eIntegral < originalIntegral) {
						holder.oldPriceView.setText(String.valueOf(originalIntegral));
					} else {
						holder.oldPriceView.setVisibility(View.GONE);
					}
				} else {
					holder.priceView.setText(String.valueOf(maxInt));
				}

			}

		} else {
			// Guests see the highest price, with the original shown only when it is higher.
			// Example: max 150 and original 200 shows both.
			holder.priceView.setText(String.valueOf(maxInt));
			if (maxInt < originalIntegral) {
				holder.oldPriceView.setText(String.valueOf(originalIntegral));
			} else {
				holder.oldPriceView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * 加载当前可见范围内的图片
	 */
	public void loadImage() {
		int start = listView.getFirstVisiblePosition();
		int end = listView.getLastVisiblePosition();
		// getLastVisiblePosition may reach past the data. Example: last visible 12 with 10
		// products clamps end to 9.
		if (end >= getCount()) {
			end = getCount() - 1;
		}
		imageLoader.setLoadLimit(start, end);
		imageLoader.unlock();
	}

}
