/*
 * Stand-in for ShareSDK's Renren platform (a share service SDK that no registry serves): its name and
 * share parameters for cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.renren;

public class Renren {

    public static final String NAME = "Renren";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
