/*
 * On click, only reports the pay-fail-back event through UEProbAgentUtil; it neither closes nor
 * navigates the payment screen.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.UEProbAgentUtil;

class PayFailBackClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayFailBackClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    UEProbAgentUtil.onEvent(this.activity, "Andr-ips_PayFailBack");
  }
}
