package com.lanviza.cmcc.view.mine.detail;

import com.lanviza.cmcc.beans.mine.detial.DetailResNewBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * View callback for the detail screens. Each detail category has its own setter, and all of them
 * take the same DetailResNewBean. setNoData covers the empty case. getCurrentYear, getCurrentMouth
 * and getDetailllType let the caller read back the selected period and list type.
 */
public interface DetailInf extends ViewCallBackInf
{
    
    /**
     * <b>方法名</b>：isLoadMore <br>
     * @param isLoadMore
     */
    void isLoadMore(boolean isLoadMore);
    
    /**
     * <b>方法名</b>：setGenerationList <br>
     * @param bean
     */
    public void setGenerationList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setValueAddedList <br>
     * <b>功能</b>：设置增值业务的集合 <br>
     * @param bean
     */
    public void setValueAddedList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setOtherExpList <br>
     * <b>功能</b>：设置其他消费 <br>
     * @param bean
     */
    public void setOtherExpList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setFixedExpList <br>
     * <b>功能</b>：设置固定消费 <br>
     * @param bean
     */
    public void setFixedExpList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setCallList <br>
     * <b>功能</b>：设置通话详单 <br>
     * 
     * @param bean
     */
    public void setCallList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setMessageList <br>
     * <b>功能</b>：设置短彩消费 <br>
     * 
     * @param bean
     */
    public void setMessageList(DetailResNewBean bean);
    
    /**
     * <b>方法名</b>：setNetPlayList <br>
     * <b>功能</b>：设置上网详单 <br>
     * 
     * @param bean
     */
    public void setNetPlayList(DetailResNewBean bean);
    
    /**
     * 
     * <b>方法名</b>：setNoData<br>
     * <b>功能</b>：没有数据<br>
     */
    public void setNoData();
    
    /**
     * 
     * <b>方法名</b>：getCurrentYear<br>
     * <b>功能</b>：获取当前年份<br>
     * @return
     */
    int getCurrentYear();
    
    /**
     * 
     * <b>方法名</b>：getCurrentMouth<br>
     * <b>功能</b>：获取当前月份<br>
     * @return
     */
    int getCurrentMouth();
    
    /**
     * 
     * <b>方法名</b>：getDetailllType<br>
     * <b>功能</b>：获取列表类型<br>
     * @return
     */
    String getDetailllType();
}
