/*
 * Looks up Android resource IDs by name through reflection on the nested classes of the generated
 * R class. Each lookup swallows every exception, so an unknown name gives 0, or null from
 * getStyleableIds, instead of an error, and callers must check for those values.
 */
package com.handmark.pulltorefresh.library.util;

import com.mivatix.android.mc10086.activity.R;

final public class ResourceUtils {

	public static final int getLayoutId(String mLayoutName) {
		int layout_id = 0;
		try {
			// The field is static, so the instance passed in is ignored; for a name such as
			// "main", this returns R.layout.main.
			layout_id = R.layout.class.getField(mLayoutName).getInt(
					new R.layout());
		} catch (Exception e) {
		}
		return layout_id;
	}

	public static final int getStringId(String mStringName) {
		int string_id = 0;
		try {
			string_id = R.string.class.getField(mStringName).getInt(
					new R.string());
		} catch (Exception e) {
		}
		return string_id;
	}

	public static final int getDrawableId(String mDrawableName) {
		int drawable_id = 0;
		try {
			drawable_id = R.drawable.class
					.getField(mDrawableName).getInt(new R.drawable());
		} catch (Exception e) {
		}
		return drawable_id;
	}

	public static final int getViewId(String mViewName) {
		int view_id = 0;
		try {
			view_id = R.id.class.getField(mViewName).getInt(new R.id());
		} catch (Exception e) {
		}
		return view_id;
	}

	public static final int getStyleableId(String mSytleName) {
		int styleable_id = 0;
		try {
			styleable_id = R.styleable.class
					.getField(mSytleName).getInt(new R.styleable());
		} catch (Exception e) {
		}
		return styleable_id;
	}
	
	/**
	 * Reads a styleable's int array, while getStyleableId reads a single int entry.
	 */
	public static final int[] getStyleableIds(String mSytleName) {
		int[] styleable_ids = null;
		try {
			styleable_ids = (int[])R.styleable.class
					.getField(mSytleName).get(new R.styleable());
		} catch (Exception e) {
		}
		return styleable_ids;
	}
}
