package com.mivatix.android.userdef.keyword;

import java.io.Serializable;

public class KwyWordItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
