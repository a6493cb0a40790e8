package com.valvalio.ech.jfmall.utils;

import android.os.Environment;

import com.lanviza.sdk.module.ModuleInterface;

/**
 * 常量清单。
 */
public class Global {
	public static final String CATEGORY_NULL = "0001";
	// 刷新列表getHandler
	public static final int REFRESH_LIST = 0x10001;

	/**
	 * Negative, so they never equal the positive message codes below.
	 */
	public static final int LOAD_CATEGORY_DATA = -100;
	public static final int LOAD_CATEGORY_FRAG_DATA = -101;
	public static final String IS_LOGIN = "ok";
	/**
	 * 显示错误码的接口
	 */
	public static final String SHOW_MESSAGE = "1001";
	public static final String SHOW_VERSION_MESSAGE = "1639";
	public static final String GET_USERINFO_ERROR = "2335";// 有门户提供 未登录
															// 或 登陆保存失败的情况
															// 再重新判断
	public static final String IS_HAS_USERINFO = "1";// 是否有用户资料
	/**
	 * Same value as NO_LOGIN (0x0d); a Handler switching on what cannot tell the two apart.
	 */
	public static final int MODIFY_OK = 0x0d;
	public static final int MODIFY_OK_DIA = 0x11;
	public static final int ADD_FOOTERVIEW = 0;
	public static final int REMOVE_FOOTERVIEW = 1;

	public static final int ORDER_TO_DETAIL = 2;
	public static final int CHECK_RS_BEGIN = 0x29;// 搜索结果 加载中
	public static final int CHECK_RS_END = 0x2a;// 搜索结果 加载停止
	/**
	 * 活动商家跳转 到商品列表
	 */
	public static final int PROMOTION_TO_DETAIL = 0x15;
	/**
	 * 积分商城 跳转 到商品详情
	 */
	public static final int DETAIL_TO_PIC = 0x14;
	/**
	 * 首页碎片发 现有 新数据
	 */
	public static final int LISTVIEW_REFRESH = 0x12;
	/**
	 * 首页 隐藏 个人信息 会掉登录 删除登录信息
	 */
	public static final int HIDE_USER_INFO = 0x13;

	/**
	 * 添加成功 对话框界面
	 */
	public static final int ADD_OK_DIA = 0x10;
	/**
	 * 添加购物车错误 的 提示Message
	 */
	public static final int ADD_SHOPPINGCART_ERROR = 0x0e;
	/**
	 * 添加商品成功，可以继续购物
	 */
	public static final int OK_CONTINUE = 0x08;
	/**
	 * 无网络 请求超时
	 */
	public static final int CONNECTION_OUTTIME = 0x0f;
	/**
	 * 添加历史记录
	 */
	public static final int ADD_TO_HISTORY = 0x17;
	/**
	 * 未登录的情况
	 */
	public static final int NO_LOGIN = 0x0d;
	/**
	 * 购物车还没有物品 跳转到 可捡货页面
	 */
	public static final int NO_ORDER = 0x0e;
	/**
	 * 点击积分换购  捡货模块 跳转到 模块主页 登录成功之后 继续跳转
	 */
	public static final int I_CAN_EXCHANGE_ACTIVITY = 0x0a;

	/**
	 * 我的订单 跳转到 某一个状态
	 */
	public static final int MY_ORDER_ACTIVITY = 0x0b;
	public static final int INTEL_ERROR = 7;
	public static final int GET_USER_INFO_INTEL_ERROE = 0x1b;
	public static final int CLIENT_NO_SUPPORT = 0x1a;
	/**
	 * Same value as CLEAN_OK (0x1d).
	 */
	public static final int ADD_COLLECTION_INTEL_ERROR = 0x1d;
	public static final int QUERY_DELIVERFEE_INTEL_ERROR = 0x1f;
	public static final int NO_MORE_INFO = 6;
	public static final int NO_INFO = 5;
	public static final int CLOSE_WAITINGBAR = 3;
	public static final int ADD_OK = 0x0c;
	/**
	 * ADD_OK_DIA and ADD_COLLECTION_OK below both use 0x10, and ADD_SHOPPINGCART_ERROR and
	 * NO_ORDER both use 0x0e.
	 */
	public static final int DELETE_OK = 0x1e;
	/** 添加收藏成功 的提示 */
	public static final int ADD_COLLECTION_OK = 0x10;
	/** 清空购物车 成功 */
	public static final int CLEAN_OK = 0x1d;
	/** 刷新 商品详情界面 */
	public static final int REFRESH_PRO_DETAIL = 0x1c;
	/** 版本错误 */
	public static final int VERTION_ERROR = 0x16;// 获取版本信息 认证hun失败 错误 请登标
	/**
	 * Same value as OK_CONTINUE (0x08).
	 */
	public static final int DELETE_INTEL_ERROR = 0x08;
	public static final String RETURN_SUCESS = "1";

	public static final boolean NEED_AUTHENTICATION = true;
	public static final boolean NOT_NEED_AUTHENTICATION = false;

	public static final String PIC_110_END = "_110.jpg";
	public static final String PIC_70_END = "_70.jpg";

	/** 默认图片放在 缓存文件夹下面 */
	public static final String PACKAGE_NAME = "/data/data/com.mivatix.android.mc10086.activity";
	/** 缓存文件夹 */
	public static final String CATHE_DIR_PATH = ModuleInterface.getInstance()
			.getJFMallCachePath();
	/**
	 * CATHE_DIR_PATH above is read from ModuleInterface when Global is first loaded. This path
	 * does not use it; it is built from the fixed package path.
	 */
	public static final String CACHE_PAHT = PACKAGE_NAME + "/MC10086Cache";
	/** 数据库相关的内容 */
	public static final String DB_NAME = "jfmall_city1.s3db";
	public static final String SIMPLE_DB_NAME = "jfmall_simple_city1.s3db";
	/**
	 * Environment.getDataDirectory() is normally "/data", which gives
	 * "/data/data/com.mivatix.android.mc10086.activity/jfmall_city1.s3db".
	 */
	public static final String DBFILE_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/com.mivatix.android.mc10086.activity/" + DB_NAME;
	public static final String AILK_PACKAGE_NAME = "com.valvalio.ech.jfmall";
	public static final String PORTAL_PACKAGE_NAME = "com.mivatix.android.mc10086.activity";

	/**
	 * Built the same way as DBFILE_PATH, with the simple database name.
	 */
	public static final String SIMPALE_DBFILE_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/com.mivatix.android.mc10086.activity/" + SIMPLE_DB_NAME;
	/**
	 * 是否缓存过用户信息
	 */
	public static final String HAS_USER_INFO = "1";

	// --------------------------------------------------------------------------------------
	/** 网络通信状态 0：正常 */
	public static String RESULT_CODE_SUCESS = "0";
	/** 网络通信状态 1：服务器端连接失败 2：服务器端解析失败 3:无网络 4:其它失败 */
	public static String RESULT_CODE_SERVER_CONNECT_FAILD = "1";
	/** 网络通信状态 1：服务器端连接失败 2：服务器端解析失败 3:无网络 4:其它失败 */
	public static String RESULT_CODE_SERVER_RERUTN_FAILD = "2";
	/** 网络通信状态 1：服务器端连接失败 2：服务器端解析失败 3:无网络 4:其它失败 */
	public static String RESULT_CODE_NETWORK_FAILD = "3";
	/** 网络通信状态 1：服务器端连接失败 2：服务器端解析失败 3:无网络 4:其它失败 */
	public static String RESULT_CODE_FAILD = "4";

	// --------------------------------------------------------------------------------------

}
