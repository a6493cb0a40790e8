/*
 * Result bean extending NormalRetDataBean holding three strings for a share: a description, an
 * image path and the share page URL.
 */
package com.mivatix.android.userdef.shareCopywriting;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ShareCopyWringRetDataBean extends NormalRetDataBean
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * All three fields start null and stay null unless their setters run, so readers must handle
	 * null.
	 */
	private String share_desc = null;//分享描述
	
	private String pic_path = null;//图片路径
	private String share_url = null;//分享页面的url

	
	
	
	public String getPic_path()
	{
		return pic_path;
	}
	public String getShare_desc()
	{
		return share_desc;
	}
	public String getShare_url()
	{
		return share_url;
	}
	public void setPic_path(String pic_path)
	{
		this.pic_path = pic_path;
	}
	public void setShare_desc(String share_desc)
	{
		this.share_desc = share_desc;
	}
	public void setShare_url(String share_url)
	{
		this.share_url = share_url;
	}

}
