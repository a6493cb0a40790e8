/*
 * Holds one constant, the identifier of an integer resource, not the integer value itself.
 */
package com.brinofen.ipos2;

public final class R$integer
{
    public static final int default_ev_password_length = 0x7f0a0000;
}
