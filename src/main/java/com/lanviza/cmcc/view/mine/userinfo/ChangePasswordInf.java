/*
 * Callbacks for the change-password view, adding a success callback that carries a message.
 */
package com.lanviza.cmcc.view.mine.userinfo;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface ChangePasswordInf extends ViewCallBackInf {

	void showSucceedDialog(String message);

}
