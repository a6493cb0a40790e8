/*
 * Holds int identifiers for custom view attributes: arc_, circle_ and donut_ progress groups, a
 * ptr-prefixed group and assorted text, color and touch settings that code reads from styled
 * attribute arrays. Every value shares the top 16 bits 0x7f01 and lies between 0x7f010000
 * (dateValue) and 0x7f010083 (sidebuffer). Fields are not declared in value order; for example,
 * arc_finished_color (0x7f010014) is listed above arc_angle (0x7f010010). As compile-time
 * constants they are inlined into each reader, which has to be recompiled after a value changes.
 */
package com.valvalio.ech.jfmall;

public final class R$attr {
	public static final int ImageResources = 0x7f010048;
	/** 选中时的颜色 */
	public static final int activeColor = 0x7f010022;
	/**
	 * activeRadius (0x7f01002a) is its own attribute with its own ID, separate from radius
	 * (0x7f010024).
	 */
	public static final int activeRadius = 0x7f01002a;
	public static final int activeType = 0x7f010028;
	public static final int arcColor = 0x7f01006d;
	public static final int arcProgressStyle = 0x7f010082;
	public static final int arcWidth = 0x7f010068;
	/** 进度条的颜色.<p> 这必须是有效的十六进制颜色值：<br> -#aarrggbb <br>
	 *-#rrggbb <br> -#rgb <br> -#argb<p>其中:<ul>   <li><b>a</b>: 十六进制数字的alpha值</li> 
	 *  <li><b>r</b>: 十六进制数字的红色值</li> <li><b>g</b>: 十六进制数字的绿色值</li> 
	 *  <li><b>b</b>: 十六进制数字的蓝色值</li> </ul> */
	public static final int arc_finished_color = 0x7f010014;
	public static final int arc_angle = 0x7f010010;
	/** 进度条的最大值 **/
	public static final int arc_max = 0x7f010012;
	public static final int arc_stroke_width = 0x7f010011;
	public static final int arc_bottom_text = 0x7f01001a;
	public static final int arc_bottom_text_size = 0x7f01001b;
	/** 进度条进度未完成时， 进度条的颜色. */
	public static final int arc_unfinished_color = 0x7f010013;
	/**
	 * The arc_ attributes fill the unbroken range 0x7f01000f through 0x7f01001b, and arc_progress
	 * holds the lowest value. The listing here is shuffled within that range.
	 */
	public static final int arc_progress = 0x7f01000f;
	public static final int arc_suffix_text = 0x7f010017;
	public static final int arc_suffix_text_padding = 0x7f010019;
	public static final int arc_suffix_text_size = 0x7f010018;
	public static final int arc_text_color = 0x7f010016;
	public static final int arc_text_size = 0x7f010015;
	public static final int behindOffset = 0x7f010075;
	public static final int behindScrollScale = 0x7f010077;
	public static final int behindWidth = 0x7f010076;
	public static final int centered = 0x7f010025;
	public static final int clockwise = 0x7f010071;
	/**
	 * circleProgressStyle, donutProgressStyle and arcProgressStyle take 0x7f010080 to 0x7f010082.
	 * That places them outside the circle_, donut_ and arc_ ranges, so a check against one of
	 * those ranges will not match them.
	 */
	public static final int circleProgressStyle = 0x7f010080;
	public static final int circleSeparation = 0x7f010029;
	/**
	 * The circle_ attributes fill 0x7f01002b (circle_progress) through 0x7f010032
	 * (circle_suffix_text) without gaps, in a different order from their declarations.
	 */
	public static final int circle_finished_color = 0x7f01002e;
	public static final int circle_max = 0x7f01002c;
	/** PR完成度的文字前缀 **/
	public static final int circle_prefix_text = 0x7f010031;
	public static final int circle_progress = 0x7f01002b;
	/** 进度圆圈后面的后缀文字 **/
	public static final int circle_suffix_text = 0x7f010032;
	public static final int circle_text_color = 0x7f010030;
	public static final int circle_text_size = 0x7f01002f;
	public static final int circle_unfinished_color = 0x7f01002d;
	public static final int dateValue = 0x7f010000;
	public static final int donutProgressStyle = 0x7f010081;
	/**
	 * The donut_ attributes fill 0x7f010033 (donut_progress) through 0x7f010040
	 * (donut_inner_bottom_text_color) without gaps. donut_text_size (0x7f010039) and
	 * donut_inner_bottom_text_size (0x7f01003f) are separate attributes.
	 */
	public static final int donut_background_color = 0x7f01003d;
	public static final int donut_finished_color = 0x7f010036;
	public static final int donut_finished_stroke_width = 0x7f010037;
	public static final int donut_inner_bottom_text_color = 0x7f010040;
	/** see 'donut_text_size'. */
	public static final int donut_inner_bottom_text_size = 0x7f01003f;
	public static final int donut_inner_bottom_text = 0x7f01003e;
	public static final int donut_max = 0x7f010034;
	public static final int donut_unfinished_color = 0x7f010035;
	public static final int donut_unfinished_stroke_width = 0x7f010038;
	public static final int donut_text_color = 0x7f01003a;
	public static final int donut_text_size = 0x7f010039;
	public static final int donut_prefix_text = 0x7f01003b;
	public static final int donut_suffix_text = 0x7f01003c;
	public static final int donut_progress = 0x7f010033;
	public static final int fadeEnabled = 0x7f01007c;
	public static final int fadeDegree = 0x7f01007d;
	public static final int fadeOut = 0x7f010026;
	public static final int verticalSpacing = 0x7f010042;
	public static final int horizontalSpacing = 0x7f010041;
	public static final int inactiveColor = 0x7f010023;
	public static final int inactiveType = 0x7f010027;
	/**
	 * mRoundOutWidth (0x7f01004a), mRoundWidth (0x7f010001) and roundWidth (0x7f010062) are three
	 * distinct attributes despite their similar names, and none stands in for another.
	 */
	public static final int mRoundOutWidth = 0x7f01004a;
	public static final int mRoundWidth = 0x7f010001;
	/**
	 * Plain names here such as max, progress, mode, style, text and rotation are app-level IDs in
	 * 0x7f01xxxx. They are separate ints from any platform android.R.attr constant with the same
	 * name, so the two cannot be swapped.
	 */
	public static final int max = 0x7f010066;
	public static final int mode = 0x7f010072;
	public static final int progress = 0x7f010069;
	public static final int progressWidth = 0x7f010067;
	public static final int selectorEnabled = 0x7f01007e;
	public static final int selectorDrawable = 0x7f01007f;
	public static final int shadowDrawable = 0x7f01007a;
	public static final int shadowWidth = 0x7f01007b;
	public static final int rotation = 0x7f01006a;
	public static final int sweepAngle = 0x7f01006c;
	public static final int progressColor = 0x7f01006e;
	public static final int roundEdges = 0x7f01006f;
	public static final int radius = 0x7f010024;
	public static final int roundColor = 0x7f010002;
	public static final int roundHeight = 0x7f010063;
	public static final int roundMax = 0x7f010003;
	public static final int roundProgressColor = 0x7f010004;
	public static final int roundRest = 0x7f010049;
	public static final int roundTenProColor = 0x7f010005;
	public static final int roundTwentyProColor = 0x7f010006;
	public static final int roundWidth = 0x7f010062;
	/**
	 * The ptr-prefixed attributes fill 0x7f01004f (ptrRefreshableViewBackground) through
	 * 0x7f010061 (ptrDrawableBottom) without gaps, although they are declared in another order.
	 */
	public static final int ptrListViewExtrasEnabled = 0x7f01005d;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01005c;
	public static final int ptrRotateDrawableWhilePulling = 0x7f01005e;
	public static final int ptrAdapterViewBackground = 0x7f01005f;
	public static final int ptrAnimationStyle = 0x7f01005b;
	public static final int ptrMode = 0x7f010053;
	public static final int ptrHeaderTextAppearance = 0x7f010059;
	public static final int ptrShowIndicator = 0x7f010054;
	public static final int ptrHeaderBackground = 0x7f010050;
	public static final int ptrHeaderTextColor = 0x7f010051;
	public static final int ptrHeaderSubTextColor = 0x7f010052;
	public static final int ptrRefreshableViewBackground = 0x7f01004f;
	public static final int ptrDrawable = 0x7f010055;
	public static final int ptrDrawableStart = 0x7f010056;
	public static final int ptrDrawableEnd = 0x7f010057;
	public static final int ptrOverScroll = 0x7f010058;
	public static final int ptrSubHeaderTextAppearance = 0x7f01005a;
	public static final int ptrDrawableBottom = 0x7f010061;
	public static final int ptrDrawableTop = 0x7f010060;
	/**
	 * sidebuffer holds the highest value in this class, 0x7f010083.
	 */
	public static final int sidebuffer = 0x7f010083;
	public static final int startAngle = 0x7f01006b;
	public static final int style = 0x7f010007;
	public static final int text = 0x7f010008;
	public static final int textColor = 0x7f010009;
	public static final int textIsDisplayable = 0x7f01000a;
	public static final int textSize = 0x7f01000b;
	public static final int thumb = 0x7f010064;
	public static final int thumbOffset = 0x7f010065;
	public static final int title = 0x7f01000c;
	public static final int titleSize = 0x7f01000d;
	public static final int touchInside = 0x7f010070;
	public static final int touchModeAbove = 0x7f010078;
	public static final int touchModeBehind = 0x7f010079;
	public static final int txtSize = 0x7f01000e;
	public static final int viewAbove = 0x7f010073;
	public static final int viewBehind = 0x7f010074;
}
