package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <三级节点数据集> <BR>
 *
 */
public class MealMarginThirdListBeanCollection implements Serializable
{
    /**
     * Null until set. The class declares no serialVersionUID, so the JVM derives one from the
     * class shape, and any field change alters it.
     */
    private List<MealMarginThirdListBean> listBeans = null;


    
    /**
     * [getListBeans]
     * @return List<MealMarginThirdListBean> [返回类型说明]
     */
    public List<MealMarginThirdListBean> getListBeans()
    {
        return listBeans;
    }


    
    /**
     * [setListBeans]
     * @param listBeans [参数说明]
     * @return void [返回类型说明]
     */
    public void setListBeans(List<MealMarginThirdListBean> listBeans)
    {
        this.listBeans = listBeans;
    }
    
}
