/*
 * Stand-in for ShareSDK's TencentWeibo platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {

    public static final String NAME = "TencentWeibo";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
