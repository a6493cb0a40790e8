/*
 * Stand-in for the Sina Weibo SDK 2.x's Oauth2AccessToken (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). A token and the time it expires (0: never set).
 */
package com.weibo.sdk.android;

public class Oauth2AccessToken {

    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        setExpiresIn(expiresIn);
    }

    public boolean isSessionValid() {
        return token != null && token.length() > 0 && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /** expiresIn: seconds from now. */
    public void setExpiresIn(String expiresIn) {
        if (expiresIn != null && expiresIn.length() > 0 && !expiresIn.equals("0")) {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn.trim()) * 1000;
        }
    }
}
