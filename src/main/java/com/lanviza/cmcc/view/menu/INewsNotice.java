/*
 * Callback through which a list of NewsNoticeBean items is handed over.
 */
package com.lanviza.cmcc.view.menu;

import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeBean;

import java.util.List;

public interface INewsNotice {

	void setNewNoticeData(List<NewsNoticeBean> newNoticeBeans);
}
