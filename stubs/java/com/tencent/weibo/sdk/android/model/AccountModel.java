/*
 * Stand-in for the Tencent Weibo SDK's model.AccountModel (a social network's share service that can't be reached here
 * and is not rebuilt; no registry serves the SDK). Holds the access token.
 */
package com.tencent.weibo.sdk.android.model;

public class AccountModel {

    private final String accessToken;

    public AccountModel(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
