/*
 * Stand-in for the native library libjni's half that com.mivatix.android.jni.Userface loads (outside
 * code that can't be had: the older generation's whole request layer). Handed to the host: under
 * Robolectric this shadow replaces Userface's natives (registered in
 * src/test/resources/robolectric.properties). Each request bean goes as JSON of its fields to the
 * stand-in server's OldApi at <mc10086.server>/jni/<native name>; the answer's fields fill the
 * declared response bean (the library reads and writes the beans by field name). The session
 * cookie of the login travels with later requests. The saved password is kept AES-encrypted in
 * the app's files.
 */
package jni;

import com.google.gson.Gson;
import com.mivatix.android.jni.HttpsConnect;
import com.mivatix.android.jni.Userface;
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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(Userface.class)
public class ShadowUserface {

    private static final Gson GSON = new Gson();
    /** The password file's key (the library's own key can't be had). */
    private static final byte[] FILE_KEY = "mc10086-jni-file".getBytes(StandardCharsets.UTF_8);
    private static String session;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void Initiallib(String mobId, String cliVer) {
    }

    @Implementation
    protected void SetWlanInfo(String bssid, String mac) {
    }

    @Implementation
    protected void Releaselib() {
        session = null;
    }

    /** Cancels the login in progress: its session is dropped. */
    @Implementation
    protected void DestoryInoke() {
        session = null;
    }

    @Implementation
    protected void LoginUser() {
    }

    @Implementation
    protected CreditCardPayRetDataBean HttpsCreditCardPay(CreditCardPayInfoBean bean, HttpsConnect httpsConnect) {
        return send("HttpsCreditCardPay", bean, CreditCardPayRetDataBean.class);
    }

