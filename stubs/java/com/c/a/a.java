/*
 * Stand-in for the obfuscated NineOldAndroids Animator (com.c.a.a), on android.animation: the type that
 * the listener com.c.a.b is told about.
 */
package com.c.a;

public abstract class a {

    /** start(). */
    public abstract void a();

    /** cancel(). */
    public abstract void b();
}
