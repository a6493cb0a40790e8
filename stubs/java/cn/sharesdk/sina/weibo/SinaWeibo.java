/*
 * Stand-in for ShareSDK's SinaWeibo platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
