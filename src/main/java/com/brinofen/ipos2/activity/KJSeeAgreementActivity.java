package com.brinofen.ipos2.activity;

/**
 * 快捷支付服务协议（网关快捷页面查看）
 */
public class KJSeeAgreementActivity extends AgreementActivity {
}
