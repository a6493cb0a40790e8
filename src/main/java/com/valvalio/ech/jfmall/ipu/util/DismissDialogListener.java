/*
 * Click listener that closes the dialog whose button was pressed, whatever the button.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.content.DialogInterface;

 class DismissDialogListener implements  DialogInterface.OnClickListener
{

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
