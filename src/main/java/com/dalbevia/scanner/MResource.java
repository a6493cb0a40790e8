/*
 * Looks up a resource ID at run time by reflecting over the app's generated R class, with the
 * package name taken from the Context. It first scans R's nested classes for one whose name
 * matches, then falls back to loading the nested class directly by its binary name. It returns 0
 * when neither way finds the field.
 */
package com.dalbevia.scanner;

import android.content.Context;
import android.util.Log;

public class MResource {
	private static final String TAG = "MResource"; 
	
	/**
	 * 反射R文件获取对应ID
	 */
	public static int getIdByName( Context mcontext , String className,String variableName) {
		String localPackage = mcontext.getPackageName();
		Log.d(TAG, "get packageName :" + localPackage);
		Log.d(TAG, "className :" + className);
		int id = 0;
		try {
			String classNameforR = localPackage + ".R";
			Class<?> tag = Class.forName(classNameforR);
			Class<?>[] classAry = tag.getClasses();
			Log.d(TAG, "calsse size:" + classAry.length);
			Class<?> desiredClass = null;

			for (int i = 0; i < classAry.length; ++i) {
				Log.d(TAG, " Class Name: " + classAry[i].getName());
				String[] sArray = classAry[i].getName().split("\\$");
				// Splits a binary name such as "pkg.R$layout" into "pkg.R" and "layout", and
				// compares the second part with className.
				if (sArray[1].equals(className)) {
					desiredClass = classAry[i];
					break;
				}
			}
			if (desiredClass != null) {
				id = desiredClass.getField(variableName).getInt(desiredClass);
			}
		} catch (Exception e) {
			Log.e(TAG, "反射获取ID 异常 :"+e.getMessage());
			id = 0;
		   
		}
		if (id == 0) {
			try {
				// Builds a name such as "pkg.R$drawable", which Class.forName can load directly.
				String classNameforR = localPackage + ".R$" + className;
				Class<?> onlyClass = Class.forName(classNameforR);
				if (onlyClass != null) {
					id = onlyClass.getField(variableName).getInt(onlyClass);
				}
			} catch (Exception e) {
				Log.e(TAG, "反射获取ID 异常 :"+e.getMessage());
			}
		}
		return id;
	}
}
