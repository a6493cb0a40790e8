/*
 * Serializable holder for one push notification entry, with image, badge, sound, title, content
 * and message id strings. @Expose marks every field for Gson, so all of them are read and written
 * when Gson is built to honour only exposed fields. The getters and setters simply read and write
 * the fields.
 */
package com.mivatix.android.userdef.newpush;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class NewPushRetInfoBean implements Serializable {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 8869564172085744555L;
	
	@Expose private String image;
    @Expose private String badge;
    @Expose private String sound;
    @Expose private String title;

    @Expose private String content;
    @Expose private String msgID;

	

	public String getMsgID() {
		return msgID;
	}
	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getBadge() {
		return badge;
	}
	public void setBadge(String badge) {
		this.badge = badge;
	}
	public String getSound() {
		return sound;
	}
	public void setSound(String sound) {
		this.sound = sound;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

    
}
