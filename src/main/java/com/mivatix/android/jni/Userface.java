/*
 * Gives Java callers one shared gateway into a native library. A lazily created instance loads the
 * library when it is constructed. Most public methods hand their request bean straight to a
 * private native method and return whatever bean that method builds, with no Java-side checks,
 * caching or conversion. The lifecycle calls (InitialLibrary, setWlanInfo, loginUserFace,
 * DestoryInvoke, ReleaseLibrary) take plain strings or nothing and return void. The class keeps no
 * state besides the instance field, so any link between calls lives on the native side and no call
 * order is enforced here.
 */
package com.mivatix.android.jni;

import android.util.Log;

import com.mivatix.android.userdef.ErrorCont.ErrorEnterInfoBean;
import com.mivatix.android.userdef.ErrorCont.ErrorRetDataBean;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.SMSlogon.SMSLogOnInfoBean;
import com.mivatix.android.userdef.SMSlogon.SMSLogOnRetDataBean;
import com.mivatix.android.userdef.action.ActionRetDataBean;
import com.mivatix.android.userdef.action.AllActionInfoBean;
import com.mivatix.android.userdef.action_target.ActionTargetEnterInfoBean;
import com.mivatix.android.userdef.action_target.ActionTargetRetDataBean;
import com.mivatix.android.userdef.advertisement.AdvertisementInfoBean;
import com.mivatix.android.userdef.advertisement.AdvertisementRetDataBean;
import com.mivatix.android.userdef.advertisements.AdvertisementsInfoBean;
import com.mivatix.android.userdef.advertisements.AdvertisementsRetDataBean;
import com.mivatix.android.userdef.amountlimit.PayAmountLimitInfoBean;
import com.mivatix.android.userdef.amountlimit.PayAmountLimitRetDataBean;
import com.mivatix.android.userdef.appmarket.AppMarketEnterInfoBean;
import com.mivatix.android.userdef.appmarket.AppMarketRetDataBean;
import com.mivatix.android.userdef.attribution.AttributionQueryEnterInfoBean;
import com.mivatix.android.userdef.attribution.AttributionQueryRetDataBean;
import com.mivatix.android.userdef.balance.BalanceInfoBean;
import com.mivatix.android.userdef.balance.BalanceRetDataBean;
import com.mivatix.android.userdef.business.BusinessInfoBean;
import com.mivatix.android.userdef.business.BusinessRetDataBean;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.mivatix.android.userdef.businesslist.BusinessListRetDataBean;
import com.mivatix.android.userdef.callcosthistory.CallCostHistoryRetDataBean;
import com.mivatix.android.userdef.callcosthistory.CallCostQueryInfoBean;
import com.mivatix.android.userdef.cancelbusiness.CancelBusinessInfoBean;
import com.mivatix.android.userdef.cancelbusiness.CancelBusinessRetDataBean;
import com.mivatix.android.userdef.checkversion.CheckVersionInfoBean;
import com.mivatix.android.userdef.checkversion.CheckVersionRetDataBean;
import com.mivatix.android.userdef.citylist.CitylistInfoBean;
import com.mivatix.android.userdef.citylist.CitylistRetDataBean;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersEnterInfoBean;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersRetDataBean;
import com.mivatix.android.userdef.conversation.ConversationEnterInfoBean;
import com.mivatix.android.userdef.conversation.ConversationRetDataBean;
import com.mivatix.android.userdef.creditcardpay.CreditCardPayInfoBean;
import com.mivatix.android.userdef.creditcardpay.CreditCardPayRetDataBean;
import com.mivatix.android.userdef.decrypt.DecryptFileRetDataBean;
import com.mivatix.android.userdef.detaillist.DetailListEnterInfoBean;
import com.mivatix.android.userdef.detaillist.DetailListRetDataBean;
import com.mivatix.android.userdef.detailtype.DetailTypeEnterInfoBean;
import com.mivatix.android.userdef.detailtype.DetailTypeRetDataBean;
import com.mivatix.android.userdef.encryptfile.EncryptfileInputBean;
import com.mivatix.android.userdef.encryptfile.EncryptfileRetDataBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessInfoBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetDataBean;
import com.mivatix.android.userdef.feepayable.FeepayableInfoBean;
import com.mivatix.android.userdef.feepayable.FeepayableRetDataBean;
import com.mivatix.android.userdef.gprscosthistory.GprsCostHistoryRetDataBean;
import com.mivatix.android.userdef.gprscosthistory.GprsCostQueryInfoBean;
import com.mivatix.android.userdef.gprsmargin.GprsMarginInfoBean;
import com.mivatix.android.userdef.gprsmargin.GprsMarginRetDataBean;
import com.mivatix.android.userdef.hallposition.HallPositionInfoBean;
import com.mivatix.android.userdef.hallposition.HallPositionRetDataBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearInfoBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearRetDataBean;
import com.mivatix.android.userdef.individuation.IndividuationEnterInfoBean;
import com.mivatix.android.userdef.individuation.IndividuationRetDataBean;
import com.mivatix.android.userdef.instructions.MessageInstructionInfoBean;
import com.mivatix.android.userdef.instructions.MessageInstructionRetDataBean;
import com.mivatix.android.userdef.ipad.firstbusiness.BusinessIpadFirstEnterInfoBean;
import com.mivatix.android.userdef.ipad.firstbusiness.BusinessIpadFirstResultInfoBean;
import com.mivatix.android.userdef.ipad.guide.BusinessIpadGuideEnterInfoBean;
import com.mivatix.android.userdef.ipad.guide.BusinessIpadGuideRetInfoBean;
import com.mivatix.android.userdef.ipad.secondbusiness.BusinessIpadSecondEnterInfoBean;
import com.mivatix.android.userdef.ipad.secondbusiness.BusinessIpadSecondResultInfoBean;
import com.mivatix.android.userdef.keysearch.KeySearchInfoBean;
import com.mivatix.android.userdef.keysearch.KeySearchRetDataBean;
import com.mivatix.android.userdef.keyword.KeyWordInfoBean;
import com.mivatix.android.userdef.keyword.KwyWordRetDataBean;
import com.mivatix.android.userdef.localcity.LocalCityInfoBean;
import com.mivatix.android.userdef.localcity.LocalCityRetDataBean;
import com.mivatix.android.userdef.loginverificationcode.LoginVerificationcodeEnterInfoBean;
import com.mivatix.android.userdef.loginverificationcode.LoginVerificationcodeRetDataBean;
import com.mivatix.android.userdef.logon.LogOnInfoBean;
import com.mivatix.android.userdef.logon.LogOnRetDataBean;
import com.mivatix.android.userdef.luckdraw.LuckDrawEnterInfoBean;
import com.mivatix.android.userdef.luckdraw.LuckDrawRetDataBean;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailEnterInfoBean;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailRetDataBean;
import com.mivatix.android.userdef.luckdrawflag.LuckDrawStateEnterInfoBean;
import com.mivatix.android.userdef.luckdrawflag.LuckDrawStateRetDataBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListEnterInfoBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListRetDataBean;
import com.mivatix.android.userdef.luckdrawrecive.LuckDrawReciveEnterInfoBean;
import com.mivatix.android.userdef.luckdrawrecive.LuckDrawReciveRetDataBean;
import com.mivatix.android.userdef.marketDownload.MarketDownLoadEnterInfoBean;
import com.mivatix.android.userdef.marketDownload.MarketDownLoadRetDataBean;
import com.mivatix.android.userdef.mealmargin.MealMarginInfoBean;
import com.mivatix.android.userdef.mealmargin.MealMarginRetDataBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean;
import com.mivatix.android.userdef.mobilitylist.MobilityListInfoBean;
import com.mivatix.android.userdef.mobilitylist.MobilityRetDataBean;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedBackHistoryEnterBean;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryRetDataBean;
import com.mivatix.android.userdef.modifyideafeedback.NewIdeaInfoBean;
import com.mivatix.android.userdef.modifyideafeedback.NewIdeaRetDataBean;
import com.mivatix.android.userdef.modifyorderbusiness.NewBusinessInfoBean;
import com.mivatix.android.userdef.modifyorderbusiness.OrderBusinessRetDataBean;
import com.mivatix.android.userdef.modifyresetserverpwd.ResetPwdInfoBean;
import com.mivatix.android.userdef.modifyresetserverpwd.ResetPwdRetDataBean;
import com.mivatix.android.userdef.modifyselfinfo.ModifySelfInfoRetDataBean;
import com.mivatix.android.userdef.modifyselfinfo.NewSelfInfoBean;
import com.mivatix.android.userdef.modifyserverpwd.ServerPwdInfoBean;
import com.mivatix.android.userdef.modifyserverpwd.ServerPwdRetDataBean;
import com.mivatix.android.userdef.numberSegment.NumbersegmentEnterInfoBean;
import com.mivatix.android.userdef.numberSegment.NumbersegmentRetDataBean;
import com.mivatix.android.userdef.otherbusiness.OtherBusinessInfoBean;
import com.mivatix.android.userdef.otherbusiness.OtherBusinessRetDataBean;
import com.mivatix.android.userdef.paybyphoneorcard.PayCostInfoBean;
import com.mivatix.android.userdef.paybyphoneorcard.PayCostRetDataBean;
import com.mivatix.android.userdef.paycosthistory.PayCostHistoryRetDataBean;
import com.mivatix.android.userdef.paycosthistory.PayCostQueryInfoBean;
import com.mivatix.android.userdef.paymentnotes.PaymentNotesInfoBean;
import com.mivatix.android.userdef.paymentnotes.PaymentNotesRetDataBean;
import com.mivatix.android.userdef.personalizedClicks.PersonalizedClicksEnterBean;
import com.mivatix.android.userdef.personalizedClicks.PersonalizedClicksRetDataBean;
import com.mivatix.android.userdef.pointdetaillist.PointDetailInfoBean;
import com.mivatix.android.userdef.pointdetaillist.PointDetailRetDataBean;
import com.mivatix.android.userdef.position.QueryPositionInfoBean;
import com.mivatix.android.userdef.position.QueryPositionRetDataBean;
import com.mivatix.android.userdef.provinceIndividuation.ProvinceIndividuationAllEnterBean;
import com.mivatix.android.userdef.provinceIndividuation.ProvinceIndividuationAllRetDataBean;
import com.mivatix.android.userdef.push.PushEnterInfoBean;
import com.mivatix.android.userdef.push.PushRetDataBean;
import com.mivatix.android.userdef.queryGPRS.GPRSEnterInfoBean;
import com.mivatix.android.userdef.queryGPRS.GPRSRetDataBean;
import com.mivatix.android.userdef.realname.RealNameEnterInfoBean;
import com.mivatix.android.userdef.realname.RealNameRetDataBean;
import com.mivatix.android.userdef.roam.RoamEnterInfoBean;
import com.mivatix.android.userdef.roam.RoamRetDataBean;
import com.mivatix.android.userdef.roamList.RoamListEnterInfoBean;
import com.mivatix.android.userdef.roamList.RoamRetListDataBean;
import com.mivatix.android.userdef.roamSearch.RoamSearchEnterinfoBean;
import com.mivatix.android.userdef.roamSearch.RoamSearchRetDataBean;
import com.mivatix.android.userdef.selfinfo.SelfInfoBean;
import com.mivatix.android.userdef.selfinfo.SelfInfoRetDataBean;
import com.mivatix.android.userdef.servicepassword.SerPassWordInfoBean;
import com.mivatix.android.userdef.servicepassword.SerPassWordRetDataBean;
import com.mivatix.android.userdef.shareCopywriting.ShareCopyWringEnterInfoBean;
import com.mivatix.android.userdef.shareCopywriting.ShareCopyWringRetDataBean;
import com.mivatix.android.userdef.singlesignon.SingleSignOnEnterInfoBean;
import com.mivatix.android.userdef.singlesignon.SingleSignOnRetDataBean;
import com.mivatix.android.userdef.singlesignontoken.SingleSignOnTokenEnterInfoBean;
import com.mivatix.android.userdef.singlesignontoken.SingleSignOnTokenRetDataBean;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotEnterInfoBean;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotRetDataBean;
import com.mivatix.android.userdef.statisticalReport.StatisticalReportEnterInfoBean;
import com.mivatix.android.userdef.statisticalReport.StatisticalReportRetDataBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListEnterInfoBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListRetDataBean;
import com.mivatix.android.userdef.terminalsaleDetaile.TerminalsaleDetaileEnterInfoBean;
import com.mivatix.android.userdef.terminalsaleDetaile.TerminalsaleDetaileRetDataBean;
import com.mivatix.android.userdef.totalbalance.TotalBalanceEnterInfoBean;
import com.mivatix.android.userdef.totalbalance.TotalBalanceRetDataBean;
import com.mivatix.android.userdef.totalpoint.TotalPointInfoBean;
import com.mivatix.android.userdef.totalpoint.TotalPointRetDataBean;
import com.mivatix.android.userdef.uniqueid.UniqueIdEnterInfoBean;
import com.mivatix.android.userdef.uniqueid.UniqueIdRetDataBean;
import com.mivatix.android.userdef.useraction.UserActionEnterInfoBean;
import com.mivatix.android.userdef.useraction.UserActionRetDataBean;
import com.mivatix.android.userdef.userinfo.UserInfoEnterInfoBean;
import com.mivatix.android.userdef.userinfo.UserInfoRetDataBean;
import com.mivatix.android.userdef.usualphone.UsualPhoneInfoBean;
import com.mivatix.android.userdef.usualphone.UsualPhoneRetDataBean;
import com.mivatix.android.userdef.verificationcode.VerificationcodeEnterInfoBean;
import com.mivatix.android.userdef.verificationcode.VerificationcodeRetDataBean;
import com.mivatix.android.userdef.vipflag.VIPFlagEnterInfoBean;
import com.mivatix.android.userdef.vipflag.VIPFlagRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotEnterInfoBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;
import com.mivatix.android.userdef.wlanposition.WLanPositionInfoBean;
import com.mivatix.android.userdef.wlanposition.WLanPositionRetDataBean;

