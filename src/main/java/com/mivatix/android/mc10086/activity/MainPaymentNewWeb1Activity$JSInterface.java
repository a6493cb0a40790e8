package com.mivatix.android.mc10086.activity;

public class MainPaymentNewWeb1Activity$JSInterface
{
  final MainPaymentNewWeb1Activity activity;
  
  public MainPaymentNewWeb1Activity$JSInterface(MainPaymentNewWeb1Activity activity)
  {
    this.activity = activity;
  }
  
  public void enteryMobile(String mobile)
  {
    this.activity.handler.post(new PaymentWeb1EnterMobileRunnable(this, mobile));
  }
}
