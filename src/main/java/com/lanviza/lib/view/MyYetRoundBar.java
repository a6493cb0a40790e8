/*
 * Draws a 250-degree gauge with its gap at the bottom. The gauge has an outer ring, an inner
 * track, a filled centre disc, 0%/50%/100% labels, a coloured progress arc with a round knob, and
 * centre text derived from maxValue, restValue and the current progress. Callers set maxValue,
 * then call setRest to fix the targets, then start() to request the first frame. onDraw then
 * animates by changing mProgress by one per frame and calling invalidate: it climbs to mPro, then
 * eases back to mTemp. The flags isNormal, isStatic and isSetProgress, plus mStore, are shared
 * between the setters and onDraw and pick the phase and the text shown. A down touch inside the
 * inner track calls the registered Callback.
 */
package com.lanviza.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.view.lib.R;

import java.text.DecimalFormat;

public class MyYetRoundBar extends View
{	
	/**
	 * Sweep of the gauge in degrees. Every arc starts at 145 degrees (the same point as -215), so
	 * the 110-degree gap from 35 to 145 is centred on the bottom of the circle.
	 */
	private int maxAngel=250;
	/**
	 * Progress scale. mProgress runs from 0 to this value, and every percentage and arc sweep
	 * divides by it. It is set by the roundMax attribute or by setMax.
	 */
	private int maxPercent=100;
	/**
	 * Progress at which the animation settles after its overshoot. setRest and setProgress2 derive
	 * it from maxPercent minus the used share.
	 */
	private int mTemp=0;
	/**
	 * Peak of the animated climb, five above the settled value. onDraw counts mProgress up to it
	 * before turning back.
	 */
	private int mPro=0;
    /** 画笔对象*/
    private Paint paint;

    /** 圆环的颜色*/
    private int roundColor;

    /** 圆环进度的颜色*/
    private int roundProgressColor;
    
    /**
     * Arc colour used once progress reaches 50 percent.
     */
    private int roundTwentyProColor;
    
    /**
     * Arc colour used once progress reaches 80 percent.
     */
    private int roundTenProColor;

    /** 中间进度百分比的字符串的颜色*/
    private int textColor;
    
    /**
     * When true the centre value is rounded to a whole number. When false it is shown with two
     * decimals, and values of 1024 or more are split into a GB line and a remainder line.
     */
    private boolean mTypeInt=true;

    /** 中间进度百分比的字符串的字体*/
    private float textSize;
    
    /** 标题 **/
    private String unit="";
    /**
     * The constructor replaces title, text and dateValue with TypedArray.getString results, which
     * are null when the attribute is absent, so every reader checks for null.
     */
    private String title="";
    
    /**
     * Drawn below the number in txtSize.
     */
    private String text="";
    /**
     * The string "∞" here makes the centre show this string itself instead of a number and unit.
     */
    private String textUnit="";
    /**
     * Shown in the centre, if not empty, whenever numeric text is not shown: text hidden, negative
     * progress or FILL style.
     */
    private String dateValue="";
    
    private float titleSize;
    private float txtSize;
    
    /**
     * Gap in pixels between the inner track and the filled centre disc, whose radius is
     * innerRadius minus this. Only the constructor's default ring sizing changes it from 12.
     */
    private int circleTemp=12;

    /** 圆环的宽度*/
    private float roundWidth;

    /** 圆环的外边缘的宽度*/
    private float roundOutWidth;

    /** 当前进度*/
    private float mProgress;

    /** 是否显示中间的进度*/
    private boolean textIsDisplayable;
    
    /**
     * True while the climbing phase runs. It is cleared once mStore reaches mPro, after which
     * onDraw only steps downward.
     */
    private boolean isNormal=true;
    
    /**
     * Once set, the centre shows maxValue minus restValue instead of the value derived from the
     * moving progress.
     */
    private boolean isStatic=false;

    /** 进度的风格，实心或者空心*/
    private int style;
    /**
     * Used amount. setRest stores maxValue minus the given rest, so maxValue minus restValue gives
     * that rest back.
     */
    private double restValue;
    private double maxValue;
    private Context mContext;
    /**
     * Scratch width of the last measured string, reused to centre each piece of text in turn.
     */
    float textWidth;
    /**
     * Inner track radius from the latest onDraw. whichCircle hit-tests against it, so it is zero
     * until the first draw.
     */
    private int litterR;
    Callback mCallback;
    