/**
 * JNI bridge: each public method forwards to the matching native call in libjni.
 */
public class Userface {

	/**
	 * The single instance handed out by getUserfaceInstance. It is null until the first call to
	 * that method, then set once and returned to every later caller. The constructor is public, so
	 * code that calls new Userface() directly gets a separate object that is never stored here.
	 */
	private static Userface userface;

	/**
	 * Loads the native library for this class's loader. A link failure is caught, logged and
	 * printed rather than thrown, so construction still returns an object. Each native method on
	 * that object then throws UnsatisfiedLinkError when it is invoked, so callers meet the failure
	 * at their first real call, not here.
	 */
	public Userface() {

		try {
			// The name is given without prefix or suffix. The runtime maps it to the platform file
			// name (lib prefix and .so suffix on Android) and searches the app's native library
			// directories for it.
			System.loadLibrary("jni");
		} catch (UnsatisfiedLinkError e) {
			// Only UnsatisfiedLinkError is caught, which covers a missing library file or one
			// built for a different ABI. The message goes to logcat at info level under the tag
			// shown, and the stack trace goes to standard error.
			Log.i("HVnative====", "Can not load library");
			e.printStackTrace();
		}
	}

	/**
	 * Creates the shared instance on first use and returns it afterwards. The outer null test lets
	 * callers skip locking once the field is set. The inner test runs while holding the class
	 * lock, so a thread that was waiting on that lock does not build a second instance after the
	 * first thread has already stored one.
	 */
	public static Userface getUserfaceInstance() {
		if (userface == null) {
			synchronized (Userface.class) {
				if (userface == null) {
					userface = new Userface();
				}
			}
		}

		return userface;
	}

