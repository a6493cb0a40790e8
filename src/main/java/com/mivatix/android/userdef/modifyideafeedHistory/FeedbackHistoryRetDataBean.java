/*
 * Holds a feedback history reply: the list of FeedbackHistoryInfoBean records plus total and
 * unread counts kept as strings.
 */
package com.mivatix.android.userdef.modifyideafeedHistory;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class FeedbackHistoryRetDataBean extends NormalRetDataBean
{
    private static final long serialVersionUID = 1L;
    
    /**
     * 反馈信息
     */
    private List<FeedbackHistoryInfoBean> feedbackArr = null;
    
    /**
     * 反馈总条数 
     */
    private String total = null;
    
    /**
     * 未读条数
     */
    private String unread = null;

    public List<FeedbackHistoryInfoBean> getFeedbackArr()
    {
        return feedbackArr;
    }
    
    /**
     * total and unread are stored apart from feedbackArr and never derived from it, so either can
     * differ from the list size. Nothing here checks unread against total.
     */
    public String getTotal()
    {
        return total;
    }
    
    public String getUnread()
    {
        return unread;
    }
    
    public void setFeedbackArr(List<FeedbackHistoryInfoBean> feedbackArr)
    {
        this.feedbackArr = feedbackArr;
    }
    
    public void setTotal(String total)
    {
        this.total = total;
    }
    
    public void setUnread(String unread)
    {
        this.unread = unread;
    }
    
    
}
