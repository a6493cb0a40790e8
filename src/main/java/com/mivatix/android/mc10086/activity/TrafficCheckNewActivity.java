/*
 * Shows a data-traffic summary passed in as a GPRSRetDataBean: surplus and usage text, an optional
 * extd value, a usage percentage counted up on screen, and a two-slice ring graph. onCreate builds
 * the views, and bindData computes percent from the first traffic entry. The handler then runs
 * delayed steps: message 2 animates the graph after 100 ms, and message 0 starts the percentage
 * counter after 500 ms. The counter runs on a Timer thread, posts each text update to the UI
 * thread and cancels itself at the target. Clicks call responseWLANData or open the verification,
 * high-usage app or GPRS option screens.
 */
package com.mivatix.android.mc10086.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.echo.holographlibrary.TrafficCheckGraph;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.TrafficCheckPopupWindow;
import com.mivatix.android.mc10086.view.TranslucentView;
import com.mivatix.android.userdef.queryGPRS.GPRSInfoBean;
import com.mivatix.android.userdef.queryGPRS.GPRSRetDataBean;
import com.lanviza.lib.tools.TrafficFormatUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 流量查询
 */

public class TrafficCheckNewActivity extends CommonActivity implements View.OnClickListener {

    TranslucentView translucentView;

    GPRSRetDataBean gprsData = null;

    TextView percentText = null;
    private TextView extdText = null;
    private RelativeLayout extdLayout = null;
    private TextView remainText = null;
    private TextView usageText = null;
    private TextView hintText = null;
    private TextView verifyText = null;
    private TextView appListText = null;
    private TextView gprsOptionsText = null;

    private TrafficCheckGraph graph;

    /**
     * Share of the plan used, from 0 to 100 after bindData; the counter, its step size and the
     * graph angles all read it, and it stays 0 when no traffic entry exists.
     */
    int percent = 0;

    private Timer animationTimer;
    private TimerTask animationTask;
    ImageView iconView = null;
    public static int activeCount;
    TrafficCheckPopupWindow popupWindow = null;

    /**
     * Usage as a percent of the plan; for example, "300" and "1000" give 300*100/1000 = 30.0. Text
     * that is not a number throws NumberFormatException. A zero plan gives Infinity or NaN, which
     * Math.round turns into Integer.MAX_VALUE (clamped to 100 by the caller) or 0.
     */
    public static float percetOf(String usage, String availiable) {
        return Float.valueOf(usage) * 100 / Float.valueOf(availiable);
    }

