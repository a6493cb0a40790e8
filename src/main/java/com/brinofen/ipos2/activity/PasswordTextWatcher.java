/*
 * Keeps the payment activity's isPswSix flag and the enabled state of its confirm button
 * payment_determin in step with the length of the watched password text.
 */
package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher
  implements TextWatcher
{
  final MinimumPaymentActivity activity;

  PasswordTextWatcher(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable editable)
  {
    // Only an exact length of six counts: five or seven characters both clear the flag and disable
    // the button.
    if (editable.length() == 6)
    {
      this.activity.isPswSix = true;
      this.activity.payment_determin.setEnabled(true);
      return;
    }
    this.activity.isPswSix = false;
    this.activity.payment_determin.setEnabled(false);
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
