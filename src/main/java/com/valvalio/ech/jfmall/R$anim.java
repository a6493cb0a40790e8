/*
 * Holds int identifiers for animation resources, one public static final constant each, for code
 * that loads an animation or sets a screen transition by ID. Every value shares the top 16 bits
 * 0x7f04. These are compile-time constants, so Java copies them into each class that reads them,
 * and a changed value only reaches those classes after they are recompiled.
 */
package com.valvalio.ech.jfmall;

public final class R$anim {
	/** 渐渐显示 */
	public static final int anim_alpha_enter = 0x7f040000;
	/** 渐渐隐藏 */
	public static final int anim_alpha_exit = 0x7f040001;
	/**
	 * anim_alpha_in is a separate entry from anim_alpha_enter (0x7f040000), not an alias for it,
	 * and it names a different animation resource.
	 */
	public static final int anim_alpha_in = 0x7f040002;
	public static final int anim_alpha_out = 0x7f040003;
	/** 从下往上出现,在渐渐显示 */
	public static final int anim_banner_in = 0x7f040004;
	/** 渐渐隐藏,在从上往下消失 */
	public static final int anim_banner_out = 0x7f040005;
	/** 从上往下显示 */
	public static final int anim_down_in = 0x7f040006;
	/** 从下往上消失 */
	public static final int anim_down_out = 0x7f040007;
	/** 图片放大渐显 */
	public static final int anim_imgpopwin_enter = 0x7f040008;
	/** 图片缩小渐隐 */
	public static final int anim_imgpopwin_out = 0x7f040009;
	/** 摇动显示 */
	public static final int anim_text_shake = 0x7f04000a;
	/** 二次营销活动列表的项目动画 */
	public static final int item_anim = 0x7f04000f;
	/**
	 * The value is an ID, not an Animation object, so resolve it first, e.g.
	 * AnimationUtils.loadAnimation(context, id). In decimal it is 2130968592: 0x7f040000 is
	 * 2130968576, plus 0x10 is 16.
	 */
	public static final int jfmall_loading = 0x7f040010;
	/** 模拟平板右侧拉出页面 向上拉入 */
	public static final int jfmall_pop_in = 0x7f040011;
	/** 模拟平板右侧拉出页面 向下拉出 */
	public static final int jfmall_pop_out = 0x7f040012;
	/** 从右脱出 */
	public static final int jfmall_push_left_in = 0x7f040013;
	/** 从左脱入 */
	public static final int jfmall_push_left_out = 0x7f040014;
	/** 新打开activity向屏幕外显示 */
	public static final int jfmall_push_right_in = 0x7f040015;
	/** 原activity向屏幕外隐藏 */
	public static final int jfmall_push_right_out = 0x7f040016;
	/**
	 * The four slide constants run from 0x7f040017 to 0x7f04001a in declaration order. Earlier,
	 * values jump from 0x7f04000a to 0x7f04000f, so one ID cannot be derived by adding an offset
	 * to another.
	 */
	public static final int jfmall_slide_in_from_bottom = 0x7f040017;
	public static final int jfmall_slide_in_from_top = 0x7f040018;
	public static final int jfmall_slide_out_to_bottom = 0x7f040019;
	public static final int jfmall_slide_out_to_top = 0x7f04001a;
	public static final int list_layout_animation = 0x7f04001b;
	public static final int login_anim_down_in = 0x7f04001c;
	public static final int login_anim_down_out = 0x7f04001d;
	/** 滚动 */
	public static final int progress_anim = 0x7f04001e;
	public static final int share_animation_down_in = 0x7f04001f;
	public static final int share_animation_down_out = 0x7f040020;
	/** 新页面从右侧推出 */
	public static final int slide_left_in = 0x7f040021;
	/** 旧页面从左侧扫出 */
	public static final int slide_left_out = 0x7f040022;
	/** 旧页面从右侧扫出 */
	public static final int slide_right_in = 0x7f040023;
	/** 新页面从左侧推出 */
	public static final int slide_right_out = 0x7f040024;
}
