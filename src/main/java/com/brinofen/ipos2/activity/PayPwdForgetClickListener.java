/*
 * Starts the payment activity's reset pre-check request and then reports the forgotten-password
 * event; PayPwdResetClickListener does the same two steps in the opposite order.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.UEProbAgentUtil;

class PayPwdForgetClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayPwdForgetClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sendResetPreCheckRequest();
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayPWForget");
  }
}
