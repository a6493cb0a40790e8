package com.mivatix.android.mc10086.activity;

/**
 * 常见问题的一问一答
 */
class FaqItem {
	String question;
	String answer;
}
