/*
 * Stand-in for the obfuscated ZXing BarcodeFormat (com.a.b.a_2); com.a.b.i hands it on to the served
 * zxing core 3.3.3 under the same constant name.
 */
package com.a.b;

public enum a_2 {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}
