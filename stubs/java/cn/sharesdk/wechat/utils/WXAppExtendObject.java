/*
 * Stand-in for ShareSDK's WXAppExtendObject (a share service SDK that no registry serves).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
