package com.android.common.sdk.tools;

import com.lanviza.sdk.util.MessageCatalog;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's message tables, keyed by message code. Login and SMS-code texts are the catalog's.
 */
public class ConfigStore {

    public static Map<String, String> getMessages() {
        return MessageCatalog.getAccountMessages();
    }

    public static Map<String, String> getLoginMessages() {
        return MessageCatalog.getAccountMessages();
    }

    public static Map<String, String> getDetailMessages() {
        return MessageCatalog.getSmsCodeMessages();
    }

    public static Map<String, String> getShareMessages() {
        HashMap<String, String> messages = new HashMap<String, String>();
        messages.put("01", "授权已失效，请重新授权");
        messages.put("02", "分享失败，请稍后再试");
        messages.put("03", "分享成功");
        messages.put("04", "分享内容不能为空");
        return messages;
    }
}
