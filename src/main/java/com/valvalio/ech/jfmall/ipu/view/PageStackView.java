/*
 * Hosts each page as a full-size child of a FrameLayout, keeps one visible, and tracks navigation
 * as a stack of page tags whose top is the current page. showView finds a child by tag and pushes
 * the tag on click transitions. switchToView then plays the exit animation on the current page. It
 * removes that page for a non-reused CachedWebView when destruction is requested, or hides it
 * otherwise, then shows the target with the enter animation. back pops tags, tells the hosting
 * BaseActivity to drop matching titles and page parameters, and swaps in the back animations for
 * that one switch. Animations are loaded once per resource ID and cached.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.valvalio.ech.jfmall.ipu.activity.BaseActivity;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * IPU自定义View类。
 * 
 */
public class PageStackView extends FrameLayout {
    // 页面栈,保存一些页面页签标示信息.
    private Deque<String>                                 pageStack;
    // 进场动画.
    private Animation                                     enterAnimation;
    // 退场动画.
    private Animation                                     exitAnimation;
    /**
     * Used by both back methods instead of the forward pair. While null, back switches pages
     * without animation.
     */
    private Animation                                     backEnterAnimation;
    private Animation                                     backExitAnimation;
    // 动画缓存.
    private Map<Integer, Animation>                       animationCache;
    // 子View的LayoutParams信息,子View会根据此参数摆放位置.
    private FrameLayout.LayoutParams                      childLayoutParams;
    // 所属的Activity对象.
    private Context                                       context;
    // 当前显示的View对象.
    private View                                          currView;

    /**
     * When set, getCurrView returns it instead of currView; each switchToView clears it.
     */
    private View                                          preCurrView;    // 针对数据赋值完成之后算。

    public PageStackView(Context context) {
        super(context);
        // Both back methods cast this context to BaseActivity.
        this.context = context;
        initState();

    }

