/*
 * On click, marks the payment as fully covered by tickets before calling updatePayType, so that
 * update sees isTicketAll set, then calls gotoKJAddCardPwdActivity with false.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class KjAddCardClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  KjAddCardClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.isTicketAll = true;
    this.activity.updatePayType();
    this.activity.gotoKJAddCardPwdActivity(false);
  }
}
