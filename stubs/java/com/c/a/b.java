/*
 * Stand-in for the obfuscated NineOldAndroids Animator.AnimatorListener (com.c.a.b). The older module's
 * obfuscated name for the same listener, com.b.a.b, clashes with xUtils' package com.b.a.b, so its
 * callers use this one.
 */
package com.c.a;

public interface b {

    void onAnimationStart(a animation);

    void onAnimationEnd(a animation);

    void onAnimationCancel(a animation);

    void onAnimationRepeat(a animation);
}
