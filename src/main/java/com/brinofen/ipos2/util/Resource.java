/*
 * Loads images from the app's assets, looks up resource ids by name through reflection, and
 * converts screen sizes between dp and px. Each id lookup loads the app's generated R inner class
 * for the context's package, then reads the public static field named "ipos_" plus the given name.
 * It returns -1 when either step fails. The image loaders return null on I/O errors instead of
 * throwing.
 */
package com.brinofen.ipos2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class Resource {

	/**
	 * 
	 * @param fileName
	 * @return 从asset文件里面获取图片
	 */
	public static Drawable buttonImage(Context c, String fileName) {
		BitmapDrawable bd = null;
		try {
			InputStream is = c.getResources().getAssets().open(fileName);
			bd = new BitmapDrawable(is);
			is.close();
		} catch (IOException e) {
			bd = null;
			e.printStackTrace();
		}

		return bd;
	}

	public static Bitmap buttonImageBitmap(Context c, String fileName) {
		Bitmap bd = null;
		InputStream is = null;
		try {
			is = c.getResources().getAssets().open(fileName);
			// The stream is closed in finally whether or not decoding succeeds; a missing asset
			// yields null.
			bd = new BitmapDrawable(is).getBitmap();
		} catch (IOException e) {
			bd = null;
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bd;
	}

	/**
	 * @Description: 从Assets中读取图片
	 * */
	public static Drawable getImageFromAssets(Context ctx, String fileName) {
		Drawable drawable = null;
		try {
			InputStream is = ctx.getAssets().open(fileName);
			// The file name doubles as the drawable's source name; any IOException is swallowed
			// and null is returned.
			drawable = Drawable.createFromStream(is, fileName);
			is.close();
		} catch (IOException IOEx) {
		}

		return drawable;
	}

	public static Drawable getImageFromAssetsByNinth(Context ctx, String fileName) {
		Drawable drawable = null;
		Bitmap bitmap;
		bitmap = buttonImageBitmap(ctx, fileName);

		if (bitmap != null) {
			// Only a bitmap that carries nine-patch chunk data becomes a NinePatchDrawable, with
			// empty padding; a plain image or a missing asset returns null.
			byte[] chunk = bitmap.getNinePatchChunk();
			if (chunk != null) {
				drawable = new NinePatchDrawable(bitmap, chunk, new Rect(),
						null);
			}
		}
		return drawable;

	}

	public static int getResourceByName(Class<?> clazz, String name) {
		int id = -1;
		try {
			if (clazz != null) {
				// Example: name "title" reads field ipos_title; a missing field throws
				// NoSuchFieldException, which is caught and leaves -1.
				Field field = clazz.getField("ipos_" + name);
				if (field != null) {
					// getInt(null) reads a static field; a field that cannot be read as int throws
					// and also leaves -1.
					id = field.getInt(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return id;
	}

	public static int getLayoutByName(Context context, String name) {
		int id = -1;
		try {
			// For package p this loads p.R$layout, the binary name of R's nested layout class; the
			// getters for id, drawable, string, dimen, color and style follow the same pattern.
			Class<?> c = Class.forName(context.getPackageName() + ".R$layout");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getIdByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$id");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getDrawableByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$drawable");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getStringByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$string");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getDimensByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$dimen");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getColorByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$color");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}
	
	public static int getStyleByName(Context context, String name) {
		int id = -1;
		try {
			Class<?> c = Class.forName(context.getPackageName() + ".R$style");
			id = getResourceByName(c, name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static int getScreenWidth(Context c) {
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		return dm.widthPixels;

	}
	
	public static int getscreenWidthDp(Context c){
		// Example: a screen 1080 px wide at density 3.0 gives 360 dp.
		return px2dip(c, getScreenWidth(c));
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
		// density 1.5 is 15.0 + 0.5, truncated to 15, and 11 dp is 16.5 + 0.5, giving 17.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// The same rounding applies in the other direction: 480 px at density 1.5 is 320 + 0.5,
		// truncated to 320.
		return (int) (pxValue / scale + 0.5f);
	}

}
