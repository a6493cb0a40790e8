/*
 * Turns the integer codes sent by the fragment's background tasks into UI updates: progress
 * spinner, pull-to-refresh completion, dialogs, toasts and view visibility. IndexFlowLoadTask ends
 * with code 3, SdcardCopyTask sends 41 before its resource work and 42 when it ends, and code 8
 * re-posts the fragment's refreshTask. Dialogs are shown only while the activity is not finishing.
 */
package com.valvalio.ech.jfmall;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 首页消息处理
 */
class HomeFragmentHandler extends Handler{
	
	
	final JFMalllHomeFragment fragment;

	HomeFragmentHandler(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// 检查版本错误
		case Global.VERTION_ERROR:	
			fragment.showProgress(false);
			// Skipped while the activity is finishing, so no dialog is attached to a closing
			// window.
			if (!(fragment.activity.isFinishing())) {
				ModuleInterface.getInstance().showDialog(fragment.activity, (String)msg.obj, null, "确定", fragment,
						"vertionError", true,null);
			}	
			break;
		// 更新下载进度
		case 40:
			fragment.updateDownloadProgress(msg.arg2, msg.arg1);
			break;
		// 不显示我的积分
		case 19:
			fragment.userScoreText.setVisibility(View.GONE);
			fragment.icanLayout.setVisibility(View.GONE);
			break;
		// 显示可以积分
		case 8:
			fragment.showProgress(false);
			fragment.pullRefreshScrollView.onRefreshComplete();
			fragment.uiHandler.post(fragment.refreshTask);
			break;
		// 登录超时
		case 13:
			ModuleInterface.getInstance().timeOut(fragment.activity, null, true);
			break;
		case Global.CONNECTION_OUTTIME:
			fragment.showProgress(false);
			if (!(fragment.activity.isFinishing())) {
				ModuleInterface.getInstance().showDialog(
						fragment.activity, fragment.activity.getString(GeneralUtil.findStringID("jfmall_time_out")),	null, "确定", fragment, "noLogin",
						false,null);
			}		
			break;
		// 加载失败提示
		case Global.INTEL_ERROR:
			fragment.showProgress(false);
			fragment.pullRefreshScrollView.onRefreshComplete();
			if (!(fragment.activity.isFinishing())) {
				if (msg.obj != null) {
					// The text comes from obj when given; otherwise it is the network-failed
					// string, prefixed with arg1 in brackets when arg1 is positive, e.g. arg1 500
					// gives "[500]" followed by that string. The text is kept in lastPhone and
					// then shown.
					fragment.lastPhone = (String)msg.obj;
				} else {
					if (msg.arg1 > 0) {
						fragment.lastPhone = "[" + msg.arg1 + "]"
								+ fragment.getResources().getString(GeneralUtil.findStringID("jfmall_network_failed"));
					}else {
						fragment.lastPhone = fragment.getResources().getString(GeneralUtil.findStringID("jfmall_network_failed"));
					}	
				}
				ModuleInterface.getInstance().showDialog(fragment.activity, fragment.lastPhone, null, "确定",
						fragment, "", true,null);
			}		
			break;
		// 加载结束
		case 3:
			fragment.showProgress(false);
			fragment.pullRefreshScrollView.onRefreshComplete();
			break;
		case 41:
			fragment.showProgress(true);
			break;
		// sd卡资源处理结束
		case 42:
			if (msg.obj != null) {
				ModuleInterface.getInstance().showToast(fragment.activity, (String)msg.obj, 2000);
			}
			fragment.showProgress(false);
			// Once SD-card handling is over, whether it succeeded or not, the login state is
			// checked.
			fragment.checkLoginState();
			break;
		default:
			break;
		}
	}
}
