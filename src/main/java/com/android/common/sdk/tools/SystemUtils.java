/*
 * Validates login input (phone number, login password, SMS codes) and, on the first failed check,
 * shows a dialog. The dialog's message comes from ConfigStore's login or detail message map, and
 * its button is the "common_know" string resource. The combined checks chain with &&, so a later
 * check and its dialog run only if the earlier one passed, and each call shows at most one dialog.
 * verified_phoneNum repeats the phone checks in the same order but returns the message instead of
 * showing it.
 */
package com.android.common.sdk.tools;

import android.content.Context;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;

public class SystemUtils {

	public static boolean loginVerified(Context context, String phoneNum, String password) {
		MyLog.log();
		// Short-circuit: if the phone check fails, its dialog is shown and the password is never
		// checked, so the user sees only the first error.
		return loginVerified_phone(context, phoneNum)
				&& loginVerified_pwd(context, password);
	}

	/**
	 * 验证手机号
	 */
	public static boolean loginVerified_phone(Context context, String phoneNum) {
		// Checks run in the order entered, well-formed, supported. A number failing several of
		// them gets the message of the earliest, so MSG5005 wins over MSG5064 and MSG5006.
		if (!Validator.isPhoneNumberEntered(phoneNum)) {
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5005"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			return false;
		} else if (!Validator.isPhoneNumberWellFormed(phoneNum)) {
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5064"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			return false;
		} else if (!Validator.isPhoneNumberSupported(phoneNum)) {
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5006"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			return false;
		}
		return true;
	}

	/**
	 * 验证登录密码
	 */
	public static boolean loginVerified_pwd(Context context, String smsLoginPwd) {
		boolean valify = false;
		MyLog.log();
		// Null or empty input gets MSG5007 without calling the validator, so isCodeWellFormed only
		// ever sees non-empty strings.
		if (smsLoginPwd == null || smsLoginPwd.length() <= 0) {
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5007"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			valify = false;
		} else {
			// The login password is held to the same isCodeWellFormed rule as the SMS codes; a
			// failure shows MSG5062.
			valify = Validator.isCodeWellFormed(smsLoginPwd);
			if (!valify) {
				ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5062"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			}
		}
		return valify;
	}

	/**
	 * 验证详单短信随机码
	 */
	public static boolean smsDetailVerified_pwd(Context context, String smsLoginPwd) {
		boolean valify = false;
		MyLog.log();
		if (smsLoginPwd == null || smsLoginPwd.length() <= 0) {
			// Same flow as loginVerified_pwd, but the messages come from the detail message map
			// (MSG0001 empty, MSG0002 malformed), not the login map.
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getDetailMessages().get("MSG0001"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			valify = false;
		} else {
			valify = Validator.isCodeWellFormed(smsLoginPwd);
			if (!valify) {
				ModuleInterface.getInstance().showDialog(context, ConfigStore.getDetailMessages().get("MSG0002"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			}
		}
		return valify;
	}

	/**
	 * 短信随机码登录
	 */
	public static boolean smsLoginVerified(Context context, String phoneNum, String smsLoginPwd) {
		MyLog.log();
		return loginVerified_phone(context, phoneNum)
				&& smsLoginVerified_pwd(context, smsLoginPwd);
	}

	/**
	 * 验证短信验证号
	 */
	public static boolean smsLoginVerified_pwd(Context context, String smsLoginPwd) {
		boolean valify = false;
		MyLog.log();
		if (smsLoginPwd == null || smsLoginPwd.length() <= 0) {
			// The SMS login code has its own messages: MSG5061 when empty, MSG5063 when malformed.
			ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5061"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			valify = false;
		} else {
			valify = Validator.isCodeWellFormed(smsLoginPwd);
			if (!valify) {
				ModuleInterface.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5063"), "", context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "common_know")), null, "");
			}
		}
		return valify;
	}

	/**
	 * The password is checked first; the detail random code and its dialog are reached only if the
	 * password passed.
	 */
	public static boolean verifiedPassWordAndSmsCode(Context context, String detailPassWord, String detailRandom) {
		return loginVerified_pwd(context, detailPassWord)
				&& smsDetailVerified_pwd(context, detailRandom);
	}

	/**
	 * The keys and order must stay in step with loginVerified_phone. No dialog is shown, and an
	 * empty string means the number passed all three checks.
	 */
	public static String verified_phoneNum(Context context, String phoneNum) {
		if (!Validator.isPhoneNumberEntered(phoneNum)) {
			return ConfigStore.getLoginMessages().get("MSG5005");
		} else if (!Validator.isPhoneNumberWellFormed(phoneNum)) {
			return ConfigStore.getLoginMessages().get("MSG5064");
		} else if (!Validator.isPhoneNumberSupported(phoneNum)) {
			return ConfigStore.getLoginMessages().get("MSG5006");
		}
		return "";
	}
}
