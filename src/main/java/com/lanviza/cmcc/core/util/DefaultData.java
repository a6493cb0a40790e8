package com.lanviza.cmcc.core.util;

import com.lanviza.cmcc.R;
import com.lanviza.sdk.util.MessageCatalog;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 客户端的固定数据：功能码对应的页面名、单位、用户级别与品牌、提示语等
 */
public class DefaultData {

	/** 功能码对应的页面名（用于统计） */
	public static HashMap<String, String> getActivityName() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("000000", "AppTabFragment");
		map.put("BF00601", "AccountManagementActivity");
		map.put("BF00501", "BillActivity");
		map.put("BF00801", "QueryBalanceActivity");
		map.put("BF00901", "QueryBusinessActivity");
		map.put("BF01000", "DetailActivity");
		map.put("BF01002", "DetailTypeActivity");
		map.put("BF00701", "TrafficCheckActivity");
		map.put("BF00702", "TrafficCheckTonghuaActivity");
		map.put("BF01101", "IntegralActivity");
		map.put("50000", "CommonHtml5Activity");
		map.put("PF00301", "PaymentActivity");
		map.put("PF00302", "PaymentActivity");
		map.put("PF00303", "PayHistoryActivity");
		map.put("DN00101", "SmsspanActivity");
		map.put("DF00501", "HallTabActivity");
		map.put("DF00403", "RoamPageActivity");
		map.put("DF01001", "IntalHotPointActivity");
		map.put("DF00701", "UserfulSmsActicity");
		map.put("DF01101", "ApplicationsActivity");
		map.put("DF00801", "UserfulNumActivity");
		map.put("DF00901", "NumberAddressActivity");
		map.put("DF00101", "FeedbackActivity");
		map.put("DF00102", "FeedbackHistoryActivity");
		map.put("CF00400", "SettingActivity");
		map.put("DF01401", "SearchMenuActivity");
		map.put("DF01601", "NewsCenterActivity");
		map.put("DF00601", "WlanTabActivity");
		map.put("CF00600", "CaptureActivity");
		map.put("DF01801", "CaptureActivity");
		map.put("CF00701", "ProvinceChooseActivity");
		map.put("CF00702", "CityChooseActivity");
		map.put("CF00800", "TrafficOutDetailActivity");
		return map;
	}

	/** 资源单位 */
	public static HashMap<String, String> getUtil() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("01", "分钟");
		map.put("02", "条");
		map.put("03", "KB");
		map.put("04", "MB");
		map.put("05", "GB");
		map.put("06", "元");
		map.put("07", "次");
		map.put("08", "个");
		return map;
	}

	/** 用户级别 */
	public static HashMap<String, String> getUserLevel() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "普通客户");
		map.put("1", "银卡客户");
		map.put("2", "金卡客户");
		map.put("3", "钻石卡客户");
		return map;
	}

	/** 用户品牌 */
	public static HashMap<String, String> getUserType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("01", "全球通");
		map.put("02", "动感地带");
		map.put("03", "神州行");
		map.put("全球通", "全球通");
		map.put("动感地带", "动感地带");
		map.put("神州行", "神州行");
		return map;
	}

	/** 返回码对应的提示 */
	public static HashMap<String, String> getHttpCode() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("220", "您的网络不给力，请稍后再试");
		return map;
	}

	/** 账单科目 */
	public static HashMap<String, String> getAccounts() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("01", "套餐及固定费");
		map.put("02", "语音通信费");
		map.put("03", "上网费");
		map.put("04", "短彩信费");
		map.put("05", "增值业务费");
		map.put("06", "代收费");
		map.put("07", "其他费用");
		return map;
	}

	/** 套餐余量的资源图片 */
	public static HashMap<String, Object> getMealImg() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("01", R.drawable.icon_01);
		map.put("02", R.drawable.icon_02);
		map.put("03", R.drawable.icon_03);
		map.put("04", R.drawable.icon_04);
		map.put("05", R.drawable.icon_05);
		map.put("06", R.drawable.icon_06);
		map.put("07", R.drawable.icon_07);
		return map;
	}

	/** WLAN热点类型 */
	public static HashMap<String, String> getWifiType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("1", "CMCC");
		map.put("2", "CMCC-EDU");
		map.put("3", "CMCC-WEB");
		return map;
	}

	/** 国旗图片，键为国家图片名（图片资源名） */
	public static HashMap<String, Object> getNationalFlagID() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (Field field : R.drawable.class.getFields()) {
			if (field.getName().endsWith("guoqi")) {
				try {
					map.put(field.getName(), field.getInt(null));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}

	/** 提示语 */
	public static HashMap<String, String> getMessageforUser() {
		HashMap<String, String> map = new HashMap<String, String>(MessageCatalog.getAccountMessages());
		map.put("MSG5035", "您的意见已提交，感谢您的反馈");
		map.put("MSG5066", "意见提交失败，请稍后再试");
		return map;
	}

	/** 业务生效方式 */
	public static HashMap<String, String> getEffectiveWay() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "立即生效");
		map.put("1", "次日生效");
		map.put("2", "次月生效");
		return map;
	}

	/** 国际漫游资费的特殊值 */
	public static HashMap<String, String> getRoamTariffsType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "免费");
		map.put("-1", "暂不支持");
		return map;
	}

	/** 套餐资源名称，键为资源编码 */
	public static HashMap<String, String> getMealName() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("01", "语音");
		map.put("02", "短信");
		map.put("03", "彩信");
		map.put("04", "流量");
		map.put("05", "WLAN");
		return map;
	}

	/** 积分变动类型 */
	public static HashMap<String, String> getOpType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "积分获得");
		map.put("1", "积分兑换");
		map.put("2", "积分清零");
		return map;
	}

	/** 积分类型 */
	public static HashMap<String, String> getPonitType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "消费积分");
		map.put("1", "奖励积分");
		map.put("2", "促销积分");
		return map;
	}

	/** 缴费渠道 */
	public static HashMap<String, String> getPayType() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("01", "营业厅");
		map.put("02", "网上营业厅");
		map.put("03", "手机营业厅");
		map.put("04", "充值卡");
		map.put("05", "银行代缴");
		return map;
	}

	/** 搜索结果的分类标题 */
	public static String getFuncationSort(int sortId) {
		switch (sortId) {
		case 0:
			return "功能";
		case 1:
			return "业务";
		case 2:
			return "应用";
		default:
			return "其他";
		}
	}
}
