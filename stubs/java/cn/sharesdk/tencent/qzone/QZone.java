/*
 * Stand-in for ShareSDK's QZone platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