	/**
	 * Like the one-line wrappers below, it passes the bean through unchanged and returns the
	 * native result as is. Nothing here checks either value, so a null bean reaches the native
	 * code as a null reference, and a null result reaches the caller.
	 */
	public CheckVersionRetDataBean CheckVersion(CheckVersionInfoBean bean) {
		return QueryCheckVersion(bean);
	}

	/**
	 * Public and native names often differ by a Query or Modify prefix. A search for the public
	 * name LogOn will not find the JNI symbol, which is built from QueryLogOn.
	 */
	public LogOnRetDataBean LogOn(LogOnInfoBean bean) {
		return QueryLogOn(bean);
	}

	public BalanceRetDataBean Balance(BalanceInfoBean bean) {
		return QueryBalance(bean);
	}

	/**
	 * The native name spells Totalbalance with a lower-case b. JNI symbols are case sensitive, so
	 * the C function must match that exact spelling.
	 */
	public TotalBalanceRetDataBean queryTotalBalanceRetData(TotalBalanceEnterInfoBean bean) {
		return QueryTotalbalance(bean);
	}

	public ExistBusinessRetDataBean ExistBusiness(ExistBusinessInfoBean bean) {
		return QueryExistBusiness(bean);
	}

	/**
	 * Forwards to LoginVerificationcode, a native without the Query prefix. This is a different
	 * path from verificationcodeRet, which takes another bean type and calls QueryRandGet.
	 */
	public LoginVerificationcodeRetDataBean queryLoginVerificationcode(
			LoginVerificationcodeEnterInfoBean bean) {
		return LoginVerificationcode(bean);
	}

	public IndividuationRetDataBean queryIndividuationRetData(
			IndividuationEnterInfoBean bean) {
		return QueryIndividuation(bean);
	}