    private void initViews() {
        initGraph();
        percentText = (TextView) findViewById(R.id.percent_text);
        extdText = (TextView) findViewById(R.id.extd);
        extdLayout = (RelativeLayout) findViewById(R.id.extd_layout);
        remainText = (TextView) findViewById(R.id.suRPlus);
        usageText = (TextView) findViewById(R.id.usageAmount);
        hintText = (TextView) findViewById(R.id.hint_text);
        hintText.setOnClickListener(this);
        verifyText = (TextView) findViewById(R.id.verify_text);
        verifyText.setOnClickListener(this);
        appListText = (TextView) findViewById(R.id.applist_text);
        appListText.setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.live_icon);
        gprsOptionsText = (TextView) findViewById(R.id.gprs_options_text);
        gprsOptionsText.setOnClickListener(this);
        bindData();
    }

    private void bindData() {
        // The extras must exist; a missing ResponseData bean leaves every text at its layout
        // default.
        gprsData = (GPRSRetDataBean) getIntent().getExtras().getSerializable("ResponseData");

        if (gprsData != null) {
            // An extd of Z hides the extra row, a non-zero number is shown in the extd colour, and
            // null or zero hides the row.
            if (gprsData.getExtd() != null && gprsData.getExtd().equals("Z")) {
                extdLayout.setVisibility(View.GONE);
            } else if (gprsData.getExtd() != null && Float.valueOf(gprsData.getExtd()) != 0f) {
                extdText.setText(gprsData.getExtd());
                extdText.setTextColor(getResources().getColor(R.color.TrafficCheckExtdFont));

            } else {
                extdLayout.setVisibility(View.GONE);
            }
            if (gprsData.getGprsInfolist() != null && gprsData.getGprsInfolist().size() > 0) {
                remainText.setText(gprsData.getGprsInfolist().get(0).getSuRplus());
                usageText.setText(gprsData.getGprsInfolist().get(0).getUsageAmount());
                // Only the first entry of the info list is used; for example, 1200 used of 1000
                // free rounds to 120 and is clamped to 100.
                int percetTmp = Math.round(percetOf(gprsData.getGprsInfolist().get(0).getUsageAmount(),
                        gprsData.getGprsInfolist().get(0).getMealFreeResources()));
                percent = percetTmp > 100 ? 100 : percetTmp;
                String suRplus = TrafficFormatUtil.formatSurplus(gprsData.getGprsInfolist().get(0).getSuRplus(), queryDate);// 此处的SuRPlus已经过处理
                // The hint text from the layout carries an @ that is replaced with the formatted
                // surplus.
                String hint = hintText.getText().toString().replace("@", suRplus);
                hintText.setText(hint);
            }
        }
        
        // Without a bean or a traffic entry, the hint keeps the visibility set in the layout.
        if (gprsData == null || gprsData.getGprsInfolist() == null || gprsData.getGprsInfolist().isEmpty()) {
            return;
        }

        // 剩余流量与已使用流量对比
    	String usage = TrafficFormatUtil.formatUsage(gprsData.getGprsInfolist().get(0).getUsageAmount(), queryDate);
    	String remain = TrafficFormatUtil.formatSurplus(gprsData.getGprsInfolist().get(0).getSuRplus(), queryDate);
    	
    	// Both amounts are formatted with queryDate and parsed back as floats; the hint is shown
    	// only when the remaining amount is below the used amount.
    	if (Float.valueOf(remain) >= Float.valueOf(usage))
    	{
    		hintText.setVisibility(View.GONE);
    	}
    	else
    	{
    		hintText.setVisibility(View.VISIBLE);
    	}
    }

    //提供Handler   
    Handler handler = new Handler() {
    	
        // Runs on the main thread, where this activity field is created; 0 starts the percentage
        // counter, 1 stops it and 2 animates the graph.
        @Override
        public void handleMessage(Message msg) {
            // 在这里可以进行UI操作 
            switch (msg.what) {
            case 0:
            	
            	startAnimation();

            	break;
            case 1:
            	
            	stopAnimation();

            	break;
            case 2:
            	
            	updateGraph();
            	break;

            default:
                break;
            }
        }
        
    };
    
    /**
     * Current counter value; it starts at 1 and grows by getAnimationStep on each tick until it
     * reaches percent.
     */
    int animationStep = 1;
    
    /**
     * The step depends only on percent, so it stays constant during one run: up to 10 gives 1, 11
     * to 30 gives 3, 31 to 50 gives 5, 51 to 70 gives 7, and 71 to 100 gives 9. With percent 45
     * the text shows 1, 6, 11 … 41 and then 45, which takes ten ticks.
     */
    final int getAnimationStep()
    {
    	// 动画的步长 
    	int ret = 1;
    	if (percent > 10)
    	{
    		if (10 < percent && percent <= 30)
    		{
    			ret = 3;
    		}
    		else if (30 < percent && percent <= 50)
    		{
    			ret = 5;
    		}
    		else if (50 < percent && percent <= 70)
    		{
    			ret = 7;
    		}
    		else if (70 < percent && percent <= 100)
    		{
    			ret = 9;
    		}
    	}
    	
    	return ret;
    	
    }
    
    /**
     * Each call creates a new Timer and task; the first tick comes after 100 ms and the following
     * ticks are 100 ms apart.
     */
    final void startAnimation()
    {
    	// 初始化动画定时器
    	animationTimer = new Timer();
        animationTask = new TimerTask() {

           public void run()
           {
				// The TimerTask runs on the timer's own thread, so the text update and the shared
				// counter state are handled on the UI thread.
				runOnUiThread(new Runnable() {
                        public void run() 
                        { 
                                // 动画： 从0%到实际百分比
			                	percentText.setText(Math.min(animationStep, percent) + "%");
			                	
			                	// Reaching or passing the target pins the counter at percent and
			                	// cancels the timer; with percent 0 the first tick shows 0% and
			                	// stops.
			                	if (animationStep >= percent)
			                	{
			                		animationStep = percent;
			                		
			                		// 动画结束，取消定时器
			                		if (animationTimer != null && animationTask != null)
			                		{
			                    		animationTask.cancel();
			                            animationTimer.purge();
			                            animationTimer.cancel();
			                            animationTask = null;
			                            animationTimer = null;
			                		}
			                	}
			                	else
			                	{
			                		animationStep += getAnimationStep();
			                	}
                        }
				});
           }
        };

        // 0.1秒定时，模拟百分比动画
        animationTimer.schedule(animationTask, 100, 100);
    }
    
    /**
     * Acts only while a run is active; it cancels the timer and shows the final percent at once
     * instead of finishing the count.
     */
    final void stopAnimation()
    {
        if (animationTimer != null && animationTask != null)
        {
    		animationTask.cancel();
            animationTimer.purge();
            animationTimer.cancel();
            animationTask = null;
            animationTimer = null;
        	
            percentText.setText(percent + "%");
        }
    }
    
    final void updateGraph()
    {
    	// Angles are out of 359: percent 40 gives 143.6 for slice 0 and 215.4 for slice 1. Slice 0
    	// is the first slice added in initGraph and starts at 0; slice 1 is the second and starts
    	// at 359. From 90 percent, slice 0 is drawn in orange.
    	float usageAngle = percent / 100F * 359;
    	float remainAngle = (1 - percent / 100F) * 359;
      
        // Usage Slice 
        graph.getSlice(0).setGoalValue(usageAngle);
        
        // 已使用流量达到90%，更改已使用部分的颜色
        if (percent >= 90)
        {
        	graph.getSlice(0).setColor(getResources().getColor(R.color.TrafficCheckOrangeFont));
        	graph.getSlice(0).setSelectedColor(getResources().getColor(R.color.TrafficCheckOrangeFont));
        }
        
        // Remain Slice
        graph.getSlice(1).setGoalValue(remainAngle);
        // The graph moves from the start values to these goals over 1500 ms on an
        // accelerate-decelerate curve and reports to the listener from createGraphListener.
        graph.setDuration(1500);

        // 动画效果 
        graph.setInterpolator(new AccelerateDecelerateInterpolator());
 
        // 动画监听
        graph.setAnimationListener(createGraphListener());

        // 开始动画
        graph.animateToGoalValues();
    }
    
    private void initGraph()
    {   
		graph = (TrafficCheckGraph) findViewById(R.id.graph);

		// Slices are indexed in the order they are added here, which updateGraph relies on through
		// getSlice(0) and getSlice(1).
		final com.echo.holographlibrary.Slice remainSlice = new com.echo.holographlibrary.Slice();
		remainSlice.setColor(getResources().getColor(R.color.TrafficCheckGreenFont));
		remainSlice.setSelectedColor(getResources().getColor(R.color.TrafficCheckGreenFont));
		remainSlice.setValue(0.0F);
		graph.addSlice(remainSlice);

		final com.echo.holographlibrary.Slice usageSlice = new com.echo.holographlibrary.Slice();
		usageSlice.setColor(getResources().getColor(R.color.TrafficCheckBlueFont));
		usageSlice.setSelectedColor(getResources().getColor(R.color.TrafficCheckBlueFont));
		usageSlice.setValue(359.0F);
		graph.addSlice(usageSlice);

		graph.setOnSliceClickedListener(new TrafficCheckSliceClickListener(this));
		
		// 外部圆环
		Bitmap externalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.finger_ext);
		graph.setBackgroundOutBitmap(externalBitmap);
		
		// 内部圆环
		Bitmap internalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.finger_int);
		graph.setBackgroundInnerBitmap(internalBitmap);

		// Message 0 is then queued for 500 ms later. initViews runs bindData after this method on
		// the same thread, so the counter sees the bound percent.
		graph.setInnerCircleRatio(150);
		
		// 发起动画
		handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 图表动画监听
     */
    public com.nineoldandroids.animation.Animator.AnimatorListener createGraphListener() {
        return new TrafficCheckAnimatorListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.hint_text:
        	// 提醒
        	responseWLANData(this, "2", getResources().getString(R.string.TRAFFIC_INTERFLOW_MEG));
        	break;
        
        case R.id.verify_text:
        	// 认证
    		Bundle extra = new Bundle();
    		// The verification_from extra tells the verification screen that it was opened from
    		// this screen.
    		extra.putString("verification_from", "traffic_check");
    		BusinessManager.getInstance().startActivity(this,
    				TrafficVerifyActivity.class, null, extra);
    		break;
    
        // The high-usage app list opens only on API level 8 or later; older systems get the
        // MSG5056 message in a dialog.
        case R.id.applist_text:
        	// 查看高耗应用程序
    		if (Build.VERSION.SDK_INT >= 8)
    		{
    			BusinessManager.getInstance().startActivity(this, com.lanviza.cmcc.view.home.traffic.TrafficUsedListActivity.class, null, null);
    		}
    		else
    		{
    			ModuleInterface.getInstance().showDialog(this, MessageTable.getMessageMap().get("MSG5056"), null, getResources().getString(R.string.login_sure),
    					null, "");
    		}
    		
    		break;
    	case R.id.gprs_options_text:
    		// GPRS选项设置
    		BusinessManager.getInstance().startActivity(this, GPRSOptionsSettingActivity.class, null, null);
    		break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MC10086Application.getInstance().addActivity(this);
        // The layout must be set before initViews, which looks up every view and binds the intent
        // data.
        setContentViewItem(R.layout.activity_traffic_check_new);
        setPageName(getResources().getString(R.string.TRAFFIC_INFORMATION));
        initViews();
        setShareBtnResume(this, getString(R.string.TRAFFIC_INFORMATION));
        showShareBtnOrMore(R.drawable.icon_share, 1, null);
        shareCode = MessageTable.getShareCodeMap().get("traffic");
        // Message 2 animates the graph 100 ms from now, after initViews has bound percent.
        handler.sendEmptyMessageDelayed(2, 100);
	}
}
