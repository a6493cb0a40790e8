/*
 * Single callback that GridViewTools invokes right after a share item is tapped, before the
 * delayed share action runs.
 */
package com.lanviza.sdk.share;

public interface PopDismissInf {
	void onDismiss();
}