	public ProvinceIndividuationAllRetDataBean queryProvinceIndividuationRetData(
			ProvinceIndividuationAllEnterBean bean) {
		// Separate from queryIndividuationRetData: it has its own bean pair and calls
		// QueryProvinceIndividuation rather than QueryIndividuation.
		return QueryProvinceIndividuation(bean);
	}

	public CommonNumbersRetDataBean queryCommonNumbersRetData(
			CommonNumbersEnterInfoBean enterInfoBean) {
		return QueryCommonNumbers(enterInfoBean);
	}

	/**
	 * WLANPosition takes a QueryPositionInfoBean and calls QueryPosition. WLanPosition further
	 * down differs only in letter case, calls QueryWLanPosition and uses its own bean types. Java
	 * names are case sensitive, so the two coexist as unrelated methods.
	 */
	public QueryPositionRetDataBean WLANPosition(QueryPositionInfoBean bean) {
		return QueryPosition(bean);
	}

	public AdvertisementRetDataBean Advertisement(AdvertisementInfoBean bean) {
		return QueryAdvertisement(bean);
	}

	public WlanHotspotRetDataBean queryWlanHotspotRetData(
			WlanHotspotEnterInfoBean bean) {
		return QueryWlanHotspot(bean);
	}

	public HallPositionRetDataBean HallPosition(HallPositionInfoBean bean) {
		return QueryHallPosition(bean);
	}

	/**
	 * Sends a whole AllActionInfoBean to ModifyAction and returns an ActionRetDataBean.
	 * userActionRetData below reads through ActionList and uses different bean types.
	 */
	public ActionRetDataBean UpdateUserAction(AllActionInfoBean bean) {
		return ModifyAction(bean);
	}

	public UserActionRetDataBean userActionRetData(UserActionEnterInfoBean bean) {
		return ActionList(bean);
	}

	public GPRSRetDataBean GprsQueryInforetData(GPRSEnterInfoBean bean) {
		return QueryGPRS(bean);
	}

	/**
	 * The names cross over here. KeySearch takes a KeyWordInfoBean, calls QueryKeySearch and
	 * returns a KwyWordRetDataBean. KeywordContent below takes a KeySearchInfoBean and returns a
	 * KeySearchRetDataBean.
	 */
	public KwyWordRetDataBean KeySearch(KeyWordInfoBean bean) {
		return QueryKeySearch(bean);
	}

	public KeySearchRetDataBean KeywordContent(KeySearchInfoBean bean) {
		return QueryKeywordContent(bean);
	}

	/**
	 * Returns a single RoamRetDataBean. roamlistRetData calls QueryRoamList for a
	 * RoamRetListDataBean, and queryRoamSearchRetData calls QueryRoamSearch. The three use
	 * separate request beans.
	 */
	public RoamRetDataBean RoamRetDataBeanRet(RoamEnterInfoBean bean) {
		return RoamRetData(bean);
	}

	public StatediffusehotRetDataBean queryStatediffusehotRetData(
			StatediffusehotEnterInfoBean bean) {
		return QueryStatediffusehot(bean);
	}

	public VIPFlagRetDataBean queryVIPFlagRetData(VIPFlagEnterInfoBean bean) {
		return QueryVIPFlag(bean);
	}

	public NumbersegmentRetDataBean NumbersegmentRetDataBeanRet(
			NumbersegmentEnterInfoBean bean) {
		return NumbersegmentRetData(bean);
	}

	/**
	 * Calls QueryMobility with a MobilityListInfoBean and returns a MobilityRetDataBean; the
	 * result type is not named after the list.
	 */
	public MobilityRetDataBean MobilityList(MobilityListInfoBean bean) {
		return QueryMobility(bean);
	}

	/**
	 * MobilityDetail and queryBusinessDetailRetData take the same MobilityDetailInfoBean and
	 * return the same result type. They call different natives, QueryMobilityDetail and
	 * QueryBusinessDetail, so one bean instance can be fed to either.
	 */
	public MobilityDetailRetDataBean MobilityDetail(MobilityDetailInfoBean bean) {
		return QueryMobilityDetail(bean);
	}

	public RoamRetListDataBean roamlistRetData(RoamListEnterInfoBean bean) {
		return QueryRoamList(bean);
	}

	public TotalPointRetDataBean TotalPoint(TotalPointInfoBean bean) {
		return QueryTotalPoint(bean);
	}

	/**
	 * The underscore in this Java name only matters for native names, where JNI encodes it as _1.
	 * This method is plain Java and calls QueryNewUserInfo, whose name has none.
	 */
	public UserInfoRetDataBean userInfo_property(UserInfoEnterInfoBean bean) {
		return QueryNewUserInfo(bean);
	}

	public BusinessListRetDataBean BusinessList(BusinessListInfoBean bean) {
		return QueryBusinessList(bean);
	}

	/**
	 * Modify-prefixed natives such as ModifyServerPwd sit behind public names that drop the
	 * prefix. The same holds for CancelBusiness, OrderBusiness and IdeaFeedBack further down.
	 */
	public ServerPwdRetDataBean ServerPwd(ServerPwdInfoBean bean) {
		return ModifyServerPwd(bean);
	}

	public VerificationcodeRetDataBean verificationcodeRet(
			VerificationcodeEnterInfoBean bean) {

		// The public name speaks of a verification code, but the native it reaches is
		// QueryRandGet. Any change to the C side must track that name.
		return QueryRandGet(bean);
	}

	/**
	 * Five luck-draw wrappers appear in this class: state, list, detail and receive here, and
	 * queryLuckDrawRetData later. Each has its own request and result bean pair and its own native
	 * method.
	 */
	public LuckDrawStateRetDataBean queryLuckDrawStateRetData(
			LuckDrawStateEnterInfoBean bean) {
		return QueryLuckDrawState(bean);
	}

