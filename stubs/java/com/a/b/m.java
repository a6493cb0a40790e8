/*
 * Stand-in for the obfuscated ZXing Result (com.a.b.m): wraps the served zxing core's Result; toString()
 * is the decoded text.
 */
package com.a.b;

import com.google.zxing.Result;

public class m {

    private final Result result;

    public m(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return result.getText();
    }
}
