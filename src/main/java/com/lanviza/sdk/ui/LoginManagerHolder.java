/*
 * Lazy holder: the manager is created on first access to INSTANCE.
 */
package com.lanviza.sdk.ui;

class LoginManagerHolder {
    static final LoginWindowManager INSTANCE;

    static {
        INSTANCE = new LoginWindowManager();
    }
}
