package com.brinofen.ipos2.util;

/**
 * 保存本次支付的结果，插件退出时交回调用方
 */
public class ResultManager {

	private static ResultManager instance;

	private ResultBean result;

	public static synchronized ResultManager getInstance() {
		if (instance == null) {
			instance = new ResultManager();
		}
		return instance;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	/** 结果报文；没有结果时为“未知错误” */
	public String getResult() {
		return (result == null ? new ResultBean(ResultBean.RESULT_ERROR) : result).toString();
	}
}
