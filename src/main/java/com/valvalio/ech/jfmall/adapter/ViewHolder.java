/*
 * Inflates a row layout once and caches its child views by id, so a list adapter can rebind
 * recycled rows without repeated view lookups. get either inflates a new row, whose holder is
 * stored in the root view's tag, or reads that tag back from a recycled row and updates its
 * position. The chainable setters each fetch a child through retrieveView and set text, images,
 * colors, backgrounds, visibility or a click listener. The image setters show a bitmap from the
 * loader's memory cache at once, or hand the URL to the shared ImageLoader to load.
 */
package com.valvalio.ech.jfmall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.lanviza.sdk.module.ModuleInterface;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewHolder implements View.OnLongClickListener {
	protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;
    private MemoryCache memoryCache;
    private final Context context;
    /**
     * Child views by id, filled lazily by retrieveView and kept as long as the row view this
     * holder belongs to.
     */
    private final SparseArray<View> views;
    private View convertView;
    /**
     * The adapter position the row shows now. It is updated on each recycle and copied into click
     * targets by setClickListener.
     */
    private int position;

    /**
     * Inflating with the parent but attachToRoot false gives the row the parent's layout params
     * without adding it. The tag lets get find this holder when the row is recycled.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId,
    		int position, ImageLoader imageLoader, DisplayImageOptions options) {
        this.context = context;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
        this.position = position;
        this.imageLoader = imageLoader;
        this.displayOptions = options;
        memoryCache = this.imageLoader.getMemoryCache();
    }

    /**
     * A recycled view returns its existing holder with the given position. The layoutId, loader and
     * options given here only take effect when a new view is inflated. The tag of convertView must
     * be a ViewHolder.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent,
    		int layoutId, int position, ImageLoader imageLoader, DisplayImageOptions options) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position, imageLoader, options);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row keeps its inflated layout and cached views, so only the position changes.
        holder.position = position;
        return holder;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) retrieveView(viewId);
    }

    /**
     * Scans the text for every link kind Linkify.ALL covers, such as web addresses, email
     * addresses and phone numbers, and makes them clickable.
     */
    public ViewHolder linkify(int viewId) {
        TextView textView = retrieveView(viewId);
        Linkify.addLinks(textView, Linkify.ALL);
        return this;
    }

    @Override
    public boolean onLongClick(View v) {
        String path = (String) v.getTag();
        imageLoader.displayImage(path, (ImageView)v, displayOptions);
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setBackGroundResource(int viewId, int resId) {
        ImageView view = retrieveView(viewId);
        // A negative resId hides the view. A non-negative one sets the image and shows the view.
        if (resId < 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(resId);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = retrieveView(viewId);
        // The position goes into the tag and replaces any earlier tag, so the listener can read
        // which row was clicked from v.getTag().
        view.setTag(position);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = retrieveView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = retrieveView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = retrieveView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Looks up the view by a name passed through GeneralUtil.findID rather than by a resource id,
     * as the other String overloads also do.
     */
    public ViewHolder setImageResource(String idName, int resId) {
        ImageView view = retrieveView(GeneralUtil.findID(idName));
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = retrieveView(viewId);
        // A cache hit shows the bitmap at once with no load. A miss lets the loader fetch the URL
        // and apply displayOptions.
        Bitmap bitmap = memoryCache.get(url);
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageLoader.displayImage(url, imageView, displayOptions);
        }
        return this;
    }

    /**
     * Works like the other setImageUrl, except that a cache miss loads with the given options
     * instead of the holder's.
     */
    public ViewHolder setImageUrl(int viewId, String url, DisplayImageOptions options) {
        ImageView imageView = retrieveView(viewId);
        Bitmap bitmap = memoryCache.get(url);
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageLoader.displayImage(url, imageView, options);
        }
        return this;
    }

    public ViewHolder setImageUrl2(int viewId, String url) {
        ImageView imageView = retrieveView(viewId);
        // When downloading is off, only the URL is kept in the tag, and the view shows the
        // load-image placeholder instead of a recycled row's earlier image.
        if (ModuleInterface.getInstance().isDownloadImg(context)) {
            imageLoader.displayImage(url, imageView, displayOptions);
        } else {
        	imageView.setTag(url);
        	imageView.setImageResource(GeneralUtil.findDrawableID("jfmall_load_image"));
        }
        return this;
    }

    public ViewHolder setRating(int viewId, int rating) {
        RatingBar view = retrieveView(viewId);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setText(int viewId, int resId) {
        TextView view = retrieveView(viewId);
        view.setText(resId);
        return this;
    }

	public ViewHolder setText(int viewId, String value) {
        TextView view = retrieveView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setText(String idName, String value) {
        TextView view = retrieveView(GeneralUtil.findID(idName));
        view.setText(value);
        return this;
    }

    public ViewHolder setTextBackGround(int viewId, int resId){
        TextView view = retrieveView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextBackGround(String idName, String resName){
        TextView view = retrieveView(GeneralUtil.findID(idName));
        view.setBackgroundResource(GeneralUtil.findDrawableID(resName));
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = retrieveView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColor(String idName, String colorName) {
        TextView view = retrieveView(GeneralUtil.findID(idName));
        view.setTextColor(GeneralUtil.findColorID(colorName));
        return this;
    }

    /**
     * colorId is a color state list resource, so the text color follows the view's state, such as
     * pressed or disabled.
     */
    public ViewHolder setTextStateListColor(int viewId, int colorId){
        TextView view = retrieveView(viewId);
        view.setTextColor(context.getResources().getColorStateList(colorId));
        return this;
    }

    public ViewHolder setViewBackground(int viewId, int resId) {
        View view = retrieveView(viewId);
        // Same rule as setBackGroundResource: a negative resId hides the view, and other values
        // show it.
        if (resId < 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setBackgroundResource(resId);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = retrieveView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
