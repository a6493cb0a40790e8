/*
 * Click handler bound to a MinimumPaymentActivity that opens FAQWebActivity as an ordinary new
 * screen, with no extras and no result expected back.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;

class FaqClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  FaqClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, FAQWebActivity.class);
    this.activity.startActivity(intent);
  }
}
