/*
 * Facade that gives callers one singleton entry point to the login window, dialog, toast and share
 * UI. Nearly every method delegates to the LoginWindowManager or DialogManager singleton. The
 * show-login methods first ask the manager whether that window is already open, and a call made
 * while it is open does nothing. The share methods build or take a ShareBean, wrap it in a
 * ShareBtonclick that routes taps to share actions, and show a screen-wide SharePopupWindow at the
 * bottom. It implements DialogInterface and IToast, so it can be handed to code that only knows
 * those interfaces.
 */
package com.lanviza.sdk.module;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanviza.lib.tools.MyFile;
import com.lanviza.lib.view.MyPopupWindow;
import com.lanviza.lib.view.MyToast;
import com.lanviza.lib.view.MyPopupWindow.IPopupWindowListen;
import com.lanviza.sdk.Interface.DialogInterface;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.Interface.IToast;
import com.lanviza.sdk.ui.DialogManager;
import com.lanviza.sdk.ui.LoginWindowManager;
import com.lanviza.sdk.util.ResourceUtils;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.share.ShareBean;
import com.lanviza.sdk.share.ShareBtonclick;
import com.lanviza.sdk.share.SharePopupWindow;
import com.lanviza.sdk.utils.AndroidUtils;

public class ModuleInterface implements DialogInterface, IToast {

	/**
	 * Package-private, so code outside this package reaches the object only through getInstance.
	 */
	ModuleInterface() {
	}

	/**
	 * Holder idiom: INSTANCE is built when LazyHolder is first initialized, on the first
	 * getInstance call, and the JVM runs that initialization only once.
	 */
	private static class LazyHolder {
		static final ModuleInterface INSTANCE = new ModuleInterface();
	}

	public static ModuleInterface getInstance() {
		return LazyHolder.INSTANCE;
	}

	/**
	 * 展示登录页面
	 * 
	 * @param view
	 *            登陆框弹出后界面
	 * @param isAuto
	 *            是否自动登陆
	 */
	public void showLoginWindow(Context context, Class<?> toClass, View view,
			final boolean isAuto, final ICallBack callBack,
			String redirectUrl, boolean isSMSLogin,
			OnLoginWindowDismissListener loginWindowDimissListener) {
		// Does nothing while the login window is open; isAuto fills the manager's first flag and
		// the second flag is always false.
		if (!isLoginWindowShowing()) {
			LoginWindowManager.getInstance().showLoginWindow2(context, view,
					isAuto, false, loginWindowDimissListener);
		}
	}

	/**
	 * 展示登录页面
	 */
	public void showLoginWindow(Context context, View view,
			boolean isFromHtml, boolean isFromShare,
			OnLoginWindowDismissListener loginWindowDimissListener) {
		// isFromHtml and isFromShare pass straight through as the manager's two flags.
		if (!isLoginWindowShowing()) {
			LoginWindowManager.getInstance().showLoginWindow2(context, view,
					isFromHtml, isFromShare, loginWindowDimissListener);
		}

	}

	public void showLoginWindow(Context context, View view,
			OnLoginWindowDismissListener loginWindowDimissListener) {
		// Same as the flagged overload with isFromHtml and isFromShare both false.
		if (!isLoginWindowShowing()) {
			LoginWindowManager.getInstance().showLoginWindow2(context, view,
					false, false, loginWindowDimissListener);
		}

	}

	/**
	 * 展示第二个登录页面
	 * 
	 * @param context
	 * @param view
	 * @param phoneNum
	 * @param loginWindowDimissListener
	 */
	public void showLoginWindowDouble(Context context, View view,
			String phoneNum,
			OnLoginWindowDismissListener loginWindowDimissListener) {
		// Checks the second window's own showing state through isDoubleLoginWindowShowing, not
		// isLoginWindowShowing.
		if (!isDoubleLoginWindowShowing()) {
			LoginWindowManager.getInstance().showDoubleLoginWindow(context,
					view, phoneNum, loginWindowDimissListener);
		}

	}

	private boolean isDoubleLoginWindowShowing() {
		return LoginWindowManager.getInstance().isDoubleLoginWindowShowing();
	}

	/**
	 * 登陆框是否展开
	 * 
	 * @return
	 */
	public boolean isLoginWindowShowing() {
		return LoginWindowManager.getInstance().isLoginWindowShowing();
	}

	/**
	 * 是否显示下载二维码
	 * 
	 * @return true:显示，false:不显示
	 */
	public boolean isDownloadImg(Context context) {
		return LoginWindowManager.getInstance().isDownloadImageEnabled(context);
	}

	/**
	 * 返回当前登陆号码
	 * 
	 * @return
	 */
	public String getPhoneNumber(Context context) {
		return LoginWindowManager.getInstance().getPhoneNumber(context);
	}

	/**
	 * 是否登陆
	 * 
	 * @return true:登陆 false:没有登陆
	 */
	public Boolean isLogin(Context context) {
		// Returns a boxed Boolean taken from the manager's SMS-checking login test, whereas
		// isLoginForHtml reads the manager's plain login flag.
		return LoginWindowManager.getInstance().isLoginWithSmsCheck(context);
	}

	public Boolean isLoginForHtml(Context context) {
		return LoginWindowManager.getInstance().isLoginFlag(context);
	}

