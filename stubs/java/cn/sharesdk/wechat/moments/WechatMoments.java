/*
 * Stand-in for ShareSDK's WechatMoments platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
