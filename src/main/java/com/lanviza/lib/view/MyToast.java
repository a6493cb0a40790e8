/*
 * Shows short messages with a custom toast layout in two ways. The plain show overloads build a
 * framework Toast. The overload that takes a listener opens an AlertDialog with the same layout
 * instead, shifted by a vertical offset and cancelled after a delay, and then calls the listener.
 * The listener reaches the dialog through a static field that onCreateToast copies when it creates
 * the dialog.
 */
package com.lanviza.lib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.view.lib.R;

public class MyToast {
	/**
	 * These values match Toast.LENGTH_LONG and LENGTH_SHORT, so they can be passed to setDuration.
	 */
	public static int LENGTH_LONG = 1;
	public static int LENGTH_SHORT = 0;
	/**
	 * Only the most recently created toast is kept; nothing here cancels earlier ones.
	 */
	private static Toast toast;
	
	private static boolean isCanShow(Context context)
	{
	// Only an activity that is not finishing can host a dialog.
	return (context instanceof Activity) && !((Activity) context).isFinishing();
	}
	    

	
	private static void onCreateToast(Context context, String text, int length){
	      // Copied into a final local, so a later show call that replaces the static field does
	      // not change which listener this dialog fires.
	      final OnDismissListener listener = mOnDismissListener;
	      final AlertDialog dialog = 
	      new AlertDialog.Builder(context).create();
	      // The dialog is shown first, and then its live window gets the attributes and the
	      // content layout.
	      dialog.show();
	      Window window = dialog.getWindow();
	      WindowManager.LayoutParams attributes= window.getAttributes();
	      SharedPreferences preferences=context.getSharedPreferences("phone_display", Context.MODE_PRIVATE);
	      // Falls back to 800 when no height is stored under that key.
	      int screenHeight=preferences.getInt("screen_height", 800);
	      // screenHeight / 2 is integer division. For 800: 640 - 400 = 240, so attributes.y is
	      // 240. For 801: 640.8 - 400 = 240.8, which rounds up to 241.
	      float y=0.8f * screenHeight - screenHeight / 2 ;
	      // 向上取整
	      int offsetY = (int)y;
	      if (y > offsetY) offsetY++;
	      attributes.y = offsetY;
	      dialog.onWindowAttributesChanged(attributes);
	      dialog.setCancelable(false);
	      dialog.setCanceledOnTouchOutside(false);
	      window.setContentView(R.layout.toast);
	      TextView textView = (TextView)window.findViewById(R.id.toast_msg_tv);
	      textView.setText(text);
	        // The no-argument Handler binds to the calling thread's Looper, so the delayed cancel
	        // runs on that same thread.
	        final Handler handler = new Handler();
	      int show_time=0;
	      // Any positive length gives 3000 ms, and zero or negative gives 2000 ms; the only caller
	      // passes 0.
	      if (length > 0){
	    	  show_time=3000;
	      }
	      else{
	    	  show_time=2000;
	      }
	       
	     handler.postDelayed(new Runnable(){
	    	@Override
	    	public void run()
	    
	    	   {
	    	   dialog.cancel();
	    	   // The listener given to the show call that created this dialog fires.
	    	   if(listener!=null) listener.onDimess();
	    	   handler.removeCallbacks(this);
	    	   }

	        },show_time);
	}
	/**
	 * Set by the listener overload of show, even when the context then cannot host a dialog.
	 */
	static OnDismissListener mOnDismissListener=null;
	public static interface OnDismissListener{
		public void onDimess();
	}
	/**
	 * Builds a new Toast with the custom layout and a short duration each time; this path calls no
	 * listener.
	 */
	public static void show(Context context,String txt){
		toast=new Toast(context);
		LayoutInflater inflater=LayoutInflater.from(context);
		 View view =
			     inflater.inflate(R.layout.toast,null);
		 TextView textView=
				 (TextView)view.findViewById(R.id.toast_msg_tv);
		 textView.setText(txt);
		 toast.setView(view);
		 toast.setDuration(LENGTH_SHORT);
		 toast.show();
	}
	/**
	 * Same as the overload above, but dur goes straight to Toast.setDuration.
	 */
	public static void show(Context context,String txt,int dur){
		toast=new Toast(context);
		LayoutInflater inflater=LayoutInflater.from(context);
		 View view =
			     inflater.inflate(R.layout.toast,null);
		 TextView textView=
				 (TextView)view.findViewById(R.id.toast_msg_tv);
		 textView.setText(txt);
		 toast.setView(view);
		 toast.setDuration(dur);
		 toast.show();
	}

	 /**
	  * Uses a dialog instead of a Toast so that the listener can be called after the timed cancel.
	  * Returns without calling the listener when the context is not a live Activity.
	  */
	 public static void show(Context context, String text, OnDismissListener onDismissListener)
	  {
	    mOnDismissListener=onDismissListener;
	    if (!isCanShow(context))
	      return;
	    onCreateToast(context, text, 0);
	 }
}
