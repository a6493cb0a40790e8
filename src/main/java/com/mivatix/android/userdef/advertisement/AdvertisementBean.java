package com.mivatix.android.userdef.advertisement;

import java.io.Serializable;

public class AdvertisementBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
