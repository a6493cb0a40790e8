/*
 * Holds one feedback record: what was submitted and when, the reply text and time, a reply result
 * mark and a link for the reply. FeedbackHistoryRetDataBean keeps a list of these. Every field
 * starts as null and changes only through its matching setter.
 */
package com.mivatix.android.userdef.modifyideafeedHistory;

import java.io.Serializable;

public class FeedbackHistoryInfoBean implements Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 反馈内容
     */
    private String feedbackContent = null;
    /**
     * 反馈时间
     */
    private String feedbackDate = null;
    /**
     * 回复内容
     */
    private String replyContent = null;
    /**
     * 回复时间
     */
    private String replyDate = null;
    
    /**
     * 回复结果
     */
    private String replyMark = null;
    
    /**
     * 回复跳转链接
     */
    private String urlad = null;
    
    
    public String getFeedbackContent()
    {
        return feedbackContent;
    }
    
    public String getFeedbackDate()
    {
        return feedbackDate;
    }
    
    public String getReplyContent()
    {
        return replyContent;
    }
    
    public String getReplyDate()
    {
        return replyDate;
    }
    
    /**
     * replyMark is returned as the raw string stored, and this class attaches no meaning to its
     * values.
     */
    public String getReplyMark()
    {
        return replyMark;
    }
    
    /**
     * urlad is returned exactly as set, and it stays null if setUrlad was never called.
     */
    public String getUrlad()
    {
        return urlad;
    }
    
    public void setFeedbackContent(String feedbackContent)
    {
        this.feedbackContent = feedbackContent;
    }
    
    public void setFeedbackDate(String feedbackDate)
    {
        this.feedbackDate = feedbackDate;
    }
    
    public void setReplyContent(String replyContent)
    {
        this.replyContent = replyContent;
    }
    
    public void setReplyDate(String replyDate)
    {
        this.replyDate = replyDate;
    }
    
    public void setReplyMark(String replyMark)
    {
        this.replyMark = replyMark;
    }
    
    public void setUrlad(String urlad)
    {
        this.urlad = urlad;
    }
}
