package com.lanviza.cmcc.view.mall;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 
 * 商务办理页面视图接口
 * 
 */
public interface MallDetailInf extends ViewCallBackInf{

	
	
	/**
	 * 提供 setQueryData 操作的实现
	 */
	public void setQueryData(Object obj);
	
	/**
	 * 提供 setCheckedData 操作的实现
	 */
	public void setCheckedData(Object obj);
	

    /**
     * 设置 页面数据的展现
     * */
    public void showSucceedMessage(Object obj);
	
}
