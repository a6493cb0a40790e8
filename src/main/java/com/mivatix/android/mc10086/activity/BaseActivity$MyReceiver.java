/*
 * Takes the result broadcasts that BaseActivity.startService registers it for and writes the
 * values into BaseActivity's static fields and the activity's views. Each broadcast carries a
 * NormalRetDataBean under SERVICEDATA and a request code under SERVERCODE. The code picks which
 * static field is set. A retCode of 200 uses the typed bean's value, and any other retCode falls
 * back to a message or a placeholder. Because those fields are static, the last value received is
 * shared by every BaseActivity instance. After a handled broadcast it reloads the user brand and
 * restyles the title label and icon.
 */
package com.mivatix.android.mc10086.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.balance.BalanceRetDataBean;
import com.mivatix.android.userdef.totalbalance.TotalBalanceRetDataBean;
import com.mivatix.android.userdef.totalpoint.TotalPointRetDataBean;
import com.mivatix.android.userdef.vipflag.VIPFlagRetDataBean;

public class BaseActivity$MyReceiver extends BroadcastReceiver {

    /**
     * Activity whose views and preferences are updated, set once in the constructor.
     */
    final BaseActivity activity;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            Bundle bundle = intent.getExtras();
            NormalRetDataBean dataBean = (NormalRetDataBean)bundle.getSerializable("SERVICEDATA");
            // Defaults to -1 when SERVERCODE is missing. That matches no case, so only the brand
            // styling below runs.
            int servercode = bundle.getInt("SERVERCODE", -1);
            if(bundle != null && dataBean != null)
            {
                int retCode = dataBean.getRetCode();
                String backCode = dataBean.getBackCode();
                switch(servercode)
                {
                case 701:
                    // On success the bean is cast to the subtype for this code. A bean of the
                    // wrong subtype throws ClassCastException, which the catch block below only
                    // logs.
                    if(retCode == 200)
                        BaseActivity.balance = ((BalanceRetDataBean)dataBean).getBalance();
                    else
                    {
                        // The backCode is looked up in MessageTable's map. When there is no entry
                        // or the entry is empty, "--.--" is shown instead.
                        BaseActivity.balance = MessageTable.getMessageMap().get(backCode);
                        if(BaseActivity.balance == null || "".equals(BaseActivity.balance))
                            BaseActivity.balance = "--.--";
                    }
                    activity.setTextValue(activity.query_accont_text, BaseActivity.balance);
                    break;

                case 801:
                    if(retCode == 200)
                        BaseActivity.tatal = ((TotalPointRetDataBean)dataBean).getAvailable();
                    else
                    {
                        // Same fallback as the balance, but points use "--" as the placeholder.
                        BaseActivity.tatal = MessageTable.getMessageMap().get(backCode);
                        if(BaseActivity.tatal == null || "".equals(BaseActivity.tatal))
                            BaseActivity.tatal = "--";
                    }
                    activity.setTextValue(activity.query_integral_text, BaseActivity.tatal);
                    break;

                default:
                    break;

                // Switch matches by value, not by source order, so these cases below default are
                // still reached.
                case 67:
                    if(retCode == 200)
                        BaseActivity.vipflag = ((VIPFlagRetDataBean)dataBean).getVipflag();
                    else
                        BaseActivity.vipflag = null;
                    // vip_flag stays null in screens without the badge. The badge shows only for
                    // the value "01". A failed request sets vipflag to null, which hides it.
                    if(activity.vip_flag != null)
                        if(BaseActivity.vipflag != null && BaseActivity.vipflag.equals("01"))
                            activity.vip_flag.setVisibility(View.VISIBLE);
                        else
                            activity.vip_flag.setVisibility(View.GONE);
                    break;

                case 66:
                    // Unlike codes 701 and 801, a failure here does not consult MessageTable and
                    // always shows "--.--".
                    if(retCode == 200)
                        BaseActivity.totleXF = ((TotalBalanceRetDataBean)dataBean).getTotalbalance();
                    else
                        BaseActivity.totleXF = "--.--";
                    activity.setTextValue(activity.total_XF, BaseActivity.totleXF);
                    break;
                }
                // The brand is re-read from USER_INFORMATION on every broadcast, so it reflects
                // writes made since getUserInfo last ran.
                activity.preferences = activity.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
                activity.meal_code = activity.preferences.getString("user_brand", "");
                // Both views must exist. Brands "01" and "02" share one label and icon, "03" gets
                // another pair, and any other brand leaves the views as they were.
                if(activity.titleMValue != null && activity.unitIMG != null)
                {
                    if(activity.meal_code.equals("02") || activity.meal_code.equals("01"))
                    {
                        activity.titleMValue.setText(activity.getResources().getString(2131230951));
                        activity.unitIMG.setBackgroundResource(R.drawable.jfmall_home_search);
                    } else
                    if(activity.meal_code.equals("03"))
                    {
                        activity.titleMValue.setText(activity.getResources().getString(2131230952));
                        activity.unitIMG.setBackgroundResource(R.drawable.jfmall_home_middle);
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any failure, such as a bad cast or missing extras, is only printed, and the views
            // keep their earlier values.
            e.printStackTrace();
        }
    }

    public BaseActivity$MyReceiver(BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
    }
}
