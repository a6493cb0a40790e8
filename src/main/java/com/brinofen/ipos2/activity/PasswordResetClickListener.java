/*
 * Click handler that only asks the payment activity to send its reset pre-check request; it
 * records no event and changes no screen state.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class PasswordResetClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PasswordResetClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sendResetPreCheckRequest();
  }
}
