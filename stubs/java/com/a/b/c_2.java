/*
 * Stand-in for the obfuscated ZXing BinaryBitmap (com.a.b.c_2): wraps the served zxing core's BinaryBitmap.
 */
package com.a.b;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;

public class c_2 {

    final BinaryBitmap bitmap;

    public c_2(Binarizer binarizer) {
        this.bitmap = new BinaryBitmap(binarizer);
    }
}
