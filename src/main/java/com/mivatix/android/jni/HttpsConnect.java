package com.mivatix.android.jni;

/**
 * 信用卡支付时交给libjni的HTTPS连接对象(Userface.HttpsCreditCardPay的第二个参数)，
 * 由本地库回调；Java代码不直接调用它的方法。
 */
public class HttpsConnect {
}
