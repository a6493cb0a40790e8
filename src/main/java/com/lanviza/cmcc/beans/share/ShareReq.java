/*
 * Request for share content, carrying a function code, a share business type and a mark ID.
 */
package com.lanviza.cmcc.beans.share;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShareReq implements Serializable {
	/**
	 * 功能代码
	 */
	private String funCode = null;
	
	/**
	 * 分享业务类型
	 */
    private int busiType;

    /**
     * 标识ID
     */
    private int markId;
    
	public String getFunCode() {
		return funCode;
	}
	public void setFunCode(String funCode) {
		this.funCode = funCode;
	}
    /**
     * busiType and markId are ints, so an unset value reads as 0 rather than null, while funCode
     * reads as null until it is set.
     */
    public int getBusiType() {
        return busiType;
    }
    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }
    public int getMarkId() {
        return markId;
    }
    public void setMarkId(int markId) {
        this.markId = markId;
    }
	
}
