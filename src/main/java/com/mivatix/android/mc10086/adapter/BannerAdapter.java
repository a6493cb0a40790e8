/*
 * Feeds an endlessly scrolling advertisement gallery and keeps a position indicator in step with
 * the selected banner. getCount reports Integer.MAX_VALUE so the gallery can keep scrolling.
 * getView and onItemSelected map each gallery position onto the ad list with position % adCount.
 * Until setAdvertisements supplies ads, each view gets a null bitmap and the indicator stays at 0,
 * 0. Images load through the inherited imageLoader, with the placeholder bitmap for ads that have
 * no URL.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.advertisements.AdvertisementsItemBean;
import com.lanviza.lib.view.MyGallery;
import com.lanviza.lib.view.PositionView;

import java.util.List;

public class BannerAdapter extends MyBaseAdapter implements MyGallery.MyOnItemSelectedListener {
	private List<AdvertisementsItemBean> adList = null;
	/**
	 * Cached size of adList, updated only by setAdvertisements and used as the modulus that wraps
	 * gallery positions.
	 */
	int adCount = 0;
	
	public BannerAdapter(Context context, PositionView pv,Bitmap placeholderBitmap) {
		super(context, pv,placeholderBitmap);
		pv.setPosition(0, 0);
	}
	/**
	 * 
	 * @Title: setAdvertisements
	 * @Description:设置广告图片对象
	 * @param advertisements
	 */
	public final void setAdvertisements(List<AdvertisementsItemBean> advertisements) {
		if (advertisements != null) {
			adList = advertisements;
			adCount = adList.size();
		} else {
			adList = advertisements;
			adCount = 0;
		}
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getView, this does not wrap: any position at or beyond the list size returns
		// null, e.g. position 7 with 3 ads.
		if (adList == null || adList.size() <= 0 || position < 0 || position >= adList.size())
			return null;
		return adList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mView = convertView;
		BannerItemHolder holder = null;
		// Any exception while building or binding is caught and ignored, and the view as far as it
		// was built is returned.
		try {
			if (mView != null) {
				holder = (BannerItemHolder) mView.getTag();
			} else {
				holder = new BannerItemHolder(this);
				mView = LayoutInflater.from(context).inflate(R.layout.home_page_banner_item, null);
				mView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				holder.imageView = (ImageView) mView.findViewById(R.id.id_index_gallery_item_image);
				holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				mView.setTag(holder);
			}
			if (adList != null && adList.size() > 0) {
				// Example: gallery position 7 with 3 ads shows ad 7 % 3 = 1.
				String url = adList.get(position % adCount).getAddUrl();
				if (url != null && !url.equals("")) {
                    imageLoader.display(holder.imageView, url);
				} else {
					holder.imageView.setImageBitmap(placeholderBitmap);
				}
			}else {
				holder.imageView.setImageBitmap(null);
			}
		} catch (Exception e) {
		}
		return mView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The zero check keeps the modulus below from dividing by zero when no ads are set.
		if (adCount != 0) {
			// Passes the ad count and the wrapped index, e.g. position 10 with 4 ads gives
			// setPosition(4, 2).
			positionView.setPosition(adCount, position % adCount);
		} else {
			positionView.setPosition(0, 0);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		positionView.setPosition(0, 0);
	}

}
