package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized TopicProductModel. Values are stored as given,
 * with no checks.
 */
public class TopicInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String topicName ;
	private String adFileNames ;
	private String adDesc ;
	public String getAdDesc() {
		return adDesc;
	}
	public String getAdFileNames() {
		return adFileNames;
	}
	public String getTopicName() {
		return topicName;
	}
	public void setAdDesc(String adDesc) {
		this.adDesc = adDesc;
	}
	public void setAdFileNames(String adFileNames) {
		this.adFileNames = adFileNames;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	
}
