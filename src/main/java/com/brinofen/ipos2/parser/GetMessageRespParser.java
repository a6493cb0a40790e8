/*
 * Parses an XML response of the fixed shape ROOT > HEAD > BODY into a GetMessageRespbean. The HEAD
 * child RSPCD becomes the response code, and the BODY child ERRORINFO becomes the message. Every
 * other child is read and discarded. The whole document must match for a normal return. On a parse
 * exception, the partly filled bean is kept only if it already counts as OK.
 */
package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.GetMessageRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import org.xmlpull.v1.XmlPullParser;

public class GetMessageRespParser extends TextMessageParser {

	@Override
	public ResponseBean parser(String content) {
		ResponseBean bean = null;
		XmlPullParser xmlParser = getXmlPullParser(content);
		if (xmlParser != null) {
			GetMessageRespbean rBean = new GetMessageRespbean();
			try {
				// Every next() is checked with require, so whitespace or text between tags arrives
				// as a TEXT event and throws into the catch.
				xmlParser.next();
				xmlParser.require(xmlParser.START_TAG, null, "ROOT");
				xmlParser.next();
				xmlParser.require(xmlParser.START_TAG, null, "HEAD");
				// Each HEAD child must hold plain text, since nextText throws on nested elements.
				// The loop stops at the first event that is not a start tag, which has to be
				// HEAD's end tag.
				while (xmlParser.next() == XmlPullParser.START_TAG) {
					String tagName = xmlParser.getName();
					if (tagName != null && tagName.equals("RSPCD")) {
						rBean.setResponseCode(xmlParser.nextText());
					} else {
						xmlParser.nextText();
					}
					xmlParser.require(XmlPullParser.END_TAG, null, tagName);
				}
				xmlParser.require(XmlPullParser.END_TAG, null, "HEAD");
				xmlParser.next();
				xmlParser.require(XmlPullParser.START_TAG, null, "BODY");
				// BODY children follow the same rule as HEAD's: text only, with any tag other than
				// ERRORINFO skipped.
				while (xmlParser.next() == XmlPullParser.START_TAG) {
					String tagName = xmlParser.getName();
					if (tagName != null && tagName.equals("ERRORINFO")) {
						rBean.setResponseMsg(xmlParser.nextText());
					}else {
						xmlParser.nextText();
					}
					xmlParser.require(XmlPullParser.END_TAG, null, tagName);
				}
				xmlParser.require(XmlPullParser.END_TAG, null, "BODY");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_TAG, null, "ROOT");
				xmlParser.next();
				xmlParser.require(XmlPullParser.END_DOCUMENT, null, null);
				bean = rBean;
			} catch (Exception e) {
				// For example, if RSPCD was read but BODY is malformed, a bean whose isOk() is
				// true is still returned, without a message. Otherwise the result is null.
				if (rBean != null && rBean.isOk()) {
					bean = rBean;
				}
			}
		}
		return bean;
	}

}