    /** Encrypts the password and keeps it with the phone number in the app's files. */
    @Implementation
    protected EncryptfileRetDataBean EncodingFile(EncryptfileInputBean bean) {
        EncryptfileRetDataBean ret = new EncryptfileRetDataBean();
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(bean.getFileString().getBytes(StandardCharsets.UTF_8));
            byte[] file = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, file, iv.length, sealed.length);
            Files.write(passwordFile().toPath(), Base64.getEncoder().encode(file));
            ret.setRetCode(200);
        } catch (Exception e) {
            ret.setRetCode(220);
            ret.setMessage(e.toString());
        }
        return ret;
    }

    /** The saved password, flag "0"; flag "1" when there is none or it can't be read. */
    @Implementation
    protected DecryptFileRetDataBean DecryptFile() {
        DecryptFileRetDataBean ret = new DecryptFileRetDataBean();
        ret.setFlag("1");
        ret.setDecryptFile("");
        try {
            if (passwordFile().exists()) {
                byte[] file = Base64.getDecoder().decode(Files.readAllBytes(passwordFile().toPath()));
                byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(file, 16)).doFinal(file, 16, file.length - 16);
                ret.setDecryptFile(new String(plain, StandardCharsets.UTF_8));
                ret.setFlag("0");
            }
        } catch (Exception e) {
            ret.setMessage(e.toString());
        }
        return ret;
    }

    public static File passwordFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "MC10086Cache");
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(FILE_KEY, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /** Posts the bean to OldApi; null, like the library without a connection, when it can't. */
    static <T> T send(String name, Object bean, Class<T> type) {
        String base = System.getProperty("mc10086.server");
        if (base == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/jni/" + name).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (session != null) {
                connection.setRequestProperty("Cookie", session);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(bean).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            String cookie = connection.getHeaderField("Set-Cookie");
            if (cookie != null) {
                session = cookie.split(";")[0];
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    reply.write(buf, 0, n);
                }
                return GSON.fromJson(reply.toString("UTF-8"), type);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected CheckVersionRetDataBean QueryCheckVersion(CheckVersionInfoBean bean) {
        return send("QueryCheckVersion", bean, CheckVersionRetDataBean.class);
    }

    @Implementation
    protected LogOnRetDataBean QueryLogOn(LogOnInfoBean bean) {
        return send("QueryLogOn", bean, LogOnRetDataBean.class);
    }

    @Implementation
    protected BalanceRetDataBean QueryBalance(BalanceInfoBean bean) {
        return send("QueryBalance", bean, BalanceRetDataBean.class);
    }

    @Implementation
    protected TotalBalanceRetDataBean QueryTotalbalance(TotalBalanceEnterInfoBean bean) {
        return send("QueryTotalbalance", bean, TotalBalanceRetDataBean.class);
    }

    @Implementation
    protected ExistBusinessRetDataBean QueryExistBusiness(ExistBusinessInfoBean bean) {
        return send("QueryExistBusiness", bean, ExistBusinessRetDataBean.class);
    }

    @Implementation
    protected LoginVerificationcodeRetDataBean LoginVerificationcode(LoginVerificationcodeEnterInfoBean bean) {
        return send("LoginVerificationcode", bean, LoginVerificationcodeRetDataBean.class);
    }

    @Implementation
    protected IndividuationRetDataBean QueryIndividuation(IndividuationEnterInfoBean bean) {
        return send("QueryIndividuation", bean, IndividuationRetDataBean.class);
    }

    @Implementation
    protected ProvinceIndividuationAllRetDataBean QueryProvinceIndividuation(ProvinceIndividuationAllEnterBean bean) {
        return send("QueryProvinceIndividuation", bean, ProvinceIndividuationAllRetDataBean.class);
    }

    @Implementation
    protected CommonNumbersRetDataBean QueryCommonNumbers(CommonNumbersEnterInfoBean bean) {
        return send("QueryCommonNumbers", bean, CommonNumbersRetDataBean.class);
    }

    @Implementation
    protected QueryPositionRetDataBean QueryPosition(QueryPositionInfoBean bean) {
        return send("QueryPosition", bean, QueryPositionRetDataBean.class);
    }

    @Implementation
    protected UsualPhoneRetDataBean QueryUsualPhone(UsualPhoneInfoBean bean) {
        return send("QueryUsualPhone", bean, UsualPhoneRetDataBean.class);
    }

    @Implementation
    protected AdvertisementRetDataBean QueryAdvertisement(AdvertisementInfoBean bean) {
        return send("QueryAdvertisement", bean, AdvertisementRetDataBean.class);
    }

    @Implementation
    protected WlanHotspotRetDataBean QueryWlanHotspot(WlanHotspotEnterInfoBean bean) {
        return send("QueryWlanHotspot", bean, WlanHotspotRetDataBean.class);
    }

    @Implementation
    protected HallPositionRetDataBean QueryHallPosition(HallPositionInfoBean bean) {
        return send("QueryHallPosition", bean, HallPositionRetDataBean.class);
    }

    @Implementation
    protected ActionRetDataBean ModifyAction(AllActionInfoBean bean) {
        return send("ModifyAction", bean, ActionRetDataBean.class);
    }

    @Implementation
    protected UserActionRetDataBean ActionList(UserActionEnterInfoBean bean) {
        return send("ActionList", bean, UserActionRetDataBean.class);
    }

    @Implementation
    protected GPRSRetDataBean QueryGPRS(GPRSEnterInfoBean bean) {
        return send("QueryGPRS", bean, GPRSRetDataBean.class);
    }

    @Implementation
    protected KwyWordRetDataBean QueryKeySearch(KeyWordInfoBean bean) {
        return send("QueryKeySearch", bean, KwyWordRetDataBean.class);
    }

    @Implementation
    protected KeySearchRetDataBean QueryKeywordContent(KeySearchInfoBean bean) {
        return send("QueryKeywordContent", bean, KeySearchRetDataBean.class);
    }

    @Implementation
    protected RoamRetDataBean RoamRetData(RoamEnterInfoBean bean) {
        return send("RoamRetData", bean, RoamRetDataBean.class);
    }

    @Implementation
    protected StatediffusehotRetDataBean QueryStatediffusehot(StatediffusehotEnterInfoBean bean) {
        return send("QueryStatediffusehot", bean, StatediffusehotRetDataBean.class);
    }

    @Implementation
    protected VIPFlagRetDataBean QueryVIPFlag(VIPFlagEnterInfoBean bean) {
        return send("QueryVIPFlag", bean, VIPFlagRetDataBean.class);
    }

    @Implementation
    protected NumbersegmentRetDataBean NumbersegmentRetData(NumbersegmentEnterInfoBean bean) {
        return send("NumbersegmentRetData", bean, NumbersegmentRetDataBean.class);
    }

    @Implementation
    protected MobilityRetDataBean QueryMobility(MobilityListInfoBean bean) {
        return send("QueryMobility", bean, MobilityRetDataBean.class);
    }

    @Implementation
    protected MobilityDetailRetDataBean QueryMobilityDetail(MobilityDetailInfoBean bean) {
        return send("QueryMobilityDetail", bean, MobilityDetailRetDataBean.class);
    }

    @Implementation
    protected RoamRetListDataBean QueryRoamList(RoamListEnterInfoBean bean) {
        return send("QueryRoamList", bean, RoamRetListDataBean.class);
    }

    @Implementation
    protected TotalPointRetDataBean QueryTotalPoint(TotalPointInfoBean bean) {
        return send("QueryTotalPoint", bean, TotalPointRetDataBean.class);
    }

    @Implementation
    protected PointDetailRetDataBean QueryPointDetailList(PointDetailInfoBean bean) {
        return send("QueryPointDetailList", bean, PointDetailRetDataBean.class);
    }

    @Implementation
    protected UserInfoRetDataBean QueryNewUserInfo(UserInfoEnterInfoBean bean) {
        return send("QueryNewUserInfo", bean, UserInfoRetDataBean.class);
    }

    @Implementation
    protected BusinessRetDataBean QueryBusiness(BusinessInfoBean bean) {
        return send("QueryBusiness", bean, BusinessRetDataBean.class);
    }

    @Implementation
    protected BusinessListRetDataBean QueryBusinessList(BusinessListInfoBean bean) {
        return send("QueryBusinessList", bean, BusinessListRetDataBean.class);
    }

    @Implementation
    protected OtherBusinessRetDataBean QueryOtherBusiness(OtherBusinessInfoBean bean) {
        return send("QueryOtherBusiness", bean, OtherBusinessRetDataBean.class);
    }

    @Implementation
    protected ServerPwdRetDataBean ModifyServerPwd(ServerPwdInfoBean bean) {
        return send("ModifyServerPwd", bean, ServerPwdRetDataBean.class);
    }

    @Implementation
    protected ResetPwdRetDataBean ModifyResetServerPwd(ResetPwdInfoBean bean) {
        return send("ModifyResetServerPwd", bean, ResetPwdRetDataBean.class);
    }

    @Implementation
    protected PayCostRetDataBean PayCostbyPayCard(PayCostInfoBean bean) {
        return send("PayCostbyPayCard", bean, PayCostRetDataBean.class);
    }

    @Implementation
    protected VerificationcodeRetDataBean QueryRandGet(VerificationcodeEnterInfoBean bean) {
        return send("QueryRandGet", bean, VerificationcodeRetDataBean.class);
    }

    @Implementation
    protected LuckDrawStateRetDataBean QueryLuckDrawState(LuckDrawStateEnterInfoBean bean) {
        return send("QueryLuckDrawState", bean, LuckDrawStateRetDataBean.class);
    }

    @Implementation
    protected LuckDrawListRetDataBean QueryLuckDrawList(LuckDrawListEnterInfoBean bean) {
        return send("QueryLuckDrawList", bean, LuckDrawListRetDataBean.class);
    }

    @Implementation
    protected LuckDrawDetailRetDataBean QueryLuckDrawDetail(LuckDrawDetailEnterInfoBean bean) {
        return send("QueryLuckDrawDetail", bean, LuckDrawDetailRetDataBean.class);
    }

    @Implementation
    protected LuckDrawReciveRetDataBean QueryLuckDrawRecive(LuckDrawReciveEnterInfoBean bean) {
        return send("QueryLuckDrawRecive", bean, LuckDrawReciveRetDataBean.class);
    }

    @Implementation
    protected LuckDrawRetDataBean QueryLuckDraw(LuckDrawEnterInfoBean bean) {
        return send("QueryLuckDraw", bean, LuckDrawRetDataBean.class);
    }

    @Implementation
    protected AttributionQueryRetDataBean QueryAttribution(AttributionQueryEnterInfoBean bean) {
        return send("QueryAttribution", bean, AttributionQueryRetDataBean.class);
    }

    @Implementation
    protected LocalCityRetDataBean QueryLocalCity(LocalCityInfoBean bean) {
        return send("QueryLocalCity", bean, LocalCityRetDataBean.class);
    }

    @Implementation
    protected CitylistRetDataBean QueryCityList(CitylistInfoBean bean) {
        return send("QueryCityList", bean, CitylistRetDataBean.class);
    }

    @Implementation
    protected SelfInfoRetDataBean QuerySelfInfo(SelfInfoBean bean) {
        return send("QuerySelfInfo", bean, SelfInfoRetDataBean.class);
    }

    @Implementation
    protected SerPassWordRetDataBean QuerySerPassWord(SerPassWordInfoBean bean) {
        return send("QuerySerPassWord", bean, SerPassWordRetDataBean.class);
    }

    @Implementation
    protected SingleSignOnRetDataBean QuerySingleSignOn(SingleSignOnEnterInfoBean bean) {
        return send("QuerySingleSignOn", bean, SingleSignOnRetDataBean.class);
    }

    @Implementation
    protected UniqueIdRetDataBean QueryUniqueId(UniqueIdEnterInfoBean bean) {
        return send("QueryUniqueId", bean, UniqueIdRetDataBean.class);
    }

    @Implementation
    protected FeepayableRetDataBean QueryFeePayable(FeepayableInfoBean bean) {
        return send("QueryFeePayable", bean, FeepayableRetDataBean.class);
    }

    @Implementation
    protected SingleSignOnTokenRetDataBean QuerySingleSignOnToken(SingleSignOnTokenEnterInfoBean bean) {
        return send("QuerySingleSignOnToken", bean, SingleSignOnTokenRetDataBean.class);
    }

    @Implementation
    protected MealMarginRetDataBean QueryMealMargin(MealMarginInfoBean bean) {
        return send("QueryMealMargin", bean, MealMarginRetDataBean.class);
    }

    @Implementation
    protected GprsMarginRetDataBean QueryGprsMargin(GprsMarginInfoBean bean) {
        return send("QueryGprsMargin", bean, GprsMarginRetDataBean.class);
    }

    @Implementation
    protected CallCostHistoryRetDataBean QueryCallCostHistory(CallCostQueryInfoBean bean) {
        return send("QueryCallCostHistory", bean, CallCostHistoryRetDataBean.class);
    }

    @Implementation
    protected GprsCostHistoryRetDataBean QueryGprsCostHistory(GprsCostQueryInfoBean bean) {
        return send("QueryGprsCostHistory", bean, GprsCostHistoryRetDataBean.class);
    }

    @Implementation
    protected PayCostHistoryRetDataBean QueryPayCostHistory(PayCostQueryInfoBean bean) {
        return send("QueryPayCostHistory", bean, PayCostHistoryRetDataBean.class);
    }

    @Implementation
    protected PushRetDataBean LoginPush(PushEnterInfoBean bean) {
        return send("LoginPush", bean, PushRetDataBean.class);
    }

    @Implementation
    protected PushRetDataBean PushMessage(PushEnterInfoBean bean) {
        return send("PushMessage", bean, PushRetDataBean.class);
    }

    @Implementation
    protected SMSLogOnRetDataBean SMSLogOnRetData(SMSLogOnInfoBean bean) {
        return send("SMSLogOnRetData", bean, SMSLogOnRetDataBean.class);
    }

    @Implementation
    protected BusinessIpadGuideRetInfoBean QueryIpadGuideInfo(BusinessIpadGuideEnterInfoBean bean) {
        return send("QueryIpadGuideInfo", bean, BusinessIpadGuideRetInfoBean.class);
    }

    @Implementation
    protected BusinessIpadFirstResultInfoBean businessIpadFirstResultInfo(BusinessIpadFirstEnterInfoBean bean) {
        return send("businessIpadFirstResultInfo", bean, BusinessIpadFirstResultInfoBean.class);
    }

    @Implementation
    protected BusinessIpadSecondResultInfoBean BusinessIpadSecondResultInfo(BusinessIpadSecondEnterInfoBean bean) {
        return send("BusinessIpadSecondResultInfo", bean, BusinessIpadSecondResultInfoBean.class);
    }

    @Implementation
    protected RoamSearchRetDataBean QueryRoamSearch(RoamSearchEnterinfoBean bean) {
        return send("QueryRoamSearch", bean, RoamSearchRetDataBean.class);
    }

    @Implementation
    protected StatisticalReportRetDataBean QueryStatisticalReportRet(StatisticalReportEnterInfoBean bean) {
        return send("QueryStatisticalReportRet", bean, StatisticalReportRetDataBean.class);
    }

    @Implementation
    protected MarketDownLoadRetDataBean QueryMarketDownLoad(MarketDownLoadEnterInfoBean bean) {
        return send("QueryMarketDownLoad", bean, MarketDownLoadRetDataBean.class);
    }

    @Implementation
    protected TerminalsaleListRetDataBean QueryTerminalsale(TerminalsaleListEnterInfoBean bean) {
        return send("QueryTerminalsale", bean, TerminalsaleListRetDataBean.class);
    }

    @Implementation
    protected TerminalsaleDetaileRetDataBean QueryTerminalsaleDetaile(TerminalsaleDetaileEnterInfoBean bean) {
        return send("QueryTerminalsaleDetaile", bean, TerminalsaleDetaileRetDataBean.class);
    }

    @Implementation
    protected RealNameRetDataBean QueryRealName(RealNameEnterInfoBean bean) {
        return send("QueryRealName", bean, RealNameRetDataBean.class);
    }

    @Implementation
    protected ShareCopyWringRetDataBean QueryShareCopyWring(ShareCopyWringEnterInfoBean bean) {
        return send("QueryShareCopyWring", bean, ShareCopyWringRetDataBean.class);
    }

    @Implementation
    protected ConversationRetDataBean getConversation(ConversationEnterInfoBean bean) {
        return send("getConversation", bean, ConversationRetDataBean.class);
    }

    @Implementation
    protected AppMarketRetDataBean QueryAppMarket(AppMarketEnterInfoBean bean) {
        return send("QueryAppMarket", bean, AppMarketRetDataBean.class);
    }

    @Implementation
    protected PaymentNotesRetDataBean PaymentNotes(PaymentNotesInfoBean bean) {
        return send("PaymentNotes", bean, PaymentNotesRetDataBean.class);
    }

    @Implementation
    protected NormalRetDataBean CacheManagement(NormalEnterInfoBean bean) {
        return send("CacheManagement", bean, NormalRetDataBean.class);
    }

    @Implementation
    protected ModifySelfInfoRetDataBean ModifySelfInfo(NewSelfInfoBean bean) {
        return send("ModifySelfInfo", bean, ModifySelfInfoRetDataBean.class);
    }

    @Implementation
    protected PayAmountLimitRetDataBean ModifyPayAmountLimit(PayAmountLimitInfoBean bean) {
        return send("ModifyPayAmountLimit", bean, PayAmountLimitRetDataBean.class);
    }

    @Implementation
    protected AdvertisementsRetDataBean QueryAdvertisements(AdvertisementsInfoBean bean) {
        return send("QueryAdvertisements", bean, AdvertisementsRetDataBean.class);
    }

    @Implementation
    protected NewIdeaRetDataBean ModifyIdeaFeedBack(NewIdeaInfoBean bean) {
        return send("ModifyIdeaFeedBack", bean, NewIdeaRetDataBean.class);
    }

    @Implementation
    protected WLanPositionRetDataBean QueryWLanPosition(WLanPositionInfoBean bean) {
        return send("QueryWLanPosition", bean, WLanPositionRetDataBean.class);
    }

    @Implementation
    protected MobilityDetailRetDataBean QueryBusinessDetail(MobilityDetailInfoBean bean) {
        return send("QueryBusinessDetail", bean, MobilityDetailRetDataBean.class);
    }

    @Implementation
    protected OrderBusinessRetDataBean ModifyOrderBusiness(NewBusinessInfoBean bean) {
        return send("ModifyOrderBusiness", bean, OrderBusinessRetDataBean.class);
    }

    @Implementation
    protected CancelBusinessRetDataBean ModifyCancelBusiness(CancelBusinessInfoBean bean) {
        return send("ModifyCancelBusiness", bean, CancelBusinessRetDataBean.class);
    }

    @Implementation
    protected FeedbackHistoryRetDataBean FeedbackHistoryRetData(FeedBackHistoryEnterBean bean) {
        return send("FeedbackHistoryRetData", bean, FeedbackHistoryRetDataBean.class);
    }

    @Implementation
    protected DetailListRetDataBean QueryDetailList(DetailListEnterInfoBean bean) {
        return send("QueryDetailList", bean, DetailListRetDataBean.class);
    }

    @Implementation
    protected DetailTypeRetDataBean QueryDetailType(DetailTypeEnterInfoBean bean) {
        return send("QueryDetailType", bean, DetailTypeRetDataBean.class);
    }

    @Implementation
    protected ErrorRetDataBean QueryErrorCount(ErrorEnterInfoBean bean) {
        return send("QueryErrorCount", bean, ErrorRetDataBean.class);
    }

    @Implementation
    protected MessageInstructionRetDataBean QueryInstruction(MessageInstructionInfoBean bean) {
        return send("QueryInstruction", bean, MessageInstructionRetDataBean.class);
    }

    @Implementation
    protected PersonalizedClicksRetDataBean QueryPersonalizedClicks(PersonalizedClicksEnterBean bean) {
        return send("QueryPersonalizedClicks", bean, PersonalizedClicksRetDataBean.class);
    }

    @Implementation
    protected ActionTargetRetDataBean EnterUserActionTarget(ActionTargetEnterInfoBean bean) {
        return send("EnterUserActionTarget", bean, ActionTargetRetDataBean.class);
    }

    @Implementation
    protected HallWLanPosNearRetDataBean QueryHallWLanPosNear(HallWLanPosNearInfoBean bean) {
        return send("QueryHallWLanPosNear", bean, HallWLanPosNearRetDataBean.class);
    }
}
