package com.mivatix.android.userdef.conversation;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ConversationEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

}
