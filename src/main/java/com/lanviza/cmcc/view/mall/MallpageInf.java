package com.lanviza.cmcc.view.mall;

import com.lanviza.cmcc.beans.mall.MallListRes;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

/**
 * 
 * 商务办理列表视图接口
 * 
 */
public interface MallpageInf extends ViewCallBackInf{

	/**
	 * 提供 setData 操作的实现
	 */
	public void setData(List<MallListRes> data);
}
