/*
 * Stand-in for ShareSDK's WXMediaMessage (a share service SDK that no registry serves).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** What a message carries. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
