/*
 * Extends the shared view callback contract with one success notification that takes no argument.
 */
package com.lanviza.cmcc.view.mine.userinfo;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface ChangeUserInf extends ViewCallBackInf {
		void onSucceed();
}
