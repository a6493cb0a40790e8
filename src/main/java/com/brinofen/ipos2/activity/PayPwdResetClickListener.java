/*
 * Reports the password-reset event first, then starts the payment activity's reset pre-check
 * request, so the event is recorded even if sending the request throws.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.UEProbAgentUtil;

class PayPwdResetClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayPwdResetClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayPWReset");
    this.activity.sendResetPreCheckRequest();
  }
}
