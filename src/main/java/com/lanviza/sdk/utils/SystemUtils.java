/*
 * Validates login input (phone number, password, SMS code) and reports the first failed rule in a
 * ModuleInterface dialog whose only button uses the common_know string resource. Each single-field
 * check shows one dialog with text from MessageCatalog and returns false; the combined methods
 * call these checks in order and stop at the first false. verified_phoneNum applies the phone
 * rules plus a carrier check, but it returns the message text and shows nothing. The class keeps
 * no state, so its methods can be called in any order.
 */
package com.lanviza.sdk.utils;

import android.content.Context;

import com.lanviza.lib.tools.MyLog;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.util.MessageCatalog;
import com.lanviza.sdk.util.PhoneValidator;
import com.lanviza.sdk.util.ResourceUtils;

/**
 * @功能：系统工具类,包括手机验证码，短信短信码，等与系统相关的常用方法
 */
public class SystemUtils {

	/**
	 * @功能作用：验证手机号格式是否符合要求
	 * @param mContext 上下文
	 * @param userPhoneNum 手机号
	 * @return 是否正确
	 */
	public static boolean loginVerified_phone(Context mContext,
			final String userPhoneNum) {
		// 如果输入的手机号不等于11位或者是"",那么显示电话长度无效
		if (!PhoneValidator.isTrimmedLength(userPhoneNum, 11)) {
			// 电话长度无效
			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							MessageCatalog.getAccountMessages().get("MSG5005"),
							"",
							mContext.getResources().getString(
									ResourceUtils.getResourceId(mContext, "string", "common_know")),
							null, "", false, null);
			// Returning here skips the pattern check, so a number of the wrong length shows only
			// the MSG5005 dialog, never both.
			return false;
			// 如果输入的手机不符合规则的话，那么显示请输入正确的手机号
		} else if (!PhoneValidator.isMobileNumber(userPhoneNum)) {
			// 请输入正确的手机号
			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							MessageCatalog.getAccountMessages().get("MSG5064"),
							"",
							mContext.getResources().getString(
									ResourceUtils.getResourceId(mContext,
											"string", "common_know")), null,
							"", false, null);
			return false;
		}
		return true;
	}

	/**
	 * @功能作用：验证手机号码，密码与其内容是否合法
	 * @param mContext 上下文
	 * @param userPhoneNum 手机号
	 * @param userPassword 密码
	 * @return 是否正确
	 */
	public static boolean loginVerified(Context mContext,
			final String userPhoneNum, final String userPassword) {
		MyLog.log();
		// 判断用户名符合规则
		if (!loginVerified_phone(mContext, userPhoneNum)) {
			// The password is checked only after the phone passes, so each call shows at most one
			// dialog; smsLoginVerified uses the same order with the SMS code.
			return false;
			// 验证密码是否合法
		} else {
			// 判断密码符合规则
			if (!loginVerified_pwd(mContext, userPassword)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @功能作用：验证手机号码，短信码，与其内容是否合法
	 * @param mContext 上下文
	 * @param userPhoneNum 手机号
	 * @param smsPwd 短信码
	 * @return 是否正确
	 */
	public static boolean smsLoginVerified(Context mContext,
			final String userPhoneNum, final String smsPwd) {
		// 判断用户名符合规则
		if (!loginVerified_phone(mContext, userPhoneNum)) {
			return false;
			// 验证短信码是否合法
		} else {
			// 判断短信码符合规则
			if (!smsLoginVerified_pwd(mContext, smsPwd)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 功能作用：验证密码，短信码内容是否合法
	 * @param context 上下文
	 * @param pwd 密码
	 * @param smsCode 短信码
	 * @return 是否正确
	 */
	public static boolean verifiedPassWordAndSmsCode(Context context,
			String pwd, String smsCode) {
		// The SMS code is checked first and && stops there on failure, so an empty code shows
		// MSG0001 and the password is never checked or reported.
		if (smsDetailVerified_pwd(context, smsCode)
				&& loginVerified_pwd(context, pwd)) {
			return true;
		}
		return false;
	}

	/**
	 * @功能作用：验证密码是否合法
	 * @param mContext 上下文
	 * @param userPwd 密码
	 * @return 是否正确
	 */
	public static boolean loginVerified_pwd(Context mContext, String userPwd) {
		MyLog.log();
		// Starts false so that the empty-input branch returns false without its own return; only
		// the range check can set it true.
		boolean isFlag = false;

		// 判断输入的密码是否为空
		if (userPwd == null || userPwd.length() <= 0) {

			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							MessageCatalog.getAccountMessages().get("MSG5007"),
							"",
							mContext.getResources().getString(
									ResourceUtils.getResourceId(mContext, "string", "common_know")), null, "", false, null);

		} else {
			// The range 6 to 8 is applied as PhoneValidator.isTrimmedLengthIn decides; a password
			// that fails it leaves the flag false and shows MSG5062.
			isFlag = PhoneValidator.isTrimmedLengthIn(userPwd, 6, 8);
			if (!isFlag) {
				ModuleInterface
						.getInstance()
						.showDialog(
								mContext,
								MessageCatalog.getAccountMessages().get("MSG5062"),
								"",
								mContext.getResources().getString(
										ResourceUtils.getResourceId(mContext,
												"string", "common_know")),
								null, "", false, null);
			}
		}
		return isFlag;
	}

	/**
	 * @功能作用：验证短信登录的短信码是否合法
	 * @param mContext 上下文
	 * @param userPwd 短信码
	 * @return 是否正确
	 */
	public static boolean smsLoginVerified_pwd(Context mContext, String userPwd) {
		MyLog.log();
		boolean isFlag = false;

		// 判断输入的短信码是否为空
		if (userPwd == null || userPwd.length() <= 0) {

			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							MessageCatalog.getAccountMessages().get("MSG5061"),
							"",
							mContext.getResources().getString(
									ResourceUtils.getResourceId(mContext, "string", "common_know")), null, "", false, null);

		} else {
			// Uses the same 6-to-8 range as the password, but a miss shows MSG5063 instead.
			isFlag = PhoneValidator.isTrimmedLengthIn(userPwd, 6, 8);
			if (!isFlag) {
				ModuleInterface
						.getInstance()
						.showDialog(
								mContext,
								MessageCatalog.getAccountMessages().get("MSG5063"),
								"",
								mContext.getResources().getString(
										ResourceUtils.getResourceId(mContext,
												"string", "common_know")),
								null, "", false, null);
			}
		}
		return isFlag;
	}

	/**
	 * @功能作用：验证短信内容，短信码内容是否合法
	 * @param mContext 上下文
	 * @param smsCodeMsg 内容
	 * @return 是否正确
	 */
	public static boolean smsDetailVerified_pwd(Context mContext,
			String smsCodeMsg) {
		MyLog.log();
		boolean isFlag = false;

		// 判断输入的短信码是否为空
		if (smsCodeMsg == null || smsCodeMsg.length() <= 0) {

			// Unlike the other checks, this one reads its texts from getSmsCodeMessages, so its
			// keys MSG0001 and MSG0002 come from a different table.
			ModuleInterface
					.getInstance()
					.showDialog(
							mContext,
							MessageCatalog.getSmsCodeMessages().get("MSG0001"),
							"",
							mContext.getResources().getString(
									ResourceUtils.getResourceId(mContext, "string", "common_know")), null, "", false, null);

		} else {
			isFlag = PhoneValidator.isTrimmedLengthIn(smsCodeMsg, 6, 8);
			if (!isFlag) {
				ModuleInterface
						.getInstance()
						.showDialog(
								mContext,
								MessageCatalog.getSmsCodeMessages().get("MSG0002"),
								"",
								mContext.getResources().getString(
										ResourceUtils.getResourceId(mContext,"string", "common_know")), 
										null, "", false, null);
			}
		}
		return isFlag;
	}

	/**
	 * @功能作用：验证手机号是否满足要求
	 * @param mContext 上下文
	 * @param userPhoneNum 手机号
	 * @return msg
	 */
	public static String verified_phoneNum(Context mContext,
			final String userPhoneNum) {
		// 如果输入的手机号不等于11位或者是"",那么显示电话长度无效
		if (!PhoneValidator.isTrimmedLength(userPhoneNum, 11)) {
			// 电话长度无效
			return MessageCatalog.getAccountMessages().get("MSG5005");
			// 如果输入的手机不符合规则的话，那么显示请输入正确的手机号
		} else if (!PhoneValidator.isMobileNumber(userPhoneNum)) {
			// 请输入正确的手机号
			return MessageCatalog.getAccountMessages().get("MSG5064");
		} else if (!PhoneValidator.isCarrierMobileNumber(userPhoneNum)) {
			// The carrier check appears only here; loginVerified_phone stops after the pattern
			// check.
			return MessageCatalog.getAccountMessages().get("MSG5006");
		}
		// An empty string means the number is valid, so callers must test for "" rather than null.
		return "";

	}

}