	public LuckDrawListRetDataBean queryLuckDrawListRetData(
			LuckDrawListEnterInfoBean bean) {
		return QueryLuckDrawList(bean);
	}

	public LuckDrawDetailRetDataBean queryLuckDrawDetailRetData(
			LuckDrawDetailEnterInfoBean bean) {
		return QueryLuckDrawDetail(bean);
	}

	public LuckDrawReciveRetDataBean queryLuckDrawReciveRetData(
			LuckDrawReciveEnterInfoBean bean) {
		return QueryLuckDrawRecive(bean);
	}

	public AttributionQueryRetDataBean queryAttributionQueryRetData(
			AttributionQueryEnterInfoBean bean) {
		return QueryAttribution(bean);
	}

	public SelfInfoRetDataBean SelfInfo(SelfInfoBean bean) {
		return QuerySelfInfo(bean);
	}

	public SerPassWordRetDataBean querySerPassWordRetData(
			SerPassWordInfoBean bean) {
		return QuerySerPassWord(bean);
	}

	/**
	 * Sign-on and sign-on token are two separate native calls with distinct bean pairs.
	 * querySingleSignOnTokenRetData below reaches QuerySingleSignOnToken.
	 */
	public SingleSignOnRetDataBean querySingleSignOnRetData(
			SingleSignOnEnterInfoBean bean) {
		return QuerySingleSignOn(bean);
	}

	public UniqueIdRetDataBean queryUniqueIdRetData(UniqueIdEnterInfoBean bean) {
		return QueryUniqueId(bean);
	}

	public FeepayableRetDataBean FeePayable(FeepayableInfoBean bean) {
		return QueryFeePayable(bean);
	}

	public SingleSignOnTokenRetDataBean querySingleSignOnTokenRetData(
			SingleSignOnTokenEnterInfoBean bean) {
		return QuerySingleSignOnToken(bean);
	}

	public MealMarginRetDataBean MealMargin(MealMarginInfoBean bean) {
		return QueryMealMargin(bean);
	}

	/**
	 * Uses NormalEnterInfoBean and NormalRetDataBean, the only general-purpose bean pair in the
	 * imports. CacheManagement receives whatever that bean carries.
	 */
	public NormalRetDataBean queryCacheManagement(NormalEnterInfoBean nor) {
		return CacheManagement(nor);
	}

	public PayCostHistoryRetDataBean PayCostHistory(PayCostQueryInfoBean bean) {
		return QueryPayCostHistory(bean);
	}

	public PushRetDataBean loginPushFace(PushEnterInfoBean bean) {
		return LoginPush(bean);
	}

	public PushRetDataBean pushFace(PushEnterInfoBean bean) {

		return LoginPush(bean);
	}

	public SMSLogOnRetDataBean smsLoginRetData(SMSLogOnInfoBean bean) {
		return SMSLogOnRetData(bean);
	}

	/**
	 * Hands the EncryptfileInputBean to the native EncodingFile. The public name says encoding
	 * while the bean types say encrypt; both refer to this one native.
	 */
	public EncryptfileRetDataBean encodingfileRetData(EncryptfileInputBean bean) {
		return EncodingFile(bean);

	}

	/**
	 * Takes no input, so everything the native DecryptFile works on comes from state outside this
	 * call's arguments. The result bean is the only thing returned to the caller.
	 */
	public DecryptFileRetDataBean decryptFileRetData() {
		return DecryptFile();

	}

	/**
	 * Forwards to PayCostbyPayCard. The Java wrapper and the JNI symbol use different names.
	 */
	public PayCostRetDataBean PayCostbyCard(PayCostInfoBean bean) {
		return PayCostbyPayCard(bean);
	}

	private PushRetDataBean pushMessageRetData(PushEnterInfoBean bean) {
		return PushMessage(bean);
	}

	/**
	 * The iPad first, second and guide calls return ResultInfoBean or RetInfoBean types rather
	 * than the RetDataBean naming used elsewhere. The native here is BusinessIpadSecondResultInfo.
	 */
	public BusinessIpadSecondResultInfoBean BusinessIpadSecondResultInfoRet(
			BusinessIpadSecondEnterInfoBean bean) {
		return BusinessIpadSecondResultInfo(bean);
	}

	public CallCostHistoryRetDataBean CallCostHistory(CallCostQueryInfoBean bean) {
		return QueryCallCostHistory(bean);
	}

	public CancelBusinessRetDataBean CancelBusiness(CancelBusinessInfoBean bean) {
		return ModifyCancelBusiness(bean);
	}

	/**
	 * The public name DestoryInvoke and the native name DestoryInoke are spelled differently. Only
	 * the native spelling appears in the JNI symbol, so renaming the native declaration alone
	 * makes the first call throw UnsatisfiedLinkError.
	 */
	public void DestoryInvoke() {
		DestoryInoke();
	}

	public NewIdeaRetDataBean IdeaFeedBack(NewIdeaInfoBean bean) {
		return ModifyIdeaFeedBack(bean);
	}

	/**
	 * Passes both strings to Initiallib as Java String references. This class does not check them
	 * for null and does not record that initialisation happened, so any rule that it must run
	 * before the query methods is kept, if at all, in the native code.
	 */
	public void InitialLibrary(String mobId, String cliVer) {
		Initiallib(mobId, cliVer);
	}

	/**
	 * MessageInstruction reaches the native QueryInstruction, whose name drops the Message part.
	 */
	public MessageInstructionRetDataBean MessageInstruction(
			MessageInstructionInfoBean bean) {
		return QueryInstruction(bean);
	}

	public OrderBusinessRetDataBean OrderBusiness(NewBusinessInfoBean bean) {
		return ModifyOrderBusiness(bean);
	}

	/**
	 * Calls Releaselib and nothing more. The instance field keeps the same object afterwards, and
	 * a loaded JNI library stays mapped while its class loader is alive, so later calls on this
	 * object still reach native code.
	 */
	public void ReleaseLibrary() {
		Releaselib();
	}

