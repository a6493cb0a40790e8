/*
 * Reports the pay-fail-other event, then opens MinimumChangePaymentActivity for a result under
 * Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE, so that screen's reply reaches the payment
 * activity's onActivityResult under that request code.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.UEProbAgentUtil;

class OtherPayTypeClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  OtherPayTypeClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayFailOther");
    Intent intent = new Intent(this.activity, MinimumChangePaymentActivity.class);
    this.activity.startActivityForResult(intent, Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE);
  }
}
