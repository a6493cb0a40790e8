/*
 * Declares two no-argument callbacks: one for a finished binding, one for a finished cancellation.
 */
package com.android.common.sdk.Interface;

public interface BindingSinaReturnInterface {
	void onBindingComplete();
	
	void onCancelBindingComplete();
}