	public WLanPositionRetDataBean WLanPosition(WLanPositionInfoBean bean) {
		return QueryWLanPosition(bean);
	}

	/**
	 * The native name begins with a lower-case b, unlike the upper-case
	 * BusinessIpadSecondResultInfo. The C symbol must keep that exact case.
	 */
	public BusinessIpadFirstResultInfoBean businessIpadFirstResultInfoRet(
			BusinessIpadFirstEnterInfoBean bean) {
		return businessIpadFirstResultInfo(bean);
	}

	public FeedbackHistoryRetDataBean feedbackHistoryRet(
			FeedBackHistoryEnterBean bean) {
		return FeedbackHistoryRetData(bean);
	}

	/**
	 * Takes no arguments and returns nothing, so the caller gets no value from this call telling
	 * whether LoginUser succeeded.
	 */
	public void loginUserFace() {
		LoginUser();
	}

	public PaymentNotesRetDataBean paymentNotesRetData(PaymentNotesInfoBean bean) {
		return PaymentNotes(bean);
	}

	public AdvertisementsRetDataBean queryAdvertisementsRetData(
			AdvertisementsInfoBean bean) {
		return QueryAdvertisements(bean);
	}

	public AppMarketRetDataBean queryAppMarketRetData(AppMarketEnterInfoBean bean) {
		return QueryAppMarket(bean);
	}

	public MobilityDetailRetDataBean queryBusinessDetailRetData(
			MobilityDetailInfoBean bean) {
		return QueryBusinessDetail(bean);
	}

	public DetailListRetDataBean queryDetailListRetData(
			DetailListEnterInfoBean bean) {
		return QueryDetailList(bean);
	}

	public DetailTypeRetDataBean queryDetailTypeRetData(
			DetailTypeEnterInfoBean bean) {
		return QueryDetailType(bean);
	}

	/**
	 * The request and result beans are nested classes inside ErrorCont, as the imports show.
	 * QueryErrorCount receives the nested type.
	 */
	public ErrorRetDataBean queryErrorCount(ErrorEnterInfoBean bean) {
		return QueryErrorCount(bean);
	}

	public BusinessIpadGuideRetInfoBean queryIpadGuideInfo(
			BusinessIpadGuideEnterInfoBean bean) {
		return QueryIpadGuideInfo(bean);
	}

	public LuckDrawRetDataBean queryLuckDrawRetData(LuckDrawEnterInfoBean bean) {
		return QueryLuckDraw(bean);
	}

	public PersonalizedClicksRetDataBean queryPersonalizedClicksRetData(
			PersonalizedClicksEnterBean bean) {
		return QueryPersonalizedClicks(bean);
	}

	public RealNameRetDataBean queryRealNameRetData(RealNameEnterInfoBean bean) {
		return QueryRealName(bean);
	}

	public RoamSearchRetDataBean queryRoamSearchRetData(
			RoamSearchEnterinfoBean bean) {
		return QueryRoamSearch(bean);
	}

	public ShareCopyWringRetDataBean queryShareCopyWringRetData(
			ShareCopyWringEnterInfoBean bean) {
		return QueryShareCopyWring(bean);
	}

	/**
	 * This overloads queryStatediffusehotRetData. The compiler picks this version or the
	 * StatediffusehotEnterInfoBean one from the static argument type, so a
	 * MarketDownLoadEnterInfoBean reaches QueryMarketDownLoad. A bare null argument matches both
	 * overloads equally and does not compile without a cast.
	 */
	public MarketDownLoadRetDataBean queryStatediffusehotRetData(
			MarketDownLoadEnterInfoBean bean) {
		return QueryMarketDownLoad(bean);
	}

	public StatisticalReportRetDataBean queryStatisticalReportRetData(
			StatisticalReportEnterInfoBean bean) {
		return QueryStatisticalReportRet(bean);
	}

	public TerminalsaleDetaileRetDataBean queryTerminalsaleDetaileRetData(
			TerminalsaleDetaileEnterInfoBean bean) {
		return QueryTerminalsaleDetaile(bean);
	}

	/**
	 * The public name is used as spelled. It forwards to QueryTerminalsale, while
	 * queryTerminalsaleDetaileRetData above uses QueryTerminalsaleDetaile.
	 */
	public TerminalsaleListRetDataBean queryerminalsaleListRetData(
			TerminalsaleListEnterInfoBean bean) {
		return QueryTerminalsale(bean);
	}

	/**
	 * Forwards the two strings to SetWlanInfo unchanged. This class keeps no copy of them, so each
	 * call only affects native state.
	 */
	public void setWlanInfo(String bssid, String mac) {
		SetWlanInfo(bssid, mac);
	}

	/**
	 * The natives below are private instance methods, so each C implementation receives the
	 * Userface object right after the JNIEnv pointer. No native name is declared twice, so the
	 * short JNI symbol without an argument signature is enough. Adding an overload of an existing
	 * native would need the long, signature-mangled symbol to tell the two apart.
	 */
	private native void Initiallib(String mobId, String cliVer);

	private native void SetWlanInfo(String bssid, String mac);

	private native void Releaselib();

	private native void DestoryInoke();

	private native void LoginUser();

	/**
	 * For example, this method binds to
	 * Java_com_mivatix_android_jni_Userface_QueryCheckVersion. An underscore in a method name
	 * would be encoded as _1 in the symbol.
	 */
	private native CheckVersionRetDataBean QueryCheckVersion(
			CheckVersionInfoBean bean);

	/**
	 * The parameter is named jSONBody here and in most natives below, but its declared type is the
	 * bean class, so the native side receives an object reference, not a string. Parameter names
	 * never affect JNI binding.
	 */
	private native LogOnRetDataBean QueryLogOn(LogOnInfoBean jSONBody);

	private native BalanceRetDataBean QueryBalance(BalanceInfoBean bean);

	private native TotalBalanceRetDataBean QueryTotalbalance(
			TotalBalanceEnterInfoBean bean);

