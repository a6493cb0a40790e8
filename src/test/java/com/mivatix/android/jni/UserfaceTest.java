package com.mivatix.android.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivatix.android.userdef.balance.BalanceInfoBean;
import com.mivatix.android.userdef.decrypt.DecryptFileRetDataBean;
import com.mivatix.android.userdef.encryptfile.EncryptfileInputBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessInfoBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessNodeBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetDataBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetListBean;
import com.mivatix.android.userdef.logon.LogOnInfoBean;
import com.mivatix.android.userdef.logon.LogOnRetDataBean;
import com.mivatix.android.userdef.modifyorderbusiness.NewBusinessInfoBean;
import com.mivatix.android.userdef.modifyorderbusiness.OrderBusinessRetDataBean;
import com.mivatix.android.userdef.paybyphoneorcard.PayCostInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Userface through the libjni stand-in against the stand-in server (stubs/server/data/old.json). */
@RunWith(RobolectricTestRunner.class)
public class UserfaceTest {

    @BeforeClass
    public static void server() throws Exception {
        server.StandInServers.start();
    }

    static LogOnRetDataBean logOn(String phone, String password) {
        LogOnInfoBean bean = new LogOnInfoBean();
        bean.setCodeValue(291);
        bean.setPhoneNum(phone);
        bean.setPhonePwd(password);
        return Userface.getUserfaceInstance().LogOn(bean);
    }

    static ExistBusinessRetDataBean existBusiness() {
        ExistBusinessInfoBean bean = new ExistBusinessInfoBean();
        bean.setCodeValue(2701);
        return Userface.getUserfaceInstance().ExistBusiness(bean);
    }

    static List<String> ordered() {
        ExistBusinessRetDataBean ret = existBusiness();
        List<String> ids = new ArrayList<String>();
        if (ret.getExistBusinessList() != null) {
            for (ExistBusinessRetListBean group : ret.getExistBusinessList()) {
                for (ExistBusinessNodeBean node : group.getExistBusinesstypeList()) {
                    ids.add(node.getBusId());
                }
            }
        }
        return ids;
    }

    @Test
    public void loginThenAnOrderChangesTheOrderedBusinesses() {
        Userface.getUserfaceInstance().DestoryInvoke();
        assertEquals(220, logOn("13912345678", "000000").getRetCode());
        assertEquals(220, existBusiness().getRetCode());
        LogOnRetDataBean ret = logOn("13912345678", "135790");
        assertEquals(200, ret.getRetCode());
        assertEquals("张明", ret.getUsername());
        assertFalse(ordered().contains("CLDX"));
        NewBusinessInfoBean order = new NewBusinessInfoBean();
        order.setCodeValue(2001);
        order.setBusCode("CLDX");
        OrderBusinessRetDataBean done = Userface.getUserfaceInstance().OrderBusiness(order);
        assertEquals(200, done.getRetCode());
        assertTrue(ordered().contains("CLDX"));
        assertEquals(220, Userface.getUserfaceInstance().OrderBusiness(order).getRetCode());
    }

    static String balance(String phone) {
        BalanceInfoBean bean = new BalanceInfoBean();
        bean.setCodeValue(701);
        bean.setPhoneNum(phone);
        return Userface.getUserfaceInstance().Balance(bean).getBalance();
    }

    @Test
    public void rechargeCardRaisesTheBalanceOnce() {
        PayCostInfoBean pay = new PayCostInfoBean();
        pay.setCodeValue(62);
        pay.setPhonenumis("13800000001");
        pay.setCardpwd("1234567890123456");
        assertEquals(200, logOn("13800000001", "246810").getRetCode());
        assertEquals("-5.20", balance("13800000001"));
        assertEquals(200, Userface.getUserfaceInstance().PayCostbyCard(pay).getRetCode());
        assertEquals("44.80", balance("13800000001"));
        assertEquals(220, Userface.getUserfaceInstance().PayCostbyCard(pay).getRetCode());
        assertEquals("44.80", balance("13800000001"));
    }

    @Test
    public void passwordFileRoundTrip() throws Exception {
        EncryptfileInputBean bean = new EncryptfileInputBean();
        bean.setPhoneNum("13912345678");
        bean.setFileString("135790");
        assertEquals(200, Userface.getUserfaceInstance().encodingfileRetData(bean).getRetCode());
        assertFalse(new String(java.nio.file.Files.readAllBytes(jni.ShadowUserface.passwordFile().toPath())).contains("135790"));
        DecryptFileRetDataBean ret = Userface.getUserfaceInstance().decryptFileRetData();
        assertEquals("0", ret.getFlag());
        assertEquals("135790", ret.getDecryptFile());
    }
}
