package com.brinofen.ipos2.util;

import android.util.Xml;

import com.brinofen.ipos2.beans.OrderBean;

import java.io.StringReader;
import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析客户端传入的订单报文：每个叶子节点按名称（不区分大小写）写入 OrderBean 的同名字段
 */
public class OrderDataFromClientUtils {

	public OrderBean parserOrderBean(String orderdata) {
		if (orderdata == null) {
			return null;
		}
		try {
			OrderBean order = new OrderBean();
			XmlPullParser xml = Xml.newPullParser();
			xml.setInput(new StringReader(orderdata));
			for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event == XmlPullParser.START_TAG) {
					for (Field f : OrderBean.class.getDeclaredFields()) {
						if (f.getType() == String.class && f.getName().equalsIgnoreCase(xml.getName())) {
							f.setAccessible(true);
							f.set(order, xml.nextText());
						}
					}
				}
			}
			return order;
		} catch (Exception e) {
			Global.error(e);
			return null;
		}
	}
}