    /**
     * Values of the style attribute. Only STROKE shows the numeric centre text and the progress
     * arc.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    public MyYetRoundBar(Context context)
    {
        this(context, null);
        mContext=context;
    }
    public MyYetRoundBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        mContext=context;
    }
    public MyYetRoundBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext=context;
        paint = new Paint();

        // With null attrs, as passed by the one-argument constructor, every read below returns its
        // default.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyYetRoundBar);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.MyYetRoundBar_roundColor, Color.rgb(217, 226, 238));
        roundProgressColor = mTypedArray.getColor(R.styleable.MyYetRoundBar_roundProgressColor, Color.rgb(0, 134, 208));
        roundTwentyProColor = mTypedArray.getColor(R.styleable.MyYetRoundBar_roundTwentyProColor, Color.rgb(255, 191, 0));
        roundTenProColor = mTypedArray.getColor(R.styleable.MyYetRoundBar_roundTenProColor, Color.rgb(255, 84, 0));
        textColor = mTypedArray.getColor(R.styleable.MyYetRoundBar_textColor, Color.rgb(0, 134, 208));
        textSize = mTypedArray.getDimension(R.styleable.MyYetRoundBar_textSize, 0);
        titleSize=mTypedArray.getDimension(R.styleable.MyYetRoundBar_titleSize, 0);
        txtSize=mTypedArray.getDimension(R.styleable.MyYetRoundBar_txtSize, 0);
        roundWidth = mTypedArray.getDimension(R.styleable.MyYetRoundBar_mRoundWidth, 0);
        roundOutWidth = mTypedArray.getDimension(R.styleable.MyYetRoundBar_mRoundOutWidth, 0);
        
        // An Activity is measured through AndroidUtils as before; any other Context uses its
        // resources' display metrics.
        DisplayMetrics displayMetric = context instanceof Activity
                ? AndroidUtils.getDisplayMetricsMethod((Activity) context)
                : context.getResources().getDisplayMetrics();
        // For each size whose attribute is absent or zero, the screen width picks one of four
        // buckets: up to 500, 501–540, 541–999, and 1000 or more. For example, at 720 pixels the
        // defaults are ring 19, outer stroke 9, text 32, small text 22 and title 28.
        int windowWidth=displayMetric.widthPixels;
        // circleTemp follows the ring width only when the ring width is defaulted. An explicit
        // mRoundWidth leaves circleTemp at 12.
        if(roundWidth==0)
        {
        	if(windowWidth<=500)
        	{
        		roundWidth=12f;
        		circleTemp=13;
        	}
        	else if(windowWidth>500 && windowWidth<=540)
        	{
        		roundWidth=15f;
        		circleTemp=18;
        	}
        	else if(windowWidth>540 && windowWidth<1000)
        	{
        		roundWidth=19f;
        		circleTemp=30;
        	}
        	else
        	{
        		roundWidth=25f;
        		circleTemp=40;
        	}
        }
    	if(roundOutWidth==0)
    	{
    		if(windowWidth<=500)
    		{
    			roundOutWidth=5;
    		}
    		else if(windowWidth> 500 && windowWidth<=540)
    		{
    			roundOutWidth=7;
    		}
    		else if(windowWidth>540 && windowWidth<1000)
    		{
    			roundOutWidth=9;
    		}
    		else
    		{
    			roundOutWidth=12;
    		}
    	}
    	if(textSize==0)
    	{
    		if(windowWidth<=500)
    		{
    			textSize=22;
    		}
    		else if(windowWidth> 500 && windowWidth<=540)
    		{
    			textSize=25;
    		}
    		else if(windowWidth>540 && windowWidth<1000)
    		{
    			textSize=32;
    		}
    		else
    		{
    			textSize=42;
    		}
    	}
    	if(txtSize==0)
    	{
    		if(windowWidth<=500)
    		{
    			txtSize=18;
    		}
    		else if(windowWidth> 500 && windowWidth<=540)
    		{
    				txtSize=21;
    		}
    		else if(windowWidth>540 && windowWidth<1000)
    		{
    			txtSize=22;
    		}
    		else
    		{
    				txtSize=30;
    		}
    	}
    	if(titleSize==0)
    	{
    		if(windowWidth<=500)
    		{
    			titleSize=22;
    		}
    		else if(windowWidth> 500 && windowWidth<=540)
    		{
    			titleSize=25;
    		}
    		else if(windowWidth>540 && windowWidth<1000)
    		{
    			titleSize=28;
    		}
    		else
    		{
    			titleSize=40;
    		}
    	}

        maxPercent = mTypedArray.getInteger(R.styleable.MyYetRoundBar_roundMax, 100);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.MyYetRoundBar_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.MyYetRoundBar_style, 0);
        title=mTypedArray.getString(R.styleable.MyYetRoundBar_title);
        text=mTypedArray.getString(R.styleable.MyYetRoundBar_text);
        dateValue=mTypedArray.getString(R.styleable.MyYetRoundBar_dateValue);

        
        // Recycled only after every attribute has been read; the TypedArray is not used
        // afterwards.
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int center = getWidth()/2; //获取圆心的x坐标
        // Half of a stroke lies outside its path, so subtracting half the ring width keeps the
        // thick outer ring inside the view. The vertical centre also uses the width, so the gauge
        // sits in the top square of the view.
        int radius = (int) (center-roundWidth/2);
        // The inner track, centre disc, labels and progress arc all use this radius, 20 dp inside
        // the outer ring.
        int innerRadius=radius-dip2px(mContext, 20);
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundOutWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        RectF oval=new RectF(center-innerRadius, center-innerRadius, center+innerRadius, center+innerRadius); //用于定义的圆弧的形状和大小的界限
        paint.setStrokeCap(Cap.ROUND);
        litterR=innerRadius;
        RectF ovil2=new RectF(center-radius, center-radius, center+radius, center+radius);
        Paint paint1=new Paint();
        paint1.setColor(Color.parseColor("#00a4fe"));
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(roundWidth);
        paint1.setAntiAlias(true);
        paint1.setStrokeCap(Cap.ROUND);
        // Both full-length rings start at 145 degrees and sweep 250 degrees clockwise from the
        // positive x axis, running from lower left over the top to lower right.
        canvas.drawArc(ovil2, 145, maxAngel, false, paint1);
        canvas.drawArc(oval, 145, maxAngel, false, paint);
        // Progress as a whole percentage: maxPercent 200 with mProgress 50 gives 25. It goes
        // negative only after setRoundColor sets mProgress to -1.
        int percent = (int)((mProgress/(float)maxPercent) * 100);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        Paint circlePaint=new Paint();
        circlePaint.setColor(roundColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setTextSize(dip2px(mContext, 15));
        canvas.drawCircle(center, center, (innerRadius-circleTemp), circlePaint);

        /**setNumText**/
        Paint unitPaint=new Paint();
        unitPaint.setColor(textColor);
        unitPaint.setStyle(Paint.Style.STROKE);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(textSize-dip2px(mContext, 5));
        unitPaint.setTypeface(Typeface.DEFAULT_BOLD);
        
