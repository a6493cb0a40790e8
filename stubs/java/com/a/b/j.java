/*
 * Stand-in for the obfuscated ZXing NotFoundException (com.a.b.j): thrown by com.a.b.i when no code is
 * found.
 */
package com.a.b;

public class j extends Exception {

    public j(Throwable cause) {
        super(cause);
    }
}
