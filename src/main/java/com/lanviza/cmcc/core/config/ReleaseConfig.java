/*
 * Compile-time switches for log printing, HTTP data caching and the version type string.
 */
package com.lanviza.cmcc.core.config;

public class ReleaseConfig {
	public static final boolean PORINT_LOGS = true;//是否打印log日志
	public static final boolean CACHE_DATA = true; //是否缓存Http数据
	public static final String VERSION_TYPE = "test";
}
