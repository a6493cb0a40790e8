/*
 * A dialog built through a chained Builder that gathers a context, a content view, a title and a
 * message. create() makes a new dialog with the "dialog" style, installs the builder's view as its
 * whole content and sets the title. The builder keeps no link to the dialogs it makes, so one
 * builder can produce several.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.brinofen.ipos2.util.Resource;

public class SecurityDialog extends Dialog{
	static SecurityDialog securityDialog;
	private Button buttonOK;

	public SecurityDialog(Context context) {
		super(context, Resource.getStyleByName(context, "dialog"));
	}

	public static class Builder{
		private Context context;
		private View contentView;
		private String message;
		private String title;
		
		public Builder(Context context){
			this.context=context;
		}
		public Builder setMessage(String message){
			this.message=message;
			return this;
		}
		public Builder setMessage(int resId){
			this.message=(String)context.getText(resId);
			return this;
		}

		public Builder setTitle(int resId){
			this.title=(String)context.getText(resId);
			return this;
		}
		public Builder setTitle(String title){
			this.title=title;
			return this;
		}
		/**
		 * The view passed here becomes the dialog's entire content in create, so it must be set
		 * before create is called.
		 */
		public Builder setView(View v){
			this.contentView=v;
			return this;
		}
		/**
		 * Makes the dialog on the builder's context; the static field keeps the newest one.
		 */
		public SecurityDialog create(){
			
			// Each call makes a fresh dialog from the current builder values, so values changed
			// between calls affect only later dialogs.
			SecurityDialog.securityDialog=new SecurityDialog(context);
			SecurityDialog.securityDialog.setContentView(contentView);
			SecurityDialog.securityDialog.setTitle(title);
			
			return SecurityDialog.securityDialog;
		}
	}

}
