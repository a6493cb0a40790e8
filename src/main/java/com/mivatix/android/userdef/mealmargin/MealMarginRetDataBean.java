/*
 * Holds the reply to the package-remaining query: a query end time string and one branch for each
 * resource kind, namely voice, SMS, MMS, data and WLAN. Each branch is a MealMarginSecondListBean
 * holding a category code and a list of MealMarginThirdListBean summaries. Each summary in turn
 * holds a list of MealMarginChildrenNodeBean entries, which gives three levels under every branch.
 * A branch that is never set stays null, so readers must check each one before walking it.
 */
package com.mivatix.android.userdef.mealmargin;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 描述：套餐余量查询返回参数的实体类
 */
public class MealMarginRetDataBean extends NormalRetDataBean
{
    
    private static final long serialVersionUID = -7326239604064386355L;
    
    /* 查询截止时间 */
    private String endTime = null;
    /* 语音Node */
    private MealMarginSecondListBean voiceMealMarginBean = null;
    /* 短信Node */
    private MealMarginSecondListBean SMSMealMarginBean = null;
    /* 彩信Node */
    private MealMarginSecondListBean MMSMealMarginBean = null;
    /* 流量Node */
    private MealMarginSecondListBean gprsMealMarginBean = null;
    /* WLAN Node */
    private MealMarginSecondListBean wlanMealMarginBean = null;
    
    public String getEndTime()
    {
        return endTime;
    }
    
    public MealMarginSecondListBean getGprsMealMarginBean()
    {
        return gprsMealMarginBean;
    }
    
    /**
     * These two fields start with capitals, which matches the property names that JavaBeans
     * introspection derives from getSMSMealMarginBean and getMMSMealMarginBean. Introspection
     * keeps the case of a name whose first two letters are both capitals.
     */
    public MealMarginSecondListBean getMMSMealMarginBean()
    {
        return MMSMealMarginBean;
    }
    
    public MealMarginSecondListBean getSMSMealMarginBean()
    {
        return SMSMealMarginBean;
    }
    
    public MealMarginSecondListBean getVoiceMealMarginBean()
    {
        return voiceMealMarginBean;
    }
    
    public MealMarginSecondListBean getWlanMealMarginBean()
    {
        return wlanMealMarginBean;
    }
    
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    public void setGprsMealMarginBean(MealMarginSecondListBean gprsMealMarginBean)
    {
        this.gprsMealMarginBean = gprsMealMarginBean;
    }
    
    public void setMMSMealMarginBean(MealMarginSecondListBean mMSMealMarginBean)
    {
        MMSMealMarginBean = mMSMealMarginBean;
    }
    
    public void setSMSMealMarginBean(MealMarginSecondListBean sMSMealMarginBean)
    {
        SMSMealMarginBean = sMSMealMarginBean;
    }
    
    public void setVoiceMealMarginBean(MealMarginSecondListBean voiceMealMarginBean)
    {
        this.voiceMealMarginBean = voiceMealMarginBean;
    }
    
    public void setWlanMealMarginBean(MealMarginSecondListBean wlanMealMarginBean)
    {
        this.wlanMealMarginBean = wlanMealMarginBean;
    }
    
}