        float restXMiles = 0;
        String mString = "";
        // Numeric text appears only in STROKE style, with text enabled and a non-negative
        // percentage. Otherwise the dateValue is shown if it has one.
        if(textIsDisplayable && percent>=0 && style == STROKE)
        {
        	if(!getTextUnit().equals("∞"))
        	{
        		if(mTypeInt)
        		{
        			// The expression reduces to mProgress percent of maxValue. For example,
        			// maxValue 200 and mProgress 35 give rint(70.0) = 70.
        			int a=(int) Math.rint(maxValue-(maxValue-(double)mProgress*0.01*maxValue));
        			mString =String.valueOf(a);
        			// The exact final value, maxValue minus restValue, replaces the moving one at
        			// the peak (mStore equals mPro and isNormal is cleared) or once isStatic is
        			// set.
        			if((mStore == mPro && !isNormal) || isStatic)
        			{
        				int ce=(int) Math.rint(maxValue-restValue);
        				mString =String.valueOf(ce);
        			}
        		}
        		else
        		{
        			restXMiles=(float) (maxValue-(maxValue-(double)mProgress*0.01*maxValue));
        			// The pattern always shows two decimals and at least one integer digit, so 5.5
        			// becomes 5.50.
        			DecimalFormat df_one = new DecimalFormat("##0.00");
        			mString =df_one.format(restXMiles);
        			if((mStore == mPro && !isNormal) || isStatic)
        			{
        				mString=df_one.format(maxValue-restValue);
        			}
        		}
        		textWidth = paint.measureText(mString);
        	}
        	else
        	{
        		mString = getTextUnit();
        		textWidth=paint.measureText(mString);
        	}
        }
        else
        {
        	if(dateValue!=null && !"".equals(dateValue))
        	{
        		mString=dateValue;
        		textWidth=paint.measureText(mString);
        	}
        	else
        	{
        		textWidth=0;
        	}
        }
        // Text equal to dateValue is centred alone. Other text gets the unit drawn beside it.
        if(!mString.equals(dateValue))
        {
        	if(!getTextUnit().equals("∞"))
        	{
        		float unitWidth;
        		// The number starts at center minus half of (textWidth + unitWidth) and the unit
        		// follows it, so the pair is centred together.
        		unitWidth=unitPaint.measureText(getUnit());
        		if(!mTypeInt)
        		{
        			// restXMiles is non-zero only in the decimal branch, so the GB split happens
        			// only for decimal values of 1024 or more.
        			if(restXMiles/1024>=1)
        			{
        				// The cast binds before the division: 2560.5 becomes 2560, and integer
        				// division by 1024 gives 2. The remainder 2560.5 % 1024 = 512.5 is shown
        				// as 512.50 on the lower line.
        				String topNum=""+(int)restXMiles/1024;
        				float circlrWidth=paint.measureText(topNum);
        				if(restXMiles%1024 !=0)
        				{
        					DecimalFormat df_one = new DecimalFormat("##0.00");
        					String bottomNum = df_one.format(restXMiles%1024);
        					
        					if((mStore == mPro && !isNormal) || isStatic)
                			{
        						bottomNum=df_one.format((maxValue-restValue)%1024);
        						topNum=""+(int)((maxValue-restValue)/1024);
                			}
        					textWidth=paint.measureText(bottomNum);
        					// The whole part with GB sits above the centre; the remainder with the
        					// unit sits below it.
        					canvas.drawText(topNum, center-circlrWidth/2-unitWidth/2, center-textSize/3+4, paint);
        					canvas.drawText("GB", center+circlrWidth/2-unitWidth/2, center-textSize/3+4, unitPaint);
        					canvas.drawText(bottomNum, center-textWidth/2-unitWidth/2, center+textSize, paint);
        					canvas.drawText(getUnit(), center+textWidth/2-unitWidth/2, center+textSize, unitPaint);
        				}
        				else
        				{
        					// An exact multiple of 1024 is shown on one line, with GB only.
        					String numStr=""+(int)restXMiles/1024;
        					textWidth=paint.measureText(numStr);
        					canvas.drawText(numStr, center-textWidth/2-unitWidth/2, center+textSize/2, paint);
            				canvas.drawText("GB", center+textWidth/2-unitWidth/2, center+textSize/2, unitPaint);
        				}
        				
        			}
        			else
        			{
        				canvas.drawText(mString, center-textWidth/2-unitWidth/2, center+textSize/2, paint);
            			canvas.drawText(getUnit(), center+textWidth/2-unitWidth/2, center+textSize/2, unitPaint);
        			}
        		}
        		else
        		{
        			canvas.drawText(mString, center-textWidth/2-unitWidth/2, center+textSize/2, paint);
        			canvas.drawText(getUnit(), center+textWidth/2-unitWidth/2, center+textSize/2, unitPaint);
        		}
        	}
        	else
        	{
        		// The ∞ text is drawn centred, without a unit.
        		canvas.drawText(mString, center-textWidth/2, center+textSize/2, paint);
        	}
        }
        else
        {
        	canvas.drawText(mString, center-textWidth/2, center+textSize/2, paint);
        }
        // The title baseline is 1.5 text sizes above the centre and the text line's is two text
        // sizes below; both use the progress colour.
        if(getTitle()!=null && !"".equals(getTitle()))
        {
        	Paint titlePaint=new Paint();
        	titlePaint.setColor(roundProgressColor);
        	titlePaint.setStyle(Paint.Style.STROKE);
        	titlePaint.setAntiAlias(true);
        	titlePaint.setTextSize(getTitleSize());
            textWidth = titlePaint.measureText(getTitle());
            canvas.drawText(getTitle(), center-textWidth/2, center-textSize*1.5f+4, titlePaint);
        }
        if(getText()!=null && !"".equals(getText()))
        {
        	Paint titlePaint=new Paint();
        	titlePaint.setColor(roundProgressColor);
        	titlePaint.setStyle(Paint.Style.STROKE);
        	titlePaint.setAntiAlias(true);
        	titlePaint.setTextSize(getTxtSize());
            textWidth = titlePaint.measureText(getText());
            canvas.drawText(getText(), center-textWidth/2, center+textSize*2, titlePaint);
        }
        /**setNumText_end**/
        
