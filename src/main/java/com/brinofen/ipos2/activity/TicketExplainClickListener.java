/*
 * Opens an ExplainInformationDialog over the payment activity, with its title and body read from
 * the string resources "tickets_use" and "tickets_use_info", looked up by name against
 * MinimumPaymentActivity.mStringClass.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.util.Resource;

class TicketExplainClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  TicketExplainClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    new ExplainInformationDialog(this.activity, this.activity.getString(Resource.getResourceByName(MinimumPaymentActivity.mStringClass, "tickets_use")), this.activity.getString(Resource.getResourceByName(MinimumPaymentActivity.mStringClass, "tickets_use_info"))).show();
  }
}
