/*
 * Turns a marketing item (banner, 4G promotion, activity or bottom-list entry) into a page launch.
 * action decides whether login is needed, and loginCheck or the login window hand the item to
 * loginOrNotAction once the user's state is settled. Both paths build a URL that actionDeal passes
 * to PageIntent. The URL is built from the item's SSO prefix and action URL, plus a query string
 * from getParamStr when verifyType is 2. All steps share the Context given to the constructor.
 */
package com.lanviza.cmcc.view.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mark.MarketInfoParamItem;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.MD5Util;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/**
 * banner、4G营销、活动营销、底部的各种活动处理：
 * 原生页面（原生、WEB活动）
 * WEB页面
 * 外链页面
 * 
 *
 *
 */
public class NativeWebAction {
    /**
     * Used for preference reads, the login window, string resources and starting the target page.
     */
    Context mContext = null;

    public NativeWebAction(Context context) {
	mContext = context;
    }


    /**
     * 配置页面
     * 
     * @param item
     */
    public void action(MarketingInformationItem item) {

	int verifyType = item.getVerifyType();
	final MarketingInformationItem itemOne = item;
	int loginType = item.getLoginType();
	final int isSso = item.getIsSso();
	// loginType 1 means the target needs a logged-in user; any other value opens the URL straight
	// away.
	if (loginType == 1) {
	    if (SharedDbUitls.getInstance(mContext).getPreBoolean(
		    "is_login", false)) {
		loginCheck(item);
	    } else {
		ModuleInterface.getInstance().showLoginWindow(mContext,
			new View(mContext), new OnLoginWindowDismissListener() {
			    @Override
			    public void onDismiss() {
				// Reloads AppConfig from storage so islogin reflects what happened in the window;
				// if the user closed it without logging in, nothing is opened.
				AppConfig.getUserInfo(mContext);
				if (AppConfig.islogin && itemOne != null) {
				    loginOrNotAction(itemOne);
				}
			    }
			});
	    }
	} else {
	    // Without login, only verifyType 2 adds the query string and SSO prefix; every other type
	    // opens the bare action URL, even when isSso is 1.
	    if (verifyType == 2) {
		if (isSso == 1) {
		    actionDeal(item.getSsoUrlAddr() + item.getActionUrl()
			    + "?" + getParamStr(item.getParamList()),
			    item.getIsShare(), item.getMarkId());
		} else {
		    actionDeal(item.getActionUrl() + "?"
			    + getParamStr(item.getParamList()),
			    item.getIsShare(), item.getMarkId());
		}
	    } else {
		actionDeal(item.getActionUrl(), item.getIsShare(),
			item.getMarkId());
	    }
	}

    }

    /**
     * 只需登录，登录校验，已登录，再进一步处理
     */
    private void loginCheck(final MarketingInformationItem item) {
	HttpUtils.getInstance().requestData(mContext,
		"90016", null, "",
		new ModelCallBackInf() {
		    @Override
		    public void onHttpSuccess(ResponseBean response) {

			String retCode = response.getRetCode();
			// A response with any other code opens nothing, while a transport failure below still
			// goes ahead.
			if (retCode != null
				&& retCode
					.equals("000000")) {
			    loginOrNotAction(item);
			}
		    }

		    @Override
		    public void onHttpFailure(String statusCode,
			    String responseBody) {
			MyLog.writeSystemLog("90016"
				+ "-onBusinessFailure-statusCode==" + statusCode);
			MyLog.writeSystemLog("90016"
				+ "-onBusinessFailure-responseBody=="
				+ responseBody);
			// A network failure falls through to opening the page, so an unreachable check does
			// not block the user.
			loginOrNotAction(item);
		    }

		});
    }

    /**
     * 进一步处理
     * 
     * @param item
     */
    final void loginOrNotAction(MarketingInformationItem item) {
	int verifyType = item.getVerifyType();
	int isSso = item.getIsSso();
	// verifyType values other than 1 and 2 open nothing, and with verifyType 1 an isSso outside 0
	// and 1 leaves the URL empty.
	if (verifyType == 1) { // 不需要校验
	    String url = "";
	    if (isSso == 1) { // 需要sso签名
		url = item.getSsoUrlAddr() + item.getActionUrl();
	    } else if (isSso == 0) { // 不需要sso签名
		url = item.getActionUrl();
	    }
	    actionDeal(url, item.getIsShare(), item.getMarkId());
	} else if (verifyType == 2) { // 需要校验
	    if (isSso == 1) {
		actionDeal(item.getSsoUrlAddr() + item.getActionUrl() + "?"
			+ getParamStr(item.getParamList()), item.getIsShare(),
			item.getMarkId());
	    } else if (isSso == 0) {
		actionDeal(item.getActionUrl() + "?"
			+ getParamStr(item.getParamList()), item.getIsShare(),
			item.getMarkId());
	    }
	}
    }

    /**
     * 实际外链、web活动
     * 
     * @param url
     * @param isShare
     * @param markId
     */
    private void actionDeal(String url, int isShare, int markId) {
	Bundle bundle = new Bundle();
	// Every occurrence of the fixed token in the URL is replaced by an MD5 of the formatted
	// current date; the token is all digits, so the regex matches it literally.
	url = url.replaceAll(
		"12003201205221624261113765372600",
		MD5Util.MD5(DateUtils.getDateFormart(),
			32));
	bundle.putString("url", url);
	System.out.println("actionDeal url==" + url);
	bundle.putString("pagetitle", mContext.getResources().getString(R.string.zixun));
	
	// markId is attached only for shareable items, as a decimal string.
	if(isShare==1){
	    bundle.putString("markId", markId+"");
	}
	
	PageIntent.getInstent().startIntent(mContext, bundle,
		"50000");
    }

    /**
     * 参数组装
     * 
     * @param paramList
     * @return
     */
    private String getParamStr(List<MarketInfoParamItem> paramList) {
	// paramList转为String
	String paramStr = "";
	// Example: params with ids a and b give "a=va&b=vb", where va and vb are looked up by id
	// through AppUtils; a null or empty list yields "", so the URL ends in "?".
	if (paramList != null) {
	    for (int k = 0; k < paramList.size(); k++) {
		paramStr = paramStr + paramList.get(k).getParamId() + "="
			+ AppUtils.getParamValue(paramList.get(k).getParamId(), mContext);
		if (k != paramList.size() - 1) {
		    paramStr = paramStr + "&";
		}
	    }
	}
	return paramStr;
    }
}