	/**
	 * 获取登陆后的token
	 * 
	 * @return
	 */
	public String getToken(Context context) {
		// The token handed back is the manager's cookie value for this context.
		return LoginWindowManager.getInstance().getCookie(context);
	}

	public String getJFMallCachePath() {
		return LoginWindowManager.getInstance().getJFMallCachePath();
	}

	/**
	 * 超时处理
	 */
	public void timeOut(Context context, Class<?> toClass, boolean finish) {
		// The three timeOut variants map to different manager calls: a plain timeout dialog, one
		// with a message, or timeOutWithMessage with a URL.
		LoginWindowManager.getInstance().showTimeOutDialog(context, toClass,
				finish);
	}

	public void timeOut(Context context, Class<?> toClass, boolean finish,
			String message) {
		LoginWindowManager.getInstance().showTimeOutDialogWithMessage(context,
				toClass, finish, message);
	}

	public void timeOutLogin(Context context, Class<?> toClass, boolean finish,
			String url) {
		LoginWindowManager.getInstance().timeOutWithMessage(context, toClass,
				finish, url);
	}

	/**
	 * 根据需要跳转到对应的页面
	 * 
	 * @param index
	 */
	public void toMainPage(Context context, int index) {
		LoginWindowManager.getInstance().toMainPage(context, index);
	}

	@Override
	public void showDialog(Context context, String title, String message,
			String buttonLeft, SDKDialogClickListener sdkDialogClickListener,
			String buttonRight, boolean isShowMenu,
			OnDialogDismissListener onDialogDismissListen) {
		DialogManager.getInstance().showDialog(context, title, message,
				buttonLeft, sdkDialogClickListener, buttonRight, isShowMenu,
				onDialogDismissListen);

	}

	@Override
	public void showDialog(Context context, String title, String message,
			String buttonLeft, SDKDialogClickListener sdkDialogClickListener) {
		DialogManager.getInstance().showDialog(context, title, message,
				buttonLeft, sdkDialogClickListener);

	}

	@Override
	public void dismissDialog() {
		DialogManager.getInstance().dismissDialog();

	}

	@Override
	public void showToast(Context context, String message, int time) {
		MyToast.show(context, message, time);

	}

	@Override
	public void showProgressDialog(Context context,
			OnProgressCancelCallBack onProgressCancle) {
		// Any exception while showing the progress dialog is printed and swallowed, so callers
		// never see it.
		try {
			DialogManager.getInstance().showProgressDialog(context,
					onProgressCancle);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void dismissProgressDialog() {
		DialogManager.getInstance().dismissProgressDialog();
	}

	/**
	 * Alias for dismissProgressDialog.
	 */
	public void closeProgressDialog(Context context) {
		dismissProgressDialog();
	}

	/**
	 * 关闭登录框
	 */
	public void dimssLoginWindow() {
		LoginWindowManager.getInstance().dismissLoginWindow();
	}

	public void showShareMenu(Context context, String title, String imagePath) {
		// Title and link are fixed for this menu; only content and image come from the arguments
		// or from defaults.
		ShareBean shareBean = new ShareBean();
		shareBean.setTitle("手机客户端");
		shareBean.setUrl("http://www.mobile-client.example/client/download/");
		shareBean.setFrom(ShareBean.FROMfUNCATION);
		shareBean.setImageType(ShareBean.LOCALIMAGE);
		if (null != context) {
			// Both title and imagePath must be non-null to be used; otherwise content comes from
			// the shareinfo string resource and the image from MyFile.getSharePath.
			if (title != null && imagePath != null) {
				shareBean.setContent(title);
				shareBean.setImagePath(imagePath);
			} else {
				shareBean.setContent(context.getResources().getString(
						ResourceUtils.getResourceId(context, "string", "shareinfo")));
				shareBean.setImagePath(MyFile.getSharePath(context));
			}
		}
		// The popup width is the full display width in pixels.
		int weight = AndroidUtils.getDisplayPx(context).getWidth();
		SharePopupWindow sharePopupWindow = null;
		// ShareBtonclick carries the context and bean into whichever share action is tapped.
		sharePopupWindow = new SharePopupWindow(context, weight,new ShareBtonclick(context, shareBean));

		PopupWindow popupWindow = sharePopupWindow.createPopupWindow();
		// Shown at the bottom of the screen with zero offsets, anchored to a freshly created View.
		popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}
	
	
	public void showShare(ShareBean share,Context context){
		// Same popup as showShareMenu, but the caller's ShareBean is used as is.
		int weight = AndroidUtils.getDisplayPx(context).getWidth();
		SharePopupWindow sharePopupWindow = null;
		sharePopupWindow = new SharePopupWindow(context, weight,new ShareBtonclick(context, share));
		PopupWindow popupWindow = sharePopupWindow.createPopupWindow();
		popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}

	public void showSavePop(Context context, View parent,
			IPopupWindowListen listener) {
		// Two fixed entries, save to phone and recognize the QR code in the image; the listener is
		// passed on to MyPopupWindow.
		String[] menu = new String[] { "保存到手机", "识别图中二维码" };
		MyPopupWindow pop = new MyPopupWindow(context,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, menu, listener);
		// The popup fills the parent in both dimensions and is placed at bottom centre.
		pop.showPopupWindow(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
