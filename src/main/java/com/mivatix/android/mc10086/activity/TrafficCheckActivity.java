/*
 * Displays one traffic-usage query result passed in the starting intent: onCreate reads a
 * GPRSRetDataBean, fills the usage, surplus and allowance labels for list entry currentIndex, and
 * sizes the dial from the stored screen density. showGprsInfo turns used/total into a percentage
 * and animates the pointer from lastAngle to the new angle. Successive calls share that angle
 * state, so each sweep starts where the previous one ended. The angle range and scaleFactor chosen
 * in onCreate must be set before the first showGprsInfo call. Clicks, delayed refresh messages and
 * animation events go to separate CheckClickListener, CheckHandler and DialAnimationListener
 * objects that receive this activity.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.view.TranslucentView;
import com.mivatix.android.userdef.queryGPRS.GPRSRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.TrafficCalculator;

public class TrafficCheckActivity extends CommonActivity
{
    // 百分比指针
    private ImageView pointerImage = null;

    // 总体量圆框
    private FrameLayout gaugeContainer = null;

    private TextView percentText = null;

    public static int checkCount = 0;

    /**
     * Latest rotation started on pointerImage; it is replaced on every showGprsInfo call.
     */
    private RotateAnimation pointerAnimation;

    /**
     * Degrees per percentage point; it always equals (maxAngle - minAngle) / 100, so 0% maps to
     * minAngle and 100% to maxAngle, e.g. 136 / 100 = 1.36. onCreate sets it together with both
     * limits.
     */
    private float scaleFactor = 1.36f; // 百分比比例系数

    private float minAngle = -68f; // 起始点角度

    private float maxAngle = 68f; // 终止点角度

    /**
     * Target angle of the latest sweep, clamped to the range minAngle to maxAngle in showGprsInfo.
     */
    private float currentAngle = minAngle; // 最终角度

    /**
     * Start angle for the next sweep; showGprsInfo sets it to the end of the current one, so the
     * pointer does not jump back to minAngle between calls.
     */
    private float lastAngle = minAngle;

    // 详情
    private TextView detailsView = null;

    // 更多组合套餐
    private TextView hintText = null;

    // 套餐名称
    private TextView mealNameText = null;

    // 总量
    private TextView mealFreeText = null;

    private TextView overTip = null;

    // 已用
    private TextView usageText = null;

    // 余量
    private TextView surplusText = null;

    // 已用需支付流量
    private TextView usageAmountText = null;

    // 最大结余
    private TextView extdText = null;

    // 剩余超出限量立即断网恢复标准资费的免费流量
    private TextView surplusAmountText = null;

    TranslucentView translucentView;

    private TextView detailsLink = null;

    private TextView statusText = null;

    // 查询按钮
    Button queryButton = null;

    // 流量查询返回数据
    GPRSRetDataBean retData = null;

    /**
     * The six unit labels all get the unit name of the current entry in onCreate.
     */
    private TextView usageUnitText = null;

    private TextView surplusUnitText = null;

    private TextView mealUnitText = null;

    private TextView freeUnitText = null;

    private TextView remainUnitText = null;

    private TextView extraUnitText = null;

    /**
     * Index into retData's GPRS info list shown by onCreate; entry 0 shows the tenant name instead
     * of a meal name.
     */
    int currentIndex = 0;

    Handler refreshHandler = new CheckHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_trafficcheck);

        MC10086Application.getInstance().addActivity(this);

        // 套餐，当月已用量和剩余量
        mealFreeText = (TextView) findViewById(R.id.meal_free);
        usageText = (TextView) findViewById(R.id.usage_amount);
        surplusText = (TextView) findViewById(R.id.surplus);

        // 超出限量立即断网，恢复资费，需要支付的流量，剩余结余流量
        usageAmountText = (TextView) findViewById(R.id.usage_amount_2);
        extdText = (TextView) findViewById(R.id.ext_d);
        surplusAmountText = (TextView) findViewById(R.id.surplus_amount);

        detailsLink = (TextView) findViewById(R.id.details_link);
        // clickListener is a field initialized during construction, so it already exists here even
        // though it is declared at the end of the class.
        detailsLink.setOnClickListener(clickListener);

        statusText = (TextView) findViewById(R.id.status_text);

        setShareBtnResume(this, getString(R.string.traffic_check));
        setPageName(getResources().getString(R.string.traffic_check));
        hintText = (TextView) findViewById(R.id.more_meal);
        hintText.setVisibility(View.GONE);

        // 详情
        detailsView = (TextView) findViewById(R.id.details);

        // 已用/总量
        gaugeContainer = (FrameLayout) findViewById(R.id.gauge_container);
        // 百分比
        percentText = (TextView) findViewById(R.id.percent);
        // 特别提示,如果超出限量则显示
        overTip = (TextView) this.findViewById(R.id.over_tip);
        overTip.setOnClickListener(clickListener);

        queryButton = (Button) findViewById(R.id.check_again);
        // 百分比指示图标
        pointerImage = (ImageView) findViewById(R.id.gauge_pointer);
        pointerImage.setImageResource(R.drawable.double_image_2);

        // 名称
        mealNameText = (TextView) findViewById(R.id.meal_name);
        // 事件监听
        detailsView.setOnClickListener(clickListener);
        hintText.setOnClickListener(clickListener);
        queryButton.setOnClickListener(clickListener);

        usageUnitText = (TextView) findViewById(R.id.usage_unit);
        surplusUnitText = (TextView) findViewById(R.id.surplus_unit);
        mealUnitText = (TextView) findViewById(R.id.meal_unit);
        freeUnitText = (TextView) findViewById(R.id.freemeal_unit);
        remainUnitText = (TextView) findViewById(R.id.remain_unit);
        extraUnitText = (TextView) findViewById(R.id.extra_unit);

        // 宽高自适应
        float density = getSharedPreferences("phone_display", Context.MODE_PRIVATE).getFloat("screen_density", 1.5f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gaugeContainer.getLayoutParams();
        FrameLayout.LayoutParams pointerParams = (FrameLayout.LayoutParams) pointerImage.getLayoutParams();
        if (density < 2)
        {
            scaleFactor = 1.36f;
            minAngle = -68f;
            maxAngle = 68f;

            // Each size is rounded up to the next whole pixel: 247.33 × 1.5 = 370.995 becomes 371
            // and 135.33 × 1.5 becomes 203, while an exact product such as 130 × 1.5 = 195 stays
            // as is.
            params.width = (247.33f * density) > (int) (247.33f * density) ? (int) (247.33f * density) + 1
                    : (int) (247.33f * density);
            params.height = (135.33f * density) > (int) (135.33f * density) ? (int) (135.33f * density) + 1
                    : (int) (135.33f * density);

            pointerParams.height = (130 * density) > (int) (130 * density) ? (int) (130 * density) + 1
                    : (int) (130 * density);
        }
        else
        {
            scaleFactor = 1.40f;
            minAngle = -70f;
            maxAngle = 70f;
            // Makes the first sweep start from the new lower limit, since the field initializer
            // used -68.
            lastAngle = minAngle;
            // At density 3 this gives a dial of 840 × 443 and a pointer height of 434 (442.5 and
            // 433.5 rounded up).
            params.width = (280 * density) > (int) (280 * density) ? (int) (280 * density) + 1
                    : (int) (280 * density);
            params.height = (147.5f * density) > (int) (147.5f * density) ? (int) (147.5f * density) + 1
                    : (int) (147.5f * density);

            pointerParams.height = (144.5f * density) > (int) (144.5f * density) ? (int) (144.5f * density) + 1
                    : (int) (144.5f * density);
        }
        // The changed params are assigned back so the new sizes take effect.
        pointerImage.setLayoutParams(pointerParams);
        gaugeContainer.setLayoutParams(params);

        // The starting intent must carry extras with a serializable GPRSRetDataBean under
        // "ResponseData"; every later step reads it.
        retData = (GPRSRetDataBean) this.getIntent().getExtras().getSerializable("ResponseData");

        // The converted usage and surplus strings depend on queryDate from the base activity; both
        // are parsed as floats for the status check below.
        String usage = TrafficCalculator.calcUsage(
                retData.getGprsInfolist().get(currentIndex).getUsageAmount(), queryDate);
        usageAmountText.setText(usage);

        // An extd value of "Z" is shown as the placeholder instead of the raw code.
        if (null != retData.getExtd() && retData.getExtd().equals("Z"))
        {
            extdText.setText("--.--");
        }
        else
        {
            extdText.setText(retData.getExtd());
        }

        String surplus = TrafficCalculator.calcSurplus(
                retData.getGprsInfolist().get(currentIndex).getSuRplus(), queryDate);
        surplusAmountText.setText(surplus);

        // Enough remaining free traffic to cover the chargeable usage shows the normal status and
        // hides the over-limit tip; otherwise the tip is shown. Both strings must parse as floats.
        if (Float.valueOf(surplus) >= Float.valueOf(usage))
        {
            statusText.setText(getResources().getString(R.string.statusText));
            overTip.setVisibility(View.GONE);
        }
        else
        {
            statusText.setText(getResources().getString(R.string.statusText1));
            overTip.setVisibility(View.VISIBLE);
        }

        // The unit code of the current entry is looked up in the MessageTable name map.
        freeUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));
        remainUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));
        extraUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));
        usageUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));
        surplusUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));
        mealUnitText.setText((CharSequence) MessageTable.getUnitNames()
                .get(retData.getGprsInfolist().get(currentIndex).getUnit()));

        // Runs after the labels above are set, so the placeholders that showGprsInfo writes for a
        // zero-allowance entry 0 also overwrite usageAmountText and extdText.
        showGprsInfo(currentIndex);
        getUserInfo();

        // Posts message 0 to refreshHandler after 100 ms.
        refreshHandler.sendEmptyMessageDelayed(0, 100);

        showShareBtnOrMore(R.drawable.functionr_query_normal, 1, null);
        // The share code for this page is looked up under the "traffic" key.
        shareCode = MessageTable.getShareCodes().get("traffic");
    }

    /**
     * Can be called again with another index; it rewrites the three summary labels and animates
     * from the previous angle.
     */
    final void showGprsInfo(int index)
    {
        DebugLog.trace();
        mealFreeText.setText(retData.getGprsInfolist().get(index).getMealFreeResources());//总量
        usageText.setText(retData.getGprsInfolist().get(index).getUsageAmount());//已用
        surplusText.setText(retData.getGprsInfolist().get(index).getSuRplus());//余量

        String usageAmount = retData.getGprsInfolist().get(index).getUsageAmount();
        String mealFreeResources = retData.getGprsInfolist().get(index).getMealFreeResources();
        // The percentage is truncated toward zero: 37.5 used of 100 gives 37. A total of 0 makes
        // the quotient infinite, or NaN when usage is also 0. The int cast turns these into
        // Integer.MAX_VALUE or 0, which the angle clamp limits to maxAngle or leaves at minAngle.
        int p = (int) ((Float.valueOf(usageAmount) * 100) / Float.valueOf(mealFreeResources));
        String percent = String.valueOf(p);
        percentText.setText(String.valueOf(percent) + "%");

        int progress = p;

        // Example at density below 2: 50% gives 50 × 1.36 - 68 = 0°, the upright position; 120%
        // gives 95.2°, which is clamped to 68°.
        currentAngle = progress * scaleFactor + minAngle;
        if (currentAngle <= minAngle)
        {
            currentAngle = minAngle;
        }
        else if (currentAngle >= maxAngle)
        {
            currentAngle = maxAngle;
        }

        // The pivot is the horizontal centre and bottom edge of the pointer image, so the pointer
        // swings around its base.
        RotateAnimation rotate = new RotateAnimation(lastAngle, currentAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        // Fill-after keeps the pointer at currentAngle once the 300 ms sweep ends instead of
        // snapping back.
        rotate.setFillAfter(true);
        rotate.setFillBefore(true);
        rotate.setDuration(300);
        // Updated before the animation runs, so a call made during a sweep still starts from this
        // target.
        lastAngle = currentAngle;
        rotate.setAnimationListener(animationListener);

        // 动画开始前恢复已用指针
        pointerAnimation = rotate;
        pointerImage.setImageResource(R.drawable.double_image_2);
        pointerImage.startAnimation(pointerAnimation);

        // Entries other than 0 show their own meal name.
        if (index != 0)
        {
            mealNameText.setText(retData.getGprsInfolist().get(index).getMealName()); // 名称
        }
        else
        {
            // 租户名称查询
            mealNameText.setText(getResources().getString(R.string.tenantNameInfo));
            String free = retData.getGprsInfolist().get(index).getMealFreeResources(); // 套餐总量为0时显示占位符
            // Only the exact string "0.00" triggers the placeholders. This must come after the
            // numbers above so that it overwrites them.
            if (null != free && "0.00".equals(free))
            {
                mealFreeText.setText("--.--");
                usageText.setText("--.--");
                surplusText.setText("--.--");
                usageAmountText.setText("--.--");
                extdText.setText("--.--");
                surplusAmountText.setText("--.--");
            }
        }
    }

    /**
     * Initialized during construction, before onCreate runs, so setAnimationListener in
     * showGprsInfo always receives a non-null listener.
     */
    private final Animation.AnimationListener animationListener = new DialAnimationListener(this);

    /*
     * 点击事件监听
     */
    private final View.OnClickListener clickListener = new CheckClickListener(this);
}
