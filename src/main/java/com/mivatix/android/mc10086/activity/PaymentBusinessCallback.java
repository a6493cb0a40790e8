package com.mivatix.android.mc10086.activity;

/**
 * 充值缴费网页请求的接收方(requestPaymentBusiness的参数)
 */
interface PaymentBusinessCallback {
}
