/*
 * Stand-in for the obfuscated ZXing DecodeHintType (com.a.b.e_2): the hints that its callers set, handed
 * on by com.a.b.i to the served zxing core 3.3.3 under the same name.
 */
package com.a.b;

public enum e_2 {
    POSSIBLE_FORMATS, CHARACTER_SET
}
