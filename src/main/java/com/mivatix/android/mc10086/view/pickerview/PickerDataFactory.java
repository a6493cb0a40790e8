package com.mivatix.android.mc10086.view.pickerview;

import android.content.Context;
import android.view.View;

/**
 * 选择器数据：类型1为时间(时、分)，2为省份和城市(长途区号)，3、4另有号段尾轮，5为省份和城市(WLAN城市编码)
 */
public class PickerDataFactory {
	/** 省份编码,省份名;城市区号,WLAN城市编码,城市名;... **/
	private static final String[] AREAS = { "100,北京;010,110000,北京", "210,上海;021,310000,上海",
			"220,天津;022,120000,天津", "230,重庆;023,500000,重庆",
			"200,广东;020,440100,广州;0755,440300,深圳;0756,440400,珠海",
			"240,辽宁;024,210100,沈阳;0411,210200,大连", "250,江苏;025,320100,南京;0512,320500,苏州",
			"270,湖北;027,420100,武汉", "280,四川;028,510100,成都", "571,浙江;0571,330100,杭州;0574,330200,宁波" };
	private static final String[] SEGMENTS = { "134", "135", "136", "137", "138", "139", "147", "150", "151",
			"152", "157", "158", "159", "182", "183", "187", "188" };
	private final int flag;
	private String firstCode;
	private String secondCode;

	public PickerDataFactory(Context context, View parentView, int flag) {
		this.flag = flag;
	}

	private String[] field(int left, int part) {
		if (flag == 1) {
			String[] values = new String[part == 0 ? 24 : 12];
			for (int i = 0; i < values.length; i++) {
				values[i] = String.format("%02d", part == 0 ? i : i * 5);
			}
			return values;
		}
		if (part == 0) {
			String[] values = new String[AREAS.length];
			for (int i = 0; i < AREAS.length; i++) {
				values[i] = AREAS[i].split(";")[0].split(",")[left];
			}
			return values;
		}
		String[] cities = AREAS[left].split(";");
		String[] values = new String[cities.length - 1];
		for (int i = 1; i < cities.length; i++) {
			values[i - 1] = cities[i].split(",")[part];
		}
		return values;
	}

	public String[] getLeftArray() {
		return field(1, 0);
	}

	public String[] getRightArray() {
		return getRightArray(0);
	}

	/** 左轮第index项对应的右轮数据 **/
	public String[] getRightArray(int index) {
		return flag == 1 ? field(0, 1) : field(index, 2);
	}

	public String[] getEndArray() {
		return flag == 3 || flag == 4 ? SEGMENTS : new String[0];
	}

	/** 下次显示时定位到这两个编码 **/
	public void setLocationByCode(String firstCode, String secondCode) {
		this.firstCode = firstCode;
		this.secondCode = secondCode;
	}

	private int cityCodePart() {
		return flag == 5 ? 1 : 0;
	}

	/** 第province个省份的第city个城市的编码(区号，或WLAN城市编码) **/
	private String cityCode(int province, int city) {
		return AREAS[province].split(";")[city + 1].split(",")[cityCodePart()];
	}

	/** 定位：按值(时间为"时:分")或按setLocationByCode的编码 **/
	public void locate(WheelView left, WheelView right, WheelView end, String value) {
		if (flag == 1) {
			if (value != null && value.contains(":")) {
				left.setCurrentItem(Integer.parseInt(value.split(":")[0].trim()));
				right.setCurrentItem(Integer.parseInt(value.split(":")[1].trim()) / 5);
			}
			return;
		}
		String[] provinces = field(0, 0);
		for (int i = 0; i < provinces.length; i++) {
			if (provinces[i].equals(firstCode)) {
				left.setCurrentItem(i);
				right.setAdapter(new ArrayWheelAdapter<String>(getRightArray(i), (byte) 0));
				for (int j = 0; j < getRightArray(i).length; j++) {
					if (cityCode(i, j).equals(secondCode)) {
						right.setCurrentItem(j);
					}
				}
			}
		}
	}

	public String[] getNames(WheelView left, WheelView right, WheelView end) {
		String[] names = { getLeftArray()[left.getCurrentItem()],
				getRightArray(left.getCurrentItem())[right.getCurrentItem()], null };
		if (flag == 3 || flag == 4) {
			names[2] = SEGMENTS[end.getCurrentItem()];
		}
		return names;
	}

	public String[] getCodes(WheelView left, WheelView right, WheelView end) {
		if (flag == 1) {
			return getNames(left, right, end);
		}
		String[] codes = getNames(left, right, end);
		codes[0] = field(0, 0)[left.getCurrentItem()];
		codes[1] = cityCode(left.getCurrentItem(), right.getCurrentItem());
		return codes;
	}
}