    /**
     * 初始化页面状态
     * 
     */
    private void initState() {
        pageStack = new ArrayDeque<String>();
        animationCache = new HashMap<Integer, Animation>();
        childLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * 切换显示View，并显示切换动画.
     * 
     * @param viewIndex
     *            - 指定View的索引
     * @param shouldDestroyPrev
     *            - 是否销毁之前的View.
     */
    private void switchToView(int viewIndex, boolean shouldDestroyPrev) {
        // The index comes from indexOfChild of a view found by tag, so it names an existing child.
        View newView = getChildAt(viewIndex);
        if (currView != null) {
            if (exitAnimation != null) {
                currView.startAnimation(exitAnimation);
            }

            // The cast in this condition requires currView to be a CachedWebView whenever
            // shouldDestroyPrev is true. A reused page is only hidden, so it can be shown again.
            if (shouldDestroyPrev
                && !((CachedWebView) currView).isReused()) {
                // Errors while stopping or removing are logged and swallowed, and the switch still
                // goes ahead.
                try {
                    ((CachedWebView) currView).stopLoading();
                    ((CachedWebView) currView).removeAllViews();
                    removeView(currView);
                } catch (Exception e) {
                    DebugUtil.error(e.getMessage());
                }
            } else {
                currView.setVisibility(View.GONE);
            }

        }
        if (enterAnimation != null) {
            newView.startAnimation(enterAnimation);
        }
        newView.setVisibility(View.VISIBLE);
        currView = newView;
        // Clearing preCurrView makes getCurrView report the page just shown.
        preCurrView = null;

    }

    /**
     * 添加View,如果View已经存在则会自动屏蔽重复添加动作.
     * 
     * @param child
     *            - 要添加的View对象.
     */
    @Override
    public void addView(View child) {
        // Duplicate adds are skipped, but visibility is still set below. A child is visible only
        // when it is the sole child; otherwise it stays hidden until showView selects it.
        if (indexOfChild(child) < 0) {
            super.addView(child, childLayoutParams);
        }
        if (getChildCount() == 1) {
            child.setVisibility(View.VISIBLE);
        } else {
            child.setVisibility(View.GONE);
        }
        // IMPORTANT set child longClickable
        child.setLongClickable(true);
    }

    /**
     * 返回多个页面节点
     */
    public void back(int backNum) {
        ((BaseActivity) context).popPageTitle(backNum);
        ((BaseActivity) context).removeOpenPageParam(backNum);
        // Pops at most backNum tags but always keeps the bottom one: with 5 tags and backNum 10, 4
        // are popped and the first page is shown. The activity was already given the full
        // requested count.
        while (backNum > 0 && pageStack.size() > 1) {
            pageStack.pop();
            backNum--;
        }
        // getFirst throws NoSuchElementException if the stack is empty.
        String tagName = pageStack.getFirst();
        // The forward animations are saved and restored around showView, so the back animations
        // apply to this switch only.
        Animation backup_enter_animation = enterAnimation;
        Animation backup_exit_animation = exitAnimation;
        enterAnimation = backEnterAnimation;
        exitAnimation = backExitAnimation;
        // Passing false stops showView from pushing the tag again; true destroys the page being
        // left unless it is reused.
        showView(tagName, true, false);
        enterAnimation = backup_enter_animation;
        exitAnimation = backup_exit_animation;
    }

    /**
     * 返回上一级节点的方法。
     * 
     * @return - 如果已返回,则返回true; 否则返回false.
     */
    public boolean back() {
        // With only the root tag left, nothing changes and false tells the caller no page was
        // popped.
        if (pageStack.size() > 1) {
            ((BaseActivity) context).popPageTitle(1);
            ((BaseActivity) context).removeOpenPageParam(1);
            pageStack.pop();
            String tagName = pageStack.getFirst();
            Animation backup_enter_animation = enterAnimation;
            Animation backup_exit_animation = exitAnimation;
            enterAnimation = backEnterAnimation;
            exitAnimation = backExitAnimation;
            showView(tagName, true, false);
            enterAnimation = backup_enter_animation;
            exitAnimation = backup_exit_animation;
            return true;
        }
        return false;
    }

    /**
     * 清除切换动画.
     */
    @Override
    public void clearAnimation() {
        // Only the forward animations are cleared; the back animations and the cache stay.
        enterAnimation = null;
        exitAnimation = null;
    }

    /**
     * 获取当前页面的View对象。
     * 
     * @return - 当前显示的页面View对象.
     */
    public View getCurrView() {
        return preCurrView != null ? preCurrView : currView;
    }

    /**
     * 获取当前的页面在子View中的位置.
     * 
     * @return
     */
    public int indexOfCurrView() {
        // Returns -1 when currView is null or not a child.
        return this.indexOfChild(currView);
    }

    /**
     * 判断是否可以返回上一页.
     * 
     * @return - 如果可返回,则返回true; 否则返回false.
     */
    public boolean isCanBack() {
        return pageStack.size() > 1;
    }

    /**
     * 弹出并删除页面栈顶的元素内容信息.
     */
    public void popStack() {
        // Pops without touching views or the activity's titles; ArrayDeque.pop throws
        // NoSuchElementException on an empty stack.
        pageStack.pop();
    }

    /**
     * 设置进场与退场动画.
     * 
     * @param filterInRes
     *            - 进场动画的资源ID.
     * @param filterOutRes
     *            - 退场动画的资源ID.
     */
    public void setAnimation(int filterInRes, int filterOutRes) {
        // Each resource ID is loaded once. Later calls, including from setBackAnimation, reuse the
        // same Animation object.
        if (animationCache.get(filterInRes) == null) {
            animationCache.put(filterInRes, AnimationUtils.loadAnimation(context,
                filterInRes));
        }
        if (animationCache.get(filterOutRes) == null) {
            animationCache.put(filterOutRes, AnimationUtils.loadAnimation(context,
                filterOutRes));
        }
        enterAnimation = animationCache.get(filterInRes);
        exitAnimation = animationCache.get(filterOutRes);
    }

    /**
     * 设置返回动画。
     * 
     * @param backEnterRes
     *            - 进场动画的资源ID.
     * @param backOutRes
     *            - 退场动画的资源ID.
     */
    public void setBackAnimation(int backEnterRes, int backOutRes) {
        if (animationCache.get(backEnterRes) == null) {
            animationCache.put(backEnterRes, AnimationUtils.loadAnimation(context,
                backEnterRes));
        }
        if (animationCache.get(backOutRes) == null) {
            animationCache.put(backOutRes, AnimationUtils.loadAnimation(context,
                backOutRes));
        }
        backEnterAnimation = animationCache.get(backEnterRes);
        backExitAnimation = animationCache.get(backOutRes);
    }

    /**
     * 设置当前的View对象.
     * 
     * @param view
     *            - 设置当前显示的View对象.
     */
    public void setCurrView(View view) {
        // Changes neither visibility nor the stack.
        currView = view;
    }

    public void setPreCurrView(View preCurrView) {
        this.preCurrView = preCurrView;
    }

    /**
     * 显示指定Tag名字的View对象.
     * 
     * @param tag
     *            - 要显示的View对象的Tag标示.
     * @param shouldDestroyPrev
     *            - 是否销毁之前的View页面对象.
     */
    public void showView(String tag, boolean shouldDestroyPrev) {
        showView(tag, shouldDestroyPrev, true);
    }

    /**
     * 显示指定Tag名字的View对象.
     * 
     * @param tag
     *            - 要显示的View对象的Tag标示.
     * @param shouldDestroyPrev
     *            - 是否销毁之前的View页面对象.
     * @param isClickTransition
     *            - 是否是点击跳转的.
     */
    public void showView(String tag, boolean shouldDestroyPrev,
        boolean isClickTransition) {
        // An unknown tag does nothing: no push and no switch.
        View targetView = findViewWithTag(tag);
        if (targetView != null) {
            int viewIndex = indexOfChild(targetView);
            // Only click transitions push; back navigation passes false because the tag is already
            // on the stack.
            if (isClickTransition) {
                pageStack.push(tag);
            }

            switchToView(viewIndex, shouldDestroyPrev);
        }
    }

}