	private native ExistBusinessRetDataBean QueryExistBusiness(
			ExistBusinessInfoBean jSONBody);

	private native LoginVerificationcodeRetDataBean LoginVerificationcode(
			LoginVerificationcodeEnterInfoBean jSONBody);

	private native IndividuationRetDataBean QueryIndividuation(
			IndividuationEnterInfoBean jSONBody);

	private native ProvinceIndividuationAllRetDataBean QueryProvinceIndividuation(
			ProvinceIndividuationAllEnterBean jSONBody);

	private native CommonNumbersRetDataBean QueryCommonNumbers(
			CommonNumbersEnterInfoBean jSONBody);

	private native QueryPositionRetDataBean QueryPosition(
			QueryPositionInfoBean jSONBody);

	private native UsualPhoneRetDataBean QueryUsualPhone(
			UsualPhoneInfoBean jSONBody);

	private native AdvertisementRetDataBean QueryAdvertisement(
			AdvertisementInfoBean jSONBody);

	private native WlanHotspotRetDataBean QueryWlanHotspot(
			WlanHotspotEnterInfoBean jSONBody);

	private native HallPositionRetDataBean QueryHallPosition(
			HallPositionInfoBean jSONBody);

	private native ActionRetDataBean ModifyAction(AllActionInfoBean jSONBody);

	private native UserActionRetDataBean ActionList(
			UserActionEnterInfoBean jSONBody);

	private native GPRSRetDataBean QueryGPRS(GPRSEnterInfoBean jSONBody);

	private native KwyWordRetDataBean QueryKeySearch(KeyWordInfoBean jSONBody);

	private native KeySearchRetDataBean QueryKeywordContent(
			KeySearchInfoBean jSONBody);

	private native RoamRetDataBean RoamRetData(RoamEnterInfoBean jSONBody);

	private native StatediffusehotRetDataBean QueryStatediffusehot(
			StatediffusehotEnterInfoBean jSONBody);

	private native VIPFlagRetDataBean QueryVIPFlag(VIPFlagEnterInfoBean jSONBody);

	private native NumbersegmentRetDataBean NumbersegmentRetData(
			NumbersegmentEnterInfoBean jSONBody);

	private native MobilityRetDataBean QueryMobility(
			MobilityListInfoBean jSONBody);

	private native MobilityDetailRetDataBean QueryMobilityDetail(
			MobilityDetailInfoBean jSONBody);

	private native RoamRetListDataBean QueryRoamList(RoamListEnterInfoBean jSONBody);

	private native TotalPointRetDataBean QueryTotalPoint(
			TotalPointInfoBean jSONBody);

	private native PointDetailRetDataBean QueryPointDetailList(
			PointDetailInfoBean jSONBody);

	private native UserInfoRetDataBean QueryNewUserInfo(
			UserInfoEnterInfoBean jSONBody);

	private native BusinessRetDataBean QueryBusiness(BusinessInfoBean jSONBody);

	private native BusinessListRetDataBean QueryBusinessList(
			BusinessListInfoBean jSONBody);

	private native OtherBusinessRetDataBean QueryOtherBusiness(
			OtherBusinessInfoBean jSONBody);

	private native ServerPwdRetDataBean ModifyServerPwd(
			ServerPwdInfoBean jSONBody);

	private native ResetPwdRetDataBean ModifyResetServerPwd(
			ResetPwdInfoBean jSONBody);

	private native PayCostRetDataBean PayCostbyPayCard(PayCostInfoBean jSONBody);

	private native VerificationcodeRetDataBean QueryRandGet(
			VerificationcodeEnterInfoBean jSONBody);

	private native LuckDrawStateRetDataBean QueryLuckDrawState(
			LuckDrawStateEnterInfoBean jSONBody);

	private native LuckDrawListRetDataBean QueryLuckDrawList(
			LuckDrawListEnterInfoBean jSONBody);

	private native LuckDrawDetailRetDataBean QueryLuckDrawDetail(
			LuckDrawDetailEnterInfoBean jSONBody);

	private native LuckDrawReciveRetDataBean QueryLuckDrawRecive(
			LuckDrawReciveEnterInfoBean jSONBody);

	private native LuckDrawRetDataBean QueryLuckDraw(
			LuckDrawEnterInfoBean jSONBody);

	private native AttributionQueryRetDataBean QueryAttribution(
			AttributionQueryEnterInfoBean jSONBody);

	private native LocalCityRetDataBean QueryLocalCity(LocalCityInfoBean jSONBody);

	private native CitylistRetDataBean QueryCityList(CitylistInfoBean jSONBody);

	private native SelfInfoRetDataBean QuerySelfInfo(SelfInfoBean jSONBody);

	private native SerPassWordRetDataBean QuerySerPassWord(
			SerPassWordInfoBean jSONBody);

	private native SingleSignOnRetDataBean QuerySingleSignOn(
			SingleSignOnEnterInfoBean jSONBody);

	private native UniqueIdRetDataBean QueryUniqueId(UniqueIdEnterInfoBean jSONBody);

	private native FeepayableRetDataBean QueryFeePayable(
			FeepayableInfoBean jSONBody);

	private native SingleSignOnTokenRetDataBean QuerySingleSignOnToken(
			SingleSignOnTokenEnterInfoBean jSONBody);

	private native MealMarginRetDataBean QueryMealMargin(
			MealMarginInfoBean jSONBody);

	private native GprsMarginRetDataBean QueryGprsMargin(
			GprsMarginInfoBean jSONBody);

	private native CallCostHistoryRetDataBean QueryCallCostHistory(
			CallCostQueryInfoBean jSONBody);

	private native GprsCostHistoryRetDataBean QueryGprsCostHistory(
			GprsCostQueryInfoBean jSONBody);

	private native PayCostHistoryRetDataBean QueryPayCostHistory(
			PayCostQueryInfoBean jSONBody);

