/*
 * On click, only reports the "Andr-ips_PayPWRetry" event for the payment activity it was built
 * with; nothing on screen changes.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.UEProbAgentUtil;

class PayPwdRetryClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayPwdRetryClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayPWRetry");
  }
}
