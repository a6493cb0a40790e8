/*
 * Stand-in for ShareSDK's QQ platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