        /**反比例***/
        Paint paint2=new Paint();
        paint2.setColor(textColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setTextSize(dip2px(mContext, 9));
        // The labels sit 30 degrees below horizontal on the right (100%) and on the left (0%), and
        // at the top (50%), near the gauge's two ends and midpoint. The dp offsets shift the text
        // away from those points.
        String percent1="100%";
        canvas.drawText(percent1, (float)(center+innerRadius*Math.cos(Math.PI/6)-dip2px(mContext, 17)), (float)(center+innerRadius*Math.sin(Math.PI/6))+dip2px(mContext, 18), paint2);
        String percent2="50%";
        canvas.drawText(percent2, center-10, (float)(center-innerRadius)-dip2px(mContext, 6), paint2);
        String percent3="0%";
        canvas.drawText(percent3, (float)(center-innerRadius*Math.cos(Math.PI/6)+dip2px(mContext, 1)), (float)(center+innerRadius*Math.sin(Math.PI/6)+dip2px(mContext, 18)), paint2);
        /**反比例_end**/
        
        RectF oval2 = new RectF(center - innerRadius, center - innerRadius, center
                + innerRadius, center + innerRadius);    //用于定义的弧形的形状和大小界限
        // Only STROKE draws the progress arc and runs the animation; FILL draws nothing here.
        switch (style) 
        {
            case STROKE:
            {
                paint.setStrokeWidth(roundOutWidth); //设置圆环的宽度
                paint.setColor(roundProgressColor);  //设置进度的颜色
                paint.setAntiAlias(true);  //消除锯齿
                paint.setStyle(Paint.Style.STROKE); //设置空心
                // Colour by whole percent: 0–49 uses roundProgressColor, 50–79 uses
                // roundTwentyProColor, and 80 or more uses roundTenProColor.
                int i=(int) (mProgress/(float)maxPercent*100);
                if(i>=80)
                {
                	paint.setColor(roundTenProColor);
                }
                else if(i>=50)
                {
                	paint.setColor(roundTwentyProColor);
                }
                else if(i<50)
                {
                	paint.setColor(roundProgressColor);
                }
                // setRoundColor clears this flag. That hides the arc and stops the animation until
                // setRest or setProgress2 sets it again.
                if(isSetProgress)
               {
                	if(i>0)
                    {
                    	// Knob angle θ = 60 + 250 × progress / max, placed at (center − r·sinθ,
                    	// center + r·cosθ). That is θ + 90 degrees in the arcs' own angle measure.
                    	// For example, progress 50 of 100 gives θ = 185, near the top.
                    	float ongAngel=60+(float)maxAngel*mProgress/(float)maxPercent;
                    	float startX=(float) (center-(innerRadius)*Math.sin((ongAngel*Math.PI)/180));
                    	float endX=(float) (center-(innerRadius)*Math.sin(((maxAngel+60)*Math.PI)/180));
                    	float endY=(float) (center+(innerRadius)*Math.cos(((maxAngel+60)*Math.PI)/180));
                    	float startY=(float) (center+(innerRadius)*Math.cos((ongAngel*Math.PI)/180));
                    	Paint paint2img=new Paint();
                    	paint2img.setStrokeCap(Cap.ROUND);
                    	paint2img.setColor(Color.parseColor("#0fa4f3"));
                    	paint2img.setStyle(Paint.Style.FILL);
                    	paint2img.setAntiAlias(true);
                    	Paint paint3img=new Paint();
                    	paint3img.setStrokeCap(Cap.ROUND);
                    	paint3img.setColor(Color.parseColor("#00fff7"));
                    	paint3img.setStyle(Paint.Style.FILL);
                    	paint3img.setAntiAlias(true);
                    	// Below 100 percent the arc and knob follow progress. At 100 the full arc
                    	// is drawn and the knob sits at the fixed angle maxAngel + 60.
                    	if(i<100)
                    	{
                    		canvas.drawArc(oval2, -215, (float)maxAngel*mProgress/(float)maxPercent, false, paint);  //根据进度画圆弧
                            // Two concentric filled circles form the knob: a larger outer one and
                            // a smaller inner one in another colour.
                            canvas.drawCircle(startX, startY, roundWidth-7, paint2img);
                            canvas.drawCircle(startX, startY, roundWidth-18, paint3img);
                    	}
                    	else
                    	{
                    		canvas.drawArc(oval2, -215, maxAngel, false, paint);  //根据进度画圆弧
                            canvas.drawCircle(endX, endY, roundWidth-7, paint2img);
                    		canvas.drawCircle(endX, endY, roundWidth-18, paint3img);
                    	}
                    }
               // Climb phase: each frame adds one to mProgress and truncates it. Another frame is
               // requested while mStore is below mPro, so each setRest gives about mPro frames of
               // climb.
               if(mProgress<=mPro && isNormal)
                {
                	if(mProgress<mPro)
                	{
                		float a1=mProgress+1;
                		mProgress=(int) a1;
                	}
                	mStore=(int)mProgress;
                  	// This block requests another frame until the peak mPro is reached. At 95 or
                  	// more, isStatic switches the centre text to the exact final value.
                  	if(mStore<mPro)
                	{
                		invalidate();
                	}
                	// i holds the percentage from before this frame's increment.
                	if(i>=95)
                	{
                		isStatic=true;
                	}
                }
                // Descent phase: reaching the peak clears isNormal so the climb is skipped. Each
                // frame then lowers mProgress by one until it is no longer above mTemp. mStore
                // stays at mPro, which keeps the centre text on the final value. Example: mPro 80
                // and mTemp 75 climb to 80, then step down to 75.
                if(mStore == mPro)
                {
                	isNormal=false;
                	float a2=mProgress-mTemp;
                	if(a2>0)
                	{
                		mProgress=(int) (mProgress-1);
                    	invalidate();
                	}
                }
               }
                break;
            }
        }
    }
    
