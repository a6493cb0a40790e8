/*
 * Query input for the package-remaining lookup; it declares no fields of its own, so all its data
 * comes from NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.mealmargin;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 功能介绍：套餐余量查询基类数据查询
 */
public class MealMarginInfoBean extends NormalEnterInfoBean
{
    
    private static final long serialVersionUID = 7794519449959672492L;
    
}
