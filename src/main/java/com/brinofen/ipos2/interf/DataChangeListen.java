package com.brinofen.ipos2.interf;

/**
 * 列表数据变化通知
 */
public interface DataChangeListen {
	public void noticeDatachange(boolean changed);
}
