/*
 * Ends the payment with a fixed result: stores ResultBean("2001") in the ResultManager singleton,
 * hands that same stored result to STORE_BEAN.payResultCall, then calls Global.exit().
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

class PayExitClickListener
  implements View.OnClickListener
{
  final MinimumPaymentActivity activity;

  PayExitClickListener(MinimumPaymentActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    ResultManager.getInstance().setResult(new ResultBean("2001"));
    IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
    Global.exit();
  }
}
