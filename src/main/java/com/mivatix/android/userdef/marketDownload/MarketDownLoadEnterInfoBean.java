package com.mivatix.android.userdef.marketDownload;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class MarketDownLoadEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String app_id;
	private String app_name;
	private String pack_id;
	private String pack_name;
	private String client_ver;

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getPack_id() {
		return pack_id;
	}

	public void setPack_id(String pack_id) {
		this.pack_id = pack_id;
	}

	public String getPack_name() {
		return pack_name;
	}

	public void setPack_name(String pack_name) {
		this.pack_name = pack_name;
	}

	public String getClient_ver() {
		return client_ver;
	}

	public void setClient_ver(String client_ver) {
		this.client_ver = client_ver;
	}
}
