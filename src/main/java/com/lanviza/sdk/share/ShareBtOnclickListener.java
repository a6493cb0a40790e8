/*
 * One method per share target; GridViewTools' handler calls each with its item's type number, from
 * 0 to 9.
 */
package com.lanviza.sdk.share;

public interface ShareBtOnclickListener {
	void wxfrendsSQBt(int type);
	void wxfrendsBt(int type);
	void sinaBt(int type);
	void tencentBt(int type);
	void twoWeimaBt(int type);
	void tencentQq(int type);
	void qqkongjian(int type);
	void renren(int type);
	void duanxin(int type);
	void moreBt(int type);
}
