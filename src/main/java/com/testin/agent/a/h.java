/*
 * An Application subclass that holds process-wide static state, set up when the class loads. That
 * state is a null Context, zero long values, false flags, new instances of com.testin.agent.b.a, b
 * and a, and null Long values. Only k is per instance. The private constructor sets e to true, so
 * e becomes true once an instance is built.
 */
package com.testin.agent.a;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("NewApi")
public class h extends Application {
	public static Context a = null;
	public static long b = 0;
	public static long c = 0;
	public static boolean d = false;
	public static boolean e = false;
	public static com.testin.agent.b.a f = new com.testin.agent.b.a();
	public static b g = new b();
	public static a h = new a();
	public static Long i = null;
	public static Long j = null;
	public Set k = new HashSet();

	private static h l = null;

	private h() {
		e = true;
	}
}