    /**
     * A null callback is allowed; touches are then ignored.
     */
    public void setmCallback(Callback mCallback) 
    {
		this.mCallback = mCallback;
	}
    /**
     * Returns the base View result. The callback depends only on the down event, so it fires
     * whether or not the rest of the gesture is delivered.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
    	float x=event.getX();
    	float y=event.getY();
    	whichCircle(x,y,event);
    	return super.onTouchEvent(event);
    }
    private void whichCircle(float x,float y,MotionEvent event)
    {
    	/**表示为inner这个圆内***/
    	float circleX=x-getWidth()/2;
    	// Both axes are offset by half the width, so the hit circle is centred on the drawn
    	// centre.
    	float circleY=y-getWidth()/2;
    	// Squared distances are compared, so no square root is needed. For example, a touch 30 px
    	// right of and 40 px below the centre gives 2500, inside a radius of 50.
    	float distance=circleX*circleX+(circleY*circleY);
    	if(distance<=(litterR * litterR))
    	{
			switch (event.getAction()) 
			{
				case MotionEvent.ACTION_DOWN:
					if(mCallback!=null)
					{
						mCallback.onTouch();
					}
					break;
			}
    	}
    }
    
    /** 
     * 获取进度百分比的最大值
     *
     * @return 获取进度百分比的最大值
     */
    public synchronized int getMax()
    {
        return maxPercent;
    }

    /** 
     * 设置进度百分比的最大值，此最大值默认为100
     *
     * @param max  设置进度百分比的最大值
     */
    public synchronized void setMax(int max)
    {
        if (max < 0)
        {
            throw new IllegalArgumentException("max not less than 0");
        }

        // mProgress is not re-clamped here; the new maximum applies from the next draw.
        this.maxPercent = max;
    }

    /** 
     * 获取当前的进度百分比
     *
     * @return 获取当前的进度百分比
     */
    public synchronized float getProgress()
    {
        return mProgress;
    }
    
    public void setRoundColor(int roundColor)
    {
    	// Hides the progress arc. Setting mProgress to -1 makes percent negative, so the centre
    	// falls back to dateValue instead of a number.
    	isSetProgress=false;
    	mProgress=-1;
    	postInvalidate();
    }
    
    /** 
     * 设置数值并计算进度动画的目标值
     *
     * @param rest  数值
     */
    public synchronized void setRest(double rest)
    {
    	// maxValue is a divisor here, so set it first. Example: maxValue 200 and rest 150 give
    	// restValue 50, value 25, mTemp 75 and mPro (int)80.0 = 80.
    	double xx=maxValue-rest;
    	restValue=xx;
    	double value=xx/maxValue*100;
    	// Resetting the flags and mProgress to 0 restarts the climb from empty. Nothing is redrawn
    	// until start() or another invalidation.
    	isNormal=true;
    	isSetProgress=true;
		isStatic=false;
    	mProgress=0;
    	mTemp= (int) (maxPercent-Math.rint(value));
    	mPro=(int) ((maxPercent-value+5));
    }
    public void start()
    {
    	// postInvalidate lets this be called from any thread; the first frame then drives the rest
    	// of the animation.
    	postInvalidate();
    }
    /***
     * 设置单位
     * **/
    public void setUnit(String unit)
    {
    	this.unit=unit;
    }
    public String getUnit()
    {
    	return unit;
    }
    
    public void setTextUnit(String unit)
    {
    	this.textUnit=unit;
    	// Restarts progress at 0 and redraws.
    	mProgress=0;
    	postInvalidate();
    }
    public String getTextUnit()
    {
    	return textUnit; 
    }
    
    /**
     * 设置title
     * **/
    public void setTitle(String title)
    {
		this.title = title;
	}
    public String getTitle()
    {
    	return title;
    }
    
    /**
     * 设置text
     * **/
    public void setText(String text)
    {
		this.text = text;
	}
    public String getText()
    {
    	return text;
    }
    
    /**
     * Integer progress last reached by the onDraw animation. From the peak onward it equals mPro,
     * which marks the descent and holds the centre text on the final value.
     */
    int mStore=0;
    /**
     * Whether the progress arc is drawn and animated. setRest and setProgress2 set it;
     * setRoundColor clears it.
     */
    boolean isSetProgress=false;
    
    public synchronized void setProgress2(int progress)
    {
    	// Runs a whole animation on the calling thread, sleeping 60 ms per climb step and 100 ms
    	// per descent step. Each step posts a redraw, but on the UI thread those draws cannot run
    	// until the method returns. Being synchronized, it also holds the view's lock throughout,
    	// blocking the other synchronized setters.
    	isSetProgress=true;
    	mTemp= maxPercent-progress;
    	int a=maxPercent-progress+5;
    	int temp=0;
        // Climbs in steps of 5 from 0, up to the last multiple of 5 not above a.
        for (int i = 0; i <= a; i += 5)
        {
            if (i <= a)
            {
                setProgressBy(i);
                temp=i;
                try
                {
                    Thread.sleep(60);
                }
                catch (InterruptedException e)
                {
                    // Restores the interrupt flag and stops, leaving the bar at the last step set.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            else
            {
                temp=a;
                break;
            }
        }	
        // The climb finishes exactly on a even when a is not a multiple of 5, so the descent then
        // runs. Example: max 100 and progress 70 climb 0,5…35, then step 33, 31, 29.
        if(temp<a)
        {
        	setProgressBy(a);
        	temp=a;
        }
        if(temp ==a)
        {
        	// Descends by 2 until temp is at or below mTemp. Since a is mTemp + 5, this takes
        	// three steps and ends one below mTemp. A step below zero ends the method without
        	// being set.
        	while(temp-mTemp>0)
            {
        		temp=temp-2;
        		if(temp<0)
        		{
        			return;
        		}
        		else
        		{
        			setProgressBy(temp);
        		}
        		try
            	{
            		Thread.sleep(100);
            	}
            	catch (InterruptedException e)
            	{
            		Thread.currentThread().interrupt();
            		return;
            	}
            }
        }
    }
    /** 
     * 设置当前进度百分比的数值
     *
     * @param progress  // 设置当前进度百分比的数值
     */
    public synchronized void setProgressBy(int progress)
    {
        // Negative values are rejected and values above maxPercent are clamped, so the stored
        // progress never exceeds maxPercent.
        if (progress < 0)
        {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > maxPercent)
        {
            progress = maxPercent;
        }
        if (progress <= maxPercent)
        {
            mProgress = progress;
            postInvalidate();    //刷新界面，从而重新调用ondraw（）方法
        }

    }
    public synchronized void setProgressBy2(int progress)
    {
        // Same checks as setProgressBy, but nothing is redrawn; the value appears on the next draw
        // requested elsewhere.
        if (progress < 0)
        {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > maxPercent)
        {
            progress = maxPercent;
        }
        if (progress <= maxPercent)
        {
            mProgress = progress;
        }
    }

    /** 
     * 获取進度条外环的颜色
     *
     * @return 進度条外环的颜色
     */
    public int getCricleColor()
    {
        return roundColor;
    }

    /** 
     * 设置進度条外环的颜色
     *
     * @param cricleColor  设置進度条外环的颜色
     */
    public void setCricleColor(int cricleColor)
    {
        // No redraw is requested; the colour is used from the next draw.
        this.roundColor = cricleColor;
    }

    /** 
     * 获取進度条的颜色
     *
     * @return 進度条的颜色
     */
    public int getCricleProgressColor()
    {
        return roundProgressColor;
    }

    /** 
     * 设置進度条的颜色
     *
     * @param cricleProgressColor  设置進度条的颜色
     */
    public void setCricleProgressColor(int cricleProgressColor)
    {
        this.roundProgressColor = cricleProgressColor;
    }

    /** 
     * 获取进度百分比字符串的颜色
     *
     * @return 进度百分比字符串的颜色
     */
    public int getTextColor()
    {
        return textColor;
    }

    /** 
     * 设置进度百分比字符串的颜色
     *
     * @param textColor  设置进度百分比字符串的颜色
     */
    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }

    /** 
     * 获取进度百分比字符串的字体大小
     *
     * @return 进度百分比字符串的字体大小
     */
    public float getTextSize()
    {
        return textSize;
    }

    /** 
     * 设置进度百分比字符串的字体大小
     *
     * @param textSize  设置进度百分比字符串的字体大小
     */
    public void setTextSize(float textSize)
    {
        this.textSize = textSize;
    }

    /** 
     * 获取圆环的宽度
     *
     * @return 圆环的宽度
     */
    public float getRoundWidth()
    {
        return roundWidth;
    }

    /** 
     * 设置圆环的宽度
     *
     * @param roundWidth  设置圆环的宽度
     */
    public void setRoundWidth(float roundWidth)
    {
        // Also sizes the outer ring radius and the knob circles; circleTemp is not recalculated.
        this.roundWidth = roundWidth;
    }
    
    /**标题大小**/
    public void setTitleSize(float titleSize)
    {
    	this.titleSize=titleSize;
    }
    
    /**字体大小**/
    public void setTxtSize(float txtSize)
    {
    	this.txtSize=txtSize;
    }
    
    /**获取字体大小**/
    public float getTxtSize()
    {
    	return txtSize;
    }
    
    /**获取标题大小**/
    public float getTitleSize()
    {
    	return titleSize;
    }
    
    /**获取剩余容量**/
    public double getRestValue() 
    {
		return restValue;
	}

    /**设置剩余容量**/
	public void setRestValue(double restValue) 
	{
		// Stores the used amount directly, bypassing setRest's conversion. The final centre value
		// is maxValue minus this.
		this.restValue = restValue;
	}
	
	/***得到最大容量***/
	public double getMaxValue() 
	{
		return maxValue;
	}
	/***设置最大容量***/
	public void setMaxValue(double maxValue)
	{
		// setRest and the centre value both read this, so set it before setRest.
		this.maxValue = maxValue;
	}
	public boolean ismTypeInt() 
	{
		return mTypeInt;
	}
	public void setTypeInt(boolean mTypeInt) 
	{
		// Takes effect on the next draw.
		this.mTypeInt = mTypeInt;
	}
	public static int dip2px(Context context, float dpValue) 
	{
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 15 dp at
        // density 1.5 is 22.5, which gives 23.
        return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Called on a down touch inside the inner track radius.
	 */
	public interface Callback
	{
		void onTouch();
	}
}
