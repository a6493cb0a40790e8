/*
 * On click, only reports the "Andr-ips_PayPWRetry" event, the same event name
 * PayPwdRetryClickListener sends; no screen state changes.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.UEProbAgentUtil;

class PayPwdRetryAgainClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayPwdRetryAgainClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayPWRetry");
  }
}