	private native PushRetDataBean LoginPush(PushEnterInfoBean jSONBody);

	private native PushRetDataBean PushMessage(PushEnterInfoBean jSONBody);

	private native SMSLogOnRetDataBean SMSLogOnRetData(
			SMSLogOnInfoBean jSONBody);

	private native EncryptfileRetDataBean EncodingFile(
			EncryptfileInputBean EncryptfileInputBean);

	/**
	 * The only bean-returning native declared with no parameters. Its C function therefore takes
	 * just the environment pointer and the Userface reference.
	 */
	private native DecryptFileRetDataBean DecryptFile();

	private native BusinessIpadGuideRetInfoBean QueryIpadGuideInfo(
			BusinessIpadGuideEnterInfoBean jSONBody);

	private native BusinessIpadFirstResultInfoBean businessIpadFirstResultInfo(
			BusinessIpadFirstEnterInfoBean jSONBody);

	private native BusinessIpadSecondResultInfoBean BusinessIpadSecondResultInfo(
			BusinessIpadSecondEnterInfoBean jSONBody);

	private native RoamSearchRetDataBean QueryRoamSearch(
			RoamSearchEnterinfoBean jSONBody);

	private native StatisticalReportRetDataBean QueryStatisticalReportRet(
			StatisticalReportEnterInfoBean jSONBody);

	private native MarketDownLoadRetDataBean QueryMarketDownLoad(
			MarketDownLoadEnterInfoBean jSONBody);

	private native TerminalsaleListRetDataBean QueryTerminalsale(
			TerminalsaleListEnterInfoBean jSONBody);

	private native TerminalsaleDetaileRetDataBean QueryTerminalsaleDetaile(
			TerminalsaleDetaileEnterInfoBean jSONBody);

	private native RealNameRetDataBean QueryRealName(RealNameEnterInfoBean jSONBody);

	private native ShareCopyWringRetDataBean QueryShareCopyWring(
			ShareCopyWringEnterInfoBean jSONBody);

	private native ConversationRetDataBean getConversation(
			ConversationEnterInfoBean jSONBody);

	private native AppMarketRetDataBean QueryAppMarket(
			AppMarketEnterInfoBean jSONBody);

	private native PaymentNotesRetDataBean PaymentNotes(
			PaymentNotesInfoBean jSONBody);

	private native NormalRetDataBean CacheManagement(NormalEnterInfoBean jSONBody);

	private native ModifySelfInfoRetDataBean ModifySelfInfo(
			NewSelfInfoBean jSONBody);

	private native PayAmountLimitRetDataBean ModifyPayAmountLimit(
			PayAmountLimitInfoBean jSONBody);

	private native AdvertisementsRetDataBean QueryAdvertisements(
			AdvertisementsInfoBean jSONBody);

	private native NewIdeaRetDataBean ModifyIdeaFeedBack(NewIdeaInfoBean jSONBody);

	private native WLanPositionRetDataBean QueryWLanPosition(
			WLanPositionInfoBean jSONBody);

	private native MobilityDetailRetDataBean QueryBusinessDetail(
			MobilityDetailInfoBean jSONBody);

	private native OrderBusinessRetDataBean ModifyOrderBusiness(
			NewBusinessInfoBean jSONBody);

	private native CancelBusinessRetDataBean ModifyCancelBusiness(
			CancelBusinessInfoBean jSONBody);

	private native FeedbackHistoryRetDataBean FeedbackHistoryRetData(
			FeedBackHistoryEnterBean jSONBody);

	/**
	 * HttpsConnect is not imported, so the simple name resolves to a class in this same package.
	 * The native side receives it as a second object reference alongside the payment bean.
	 */
	private native CreditCardPayRetDataBean HttpsCreditCardPay(
			CreditCardPayInfoBean jSONBody, HttpsConnect httpsConnect);

	private native DetailListRetDataBean QueryDetailList(
			DetailListEnterInfoBean jSONBody);

	private native DetailTypeRetDataBean QueryDetailType(
			DetailTypeEnterInfoBean jSONBody);

	private native ErrorRetDataBean QueryErrorCount(ErrorEnterInfoBean jSONBody);

	private native MessageInstructionRetDataBean QueryInstruction(
			MessageInstructionInfoBean jSONBody);

	private native PersonalizedClicksRetDataBean QueryPersonalizedClicks(
			PersonalizedClicksEnterBean jSONBody);

	/**
	 * A public wrapper placed among the native declarations. It forwards to getConversation, a
	 * native whose name starts with a lower-case letter, and the C symbol must keep that case.
	 */
	public ConversationRetDataBean conversationRetDataRet(
			ConversationEnterInfoBean cEnterInfoBean) {

		return getConversation(cEnterInfoBean);
	}

	/**
	 * The parameter name differs from its bean type, but JNI binding ignores parameter names, so
	 * only the method name EnterUserActionTarget and the declared types matter.
	 */
	private native ActionTargetRetDataBean EnterUserActionTarget(
			ActionTargetEnterInfoBean reportLossInfoBean);

	/**
	 * Passes the bean straight to EnterUserActionTarget. No Query or Modify prefix separates the
	 * public and native names here; only the Enter and User parts differ.
	 */
	public ActionTargetRetDataBean enterActionTarget(
			ActionTargetEnterInfoBean reportLossInfoBean) {

		return EnterUserActionTarget(reportLossInfoBean);
	}

	private native HallWLanPosNearRetDataBean QueryHallWLanPosNear(
			HallWLanPosNearInfoBean hallWLanPosNearInfoBean);

	/**
	 * A separate native from both HallPosition and WLanPosition. It has its own request and result
	 * bean pair and calls QueryHallWLanPosNear.
	 */
	public HallWLanPosNearRetDataBean HallWLanPosNear(
			HallWLanPosNearInfoBean hallWLanPosNearInfoBean) {

		return QueryHallWLanPosNear(hallWLanPosNearInfoBean);
	}

}
