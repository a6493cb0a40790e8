package com.brinofen.ipos2.sys;

import android.util.Xml;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 应答报文解析：ROOT/HEAD/BODY。HEAD 中的 RSPCD 为应答码；BODY 中的 ERRORINFO 为应答信息，
 * 其余叶子节点按名称（不区分大小写）交给同名的 set 方法或写入同名字段；含子节点的节点写入同名的列表字段
 * （每个子节点为一条记录）或对象字段。
 */
public class TextMessageParser {

	private final Class<? extends ResponseBean> respClass;

	public TextMessageParser() {
		this(ResponseBean.class);
	}

	public TextMessageParser(Class<? extends ResponseBean> respClass) {
		this.respClass = respClass;
	}

	public XmlPullParser getXmlPullParser(String content) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			return parser;
		} catch (Exception e) {
			return null;
		}
	}

	public ResponseBean parser(String content) {
		XmlPullParser xml = getXmlPullParser(content);
		if (xml == null) {
			return null;
		}
		try {
			ResponseBean bean = respClass.newInstance();
			xml.nextTag();
			xml.require(XmlPullParser.START_TAG, null, "ROOT");
			while (xml.nextTag() == XmlPullParser.START_TAG) {
				if ("HEAD".equals(xml.getName())) {
					while (xml.nextTag() == XmlPullParser.START_TAG) {
						String name = xml.getName();
						String text = xml.nextText();
						if ("RSPCD".equals(name)) {
							bean.setResponseCode(text);
						}
					}
				} else {
					fill(xml, bean);
				}
			}
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/** 把当前节点的子节点写入 target，停在当前节点的结束标签 */
	private static void fill(XmlPullParser xml, Object target) throws Exception {
		while (xml.next() != XmlPullParser.END_TAG) {
			if (xml.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = xml.getName();
			Field field = findField(target.getClass(), name);
			if ("ERRORINFO".equals(name) && target instanceof ResponseBean) {
				((ResponseBean) target).setResponseMsg(xml.nextText());
			} else if (setter(target.getClass(), name) != null) {
				setter(target.getClass(), name).invoke(target, xml.nextText());
			} else if (field == null) {
				skip(xml);
			} else if (field.getType() == String.class) {
				field.set(target, xml.nextText());
			} else if (List.class.isAssignableFrom(field.getType())) {
				Class<?> itemClass = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) field.get(target);
				if (list == null) {
					list = new java.util.ArrayList<Object>();
					field.set(target, list);
				}
				while (xml.nextTag() == XmlPullParser.START_TAG) {
					Object item = itemClass.newInstance();
					fill(xml, item);
					list.add(item);
				}
			} else {
				Object value = field.getType().newInstance();
				fill(xml, value);
				field.set(target, value);
			}
		}
	}

	private static void skip(XmlPullParser xml) throws Exception {
		for (int depth = 1; depth > 0;) {
			int event = xml.next();
			if (event == XmlPullParser.START_TAG) depth++;
			else if (event == XmlPullParser.END_TAG) depth--;
		}
	}

	/** 以字符串为参数的 set 方法，大小写完全相同者优先 */
	private static Method setter(Class<?> cls, String name) {
		Method found = null;
		for (Method m : cls.getMethods()) {
			if (m.getName().equalsIgnoreCase("set" + name) && m.getParameterTypes().length == 1
					&& m.getParameterTypes()[0] == String.class) {
				if (m.getName().substring(3).equals(name)) {
					return m;
				}
				found = m;
			}
		}
		return found;
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(name) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		return null;
	}
}
