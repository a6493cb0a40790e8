/*
 * Stand-in for afinal's FinalBitmap (an image loader library that no registry serves): loads and caches
 * images through the served Universal Image Loader.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {

    private final Context context;
    private Bitmap loadingImage;
    private Bitmap failImage;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return new FinalBitmap(context);
    }

    public FinalBitmap configLoadingImage(Bitmap bitmap) {
        this.loadingImage = bitmap;
        return this;
    }

    public FinalBitmap configLoadFailImage(Bitmap bitmap) {
        this.failImage = bitmap;
        return this;
    }

    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /** Memory and disk. */
    public void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public void display(ImageView imageView, String uri) {
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (loadingImage != null) options.showImageOnLoading(new BitmapDrawable(context.getResources(), loadingImage));
        if (failImage != null) {
            options.showImageOnFail(new BitmapDrawable(context.getResources(), failImage));
            options.showImageForEmptyUri(new BitmapDrawable(context.getResources(), failImage));
        }
        ImageLoader.getInstance().displayImage(uri, imageView, options.build());
    }
}
