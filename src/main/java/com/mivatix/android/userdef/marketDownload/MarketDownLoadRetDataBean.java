package com.mivatix.android.userdef.marketDownload;

import com.mivatix.android.userdef.NormalRetDataBean;

public class MarketDownLoadRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
