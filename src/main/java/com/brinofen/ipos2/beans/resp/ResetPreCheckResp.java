package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 重置密码回执信息
 * 
 */
public class ResetPreCheckResp extends ResponseBean {

	// 预留信息 1：已设置 2：未设置
	private String setFlg;
	// 预留问题 1，2
	private String ques1;
	// 预留邮箱
	private String secMbl;
	// 验证身份证是否完成 1：已验证 2：未验证
	private String idNoFlag;
	// 卡号
	private String cardNo;
	// 银行名称
	private String bnkName;

	/**
	 * @return the setFlg
	 */
	public String getSetFlg() {
		// The field comment gives "1" for set and "2" for not set. The string is stored as given,
		// and other values are not rejected.
		return setFlg;
	}

	/**
	 * @param setFlg
	 *            the setFlg to set
	 */
	public void setSetFlg(String setFlg) {
		this.setFlg = setFlg;
	}

	/**
	 * @return the ques1
	 */
	public String getQues1() {
		return ques1;
	}

	/**
	 * @param ques1
	 *            the ques1 to set
	 */
	public void setQues1(String ques1) {
		this.ques1 = ques1;
	}

	/**
	 * @return the secMbl
	 */
	public String getSecMbl() {
		return secMbl;
	}

	/**
	 * @param secMbl
	 *            the secMbl to set
	 */
	public void setSecMbl(String secMbl) {
		this.secMbl = secMbl;
	}

	/**
	 * @return the idNoFlag
	 */
	public String getIdNoFlag() {
		// The field comment gives "1" for verified and "2" for not verified. It is stored
		// unchecked, like setFlg.
		return idNoFlag;
	}

	/**
	 * @param idNoFlag
	 *            the idNoFlag to set
	 */
	public void setIdNoFlag(String idNoFlag) {
		this.idNoFlag = idNoFlag;
	}

	/**
	 * @return the cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * @param cardNo
	 *            the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * @return the bnkName
	 */
	public String getBnkName() {
		return bnkName;
	}

	/**
	 * @param bnkName the bnkName to set
	 */
	public void setBnkName(String bnkName) {
		this.bnkName = bnkName;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// cardNo and secMbl are printed in full, so anything that logs this object writes them
		// out.
		return "ResetPreCheckResp [setFlg=" + setFlg + ", ques1=" + ques1
				+ ", secMbl=" + secMbl + ", idNoFlag=" + idNoFlag + ", cardNo="
				+ cardNo + ", bnkName=" + bnkName + "]";
	}

}
