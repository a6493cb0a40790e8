/*
 * Adds the list of innermost MealMarginChildrenNodeBean entries to the inherited used, remaining,
 * total and unit figures.
 */
package com.mivatix.android.userdef.mealmargin;

import java.io.Serializable;
import java.util.List;

public class MealMarginThirdListBean extends MealMarginNodeBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    /* 套餐余量三级集合 */
    private List<MealMarginChildrenNodeBean> mealmarginThirdlist = null;
    
    public List<MealMarginChildrenNodeBean> getMealmarginThirdlist()
    {
        return mealmarginThirdlist;
    }
    
    /**
     * Stores the caller's list reference as given; serializing this bean needs that list to be a
     * serializable implementation.
     */
    public void setMealmarginThirdlist(List<MealMarginChildrenNodeBean> mealmarginThirdlist)
    {
        this.mealmarginThirdlist = mealmarginThirdlist;
    }
}
