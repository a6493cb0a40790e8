package com.mivatix.android.mc10086.activity;

public class MainPaymentNewWebActivity$JSInterface
{
  final MainPaymentNewWebActivity activity;
  
  public MainPaymentNewWebActivity$JSInterface(MainPaymentNewWebActivity activity)
  {
    this.activity = activity;
  }
  
  public void enteryMobile(String mobile)
  {
    this.activity.handler.post(new PaymentWebEnterMobileRunnable(this, mobile));
  }
}
