/*
 * Stand-in for the obfuscated NineOldAndroids ValueAnimator (com.b.a.m), run by android.animation's
 * ValueAnimator.
 */
package com.b.a;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class m extends com.c.a.a {

    /** ValueAnimator.AnimatorUpdateListener. */
    public interface AnimatorUpdateListener {
        void onAnimationUpdate(m animation);
    }

    private final ValueAnimator animator;

    private m(ValueAnimator animator) {
        this.animator = animator;
    }

    /** ofFloat(values). */
    public static m a(float[] values) {
        return new m(ValueAnimator.ofFloat(values));
    }

    /** setDuration(ms). */
    public m a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** setInterpolator. */
    public void a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /** addListener. */
    public void a(final com.c.a.b listener) {
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(m.this);
            }

            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(m.this);
            }

            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(m.this);
            }

            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(m.this);
            }
        });
    }

    /** addUpdateListener. */
    public void a(final AnimatorUpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(m.this);
            }
        });
    }

    /** getAnimatedValue(). */
    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    /** start(). */
    @Override
    public void a() {
        animator.start();
    }

    /** cancel(). */
    @Override
    public void b() {
        animator.cancel();
    }
}
