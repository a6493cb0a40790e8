/*
 * Startup screen of the payment flow: initData sends a login request for the stored order, and
 * onDone sorts each response first by error state and then by request key. A successful login
 * records the merchant's card options from payWay and the user's phone numbers in
 * IPOSApplication.STORE_BEAN. Registered users then go through an optional reset pre-check into
 * isRegisterUserDo, which picks the next screen from balances, tickets and bound cards. onDone and
 * isRegisterUserDo do not navigate themselves; they hand a code and arguments to
 * runCallFunctionInHandler, and call() turns each code into a dialog or a screen change. Every
 * screen change starts the next activity and finishes this one, and the listener classes handle
 * the dialog buttons.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import cmcc.ueprob.agent.UEProbAgent;

import com.alibaba.fastjson.JSONObject;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.InitReqBean;
import com.brinofen.ipos2.beans.req.LoginReqBean;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.resp.InitRespbean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

import java.util.List;

import org.json.JSONException;

public class FlashActivity extends BaseActivity {

    @Override
    protected void findViews() {
        // The layout is looked up by its name through Resource and mLayoutClass, as are the
        // strings further down through mStringClass.
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_flash"));
    }

    /**
     * Each code takes the next value of the inherited FIRST_VALUE counter in declaration order, so
     * the codes below differ from one another; they are the values passed to
     * runCallFunctionInHandler and compared in call().
     */
    private final static int FLASH_GOTO_PAYMENTPAGE = FIRST_VALUE++;
    private final static int FLASH_GOTO_BANDBANKLIST = FIRST_VALUE++;
    private final static int FLASH_GOTO_PAYMENTACTIVITY = FIRST_VALUE++;
    private final static int FLASH_GOTO_REGISTER = FIRST_VALUE++;
    private final static int FLASH_GOTO_PAYMENTCHOOSE = FIRST_VALUE++;
    private final static int FLASH_SHOW_NEW_UPDATE = FIRST_VALUE++;
    private final static int FLASH_LOGIN_ERROR_REMOTE = FIRST_VALUE++;
    private final static int FLASH_LOGIN_ERROR_WRONGNUMBER = FIRST_VALUE++;
    private final static int FLASH_LOGIN_FAILD = FIRST_VALUE++;
    
    private final static int MINIPAYMENT_RESET_DIRECT = FIRST_VALUE++;
    private final static int MINIPAYMENT_RESET_GET_CONDITION = FIRST_VALUE++;
    private final static int MINIPAYMENT_REQ_WRONGTIPS = FIRST_VALUE++;
    
    @Override
    protected void addAction() {

    }

    @Override
    protected void initData() {
        // 发送登录请求，判断是否注册用户
        sendLoginRequest();
    }
    
    private void InitProb() {
        String json = "{\"a\":\"b\"}";
        JSONObject.parseObject(json);
        org.json.JSONObject prob_config = new org.json.JSONObject();
        try {
            String probUrl = "http://probe.example:8080/TRACEProbeService/accept";
            prob_config.put("service_api", probUrl);// 远程服务地址
            prob_config.put("proxy_addr", null); // 代理地址
            prob_config.put("proxy_port ", null); // 代理端口
            prob_config.put("session_timer ", 3000); // 一次 session 的超时时间
            prob_config.put("flag_get_location ", false); // 标识是否获取位置信息
            prob_config.put("upload_policy", 29); // 设置 session 上传策略
            prob_config.put("batch_policy", 11); // 设置 session 上传策略
            UEProbAgent.InitialConfig(prob_config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void noNeedUpdateMethod() {
    }

    /**
     * INIT接口初始化成功执行的方法
     * 
     * @param respBean
     */
    private void initSuccessMethod(InitRespbean respBean) {
        IPOSApplication.initSuccessVariableAssignmentsMethod(respBean);
        noNeedUpdateMethod();
    }

    /**
     * 发送INIT请求
     */
    private void sendInitRequest() {
        IPOSApplication.STORE_BEAN.SESSION_ID = null;
        InitReqBean reqBean = new InitReqBean();
        reqBean.setOrderType(IPOSApplication.STORE_BEAN.orderBean.getOrderType());
        if(Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) || Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) || Global.CONSTANTS_ORDERTYPE_JTWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
            reqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
            // 这些订单类型还需要ORDER_SESSION
            reqBean.setOrderSession(IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId());
        }else{
            reqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
        }
        addProcess(reqBean);
    }

    /**
     * 登录成功的操作
     * 
     * @param respBean
     */
	private void loginSuccessMethod(LoginRespBean respBean) {
		// payWay is read as a string of flags: a '1' at index 19 sets supportWCYMForDebit, at
		// index 20 supportWCYMForCredit, at index 5 supportKJForDebit and at index 6
		// supportKJForCredit, and any other character clears that flag. The string must be at
		// least 21 characters long, or substring throws StringIndexOutOfBoundsException. Example:
		// a 21-character string with '1' only at index 5 leaves supportKJForDebit true and the
		// other three false. A null payWay leaves all four flags as they were.
		if(respBean.getPayWay() != null ){
    		String payWay = respBean.getPayWay();
    		if(payWay.substring(19, 20).equals("1")) {
    			IPOSApplication.STORE_BEAN.supportWCYMForDebit = true;
    			Log.d("ipos2", "商户支持无磁有密借记卡");
    		}else{
    			Log.d("ipos2", "商户不支持无磁有密借记卡");
    			IPOSApplication.STORE_BEAN.supportWCYMForDebit = false;
    		}
    		
    		if(payWay.substring(20, 21).equals("1")) {
    			IPOSApplication.STORE_BEAN.supportWCYMForCredit = true;
    			Log.d("ipos2", "商户支持无磁有密信用卡");
    		}else{
    			Log.d("ipos2", "商户不支持无磁有密信用卡");
    			IPOSApplication.STORE_BEAN.supportWCYMForCredit = false;
    		}
    		
            if(payWay.substring(5, 6).equals("1")){
                Log.d("ipos2", "商户支持借记卡快捷");
                IPOSApplication.STORE_BEAN.supportKJForDebit = true;
            }else{
                Log.d("ipos2", "商户不支持借记卡快捷");
                IPOSApplication.STORE_BEAN.supportKJForDebit = false;
            }
            
            if(payWay.substring(6, 7).equals("1")){
                Log.d("ipos2", "商户支持信用卡快捷");
                IPOSApplication.STORE_BEAN.supportKJForCredit = true;
            }else{
                Log.d("ipos2", "商户不支持信用卡快捷");
                IPOSApplication.STORE_BEAN.supportKJForCredit = false;
            }
    	}
		// MobilePhone and ICCIDMobilePhone both take WtMblno, while authenticationPhone takes
		// MblNo; MobilePhone is stored here before checkLoginResult can send it in the reset
		// pre-check request.
		IPOSApplication.STORE_BEAN.MobilePhone = respBean.getWtMblno();
		IPOSApplication.STORE_BEAN.ICCIDMobilePhone = respBean.getWtMblno();
		IPOSApplication.STORE_BEAN.authenticationPhone = respBean.getMblNo();
		Global.debug("authenticationPhone:"+IPOSApplication.STORE_BEAN.authenticationPhone);
        checkLoginResult(respBean);
    }

    /**
     * 判断是否注册用户
     * 
     * @param respBean
     */
    private void checkLoginResult(LoginRespBean respBean) {
        // The password status is read from STORE_BEAN.loginRespBean, not from respBean, and a null
        // status throws NullPointerException. An unregistered user is sent to registration with
        // the WtMblno number.
        if (respBean.isReg()) {
            IPOSApplication.loginSuccessVaribleAssignmentsMethod(respBean);
            //判断用户是否设置过支付密码
            if(IPOSApplication.STORE_BEAN.loginRespBean.getPayPswdSts().equals(Global.CONSTANTS_PAYPASSWORDSSTS_INITED)){
                //设定过
                sendResetPreCheckRequest();
            }else{
                //未设定过
                isRegisterUserDo();
            }
        } else {// 非注册用户
            // 进入注册界面
            gotoRegisterActivity(respBean.getWtMblno());
        }
    }

    /**
     * 跳转至密码重置界面
     */
    private void gotoResetPasswordsActivity() {
        Intent intent = new Intent(this,ResetPasswordsActivity.class);
        //修改支付密码
        intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE,Global.CONSTANTS_RESETTYPE_DER);
        //从最小化支付页面来
        intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMPAYPAGE");
        //不允许返回到鉴权页面
        intent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
        startActivity(intent);
        // Calling finish() right after startActivity closes this screen, so Back from the reset
        // screen does not come back here; every other navigation method below ends the same way.
        finish();
    }

    /**
     * 是老用户(本来就注册)
     */
    private void isRegisterUserDo() {
        // txnAmt must parse as a long, or parseLong throws NumberFormatException. When no ticket,
        // account or bank method is enabled, the user gets the failure dialog before any amount is
        // compared.
        long txnAmt = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
        if(!IPOSApplication.STORE_BEAN.canUseTicketPayFlag && !IPOSApplication.STORE_BEAN.canUseAccountPayFlag && !IPOSApplication.STORE_BEAN.canUsebankPayFlag){
            runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { "无可用付款方式" });
            return;
        }
        // One source covering the whole amount is enough for the payment page; moneyInHeJuBao only
        // counts on its own. Example: with txnAmt 1000, ticketCanUse 300 and moneyInAccount 800,
        // this test fails but the combined one below passes, since 300 + 800 = 1100 ≥ 1000.
        if(IPOSApplication.STORE_BEAN.ticketCanUse >= txnAmt || IPOSApplication.STORE_BEAN.moneyInAccount >= txnAmt || IPOSApplication.STORE_BEAN.moneyInHeJuBao >= txnAmt){
            // 跳转至付款页面
            runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
        }else{
            if((IPOSApplication.STORE_BEAN.moneyInAccount + IPOSApplication.STORE_BEAN.ticketCanUse) >= txnAmt){
                // 跳转至付款页面
                runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
            }else{
                // Only bank payment can still cover the amount; without it the user is told the
                // balance is too low and pointed to recharging.
                if (IPOSApplication.STORE_BEAN.canUsebankPayFlag) {
                    // With stored card records the code looks for one that counts as bound; with
                    // none it takes the card password path.
                    if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null && IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems().size() > 0){
                        boolean isBandFlag = false;
                        List<KJRecItem> kjs = IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems();
                        if(kjs != null && kjs.size() > 0){
                            for (KJRecItem kjRecItem : kjs) {
                                // A card counts if BINDFLAG equals the bound constant. For HEJUBAO
                                // orders it must also have a non-empty numeric DKAMTLMT at least
                                // the order amount, or a DKEFFFLG equal to the upgrade constant.
                                // Example: amount 5000 with DKAMTLMT "3000" and no upgrade flag is
                                // skipped. The loop stops at the first card that counts.
                                if(Global.CONSTANTS_BANKBANDFLAG_BANDED.equals(kjRecItem.BINDFLAG)){
                                    if(Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
                                        if(!"".equals(kjRecItem.getDKAMTLMT()) && kjRecItem.getDKAMTLMT() != null){
                                            if(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())<=Long
                                                    .parseLong(kjRecItem.getDKAMTLMT()) || Global.CONSTANTS_BANKUPGRADEFLAG_UPGRADE.equals(kjRecItem.DKEFFFLG)){
                                                isBandFlag = true;
                                                break;
                                            }
                                        }
                                    }else{
                                        isBandFlag = true;
                                        break;
                                    }
                                }
                                
                            }
                        }
                        if(isBandFlag){
                            // 跳转至付款页面
                            runCallFunctionInHandler(FLASH_GOTO_PAYMENTPAGE, null);
                        }else{//没有绑定银行卡的银行卡
                            // No card counts: HEJUBAO, TICKETS, PAY and PAYBANK orders, or a
                            // UsernpFlg other than yes, take the card password path; everything
                            // else goes to the add-card screen.
                            if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
                                    || !Global.CONSTANTS_USERNPFLG_YES.equals(IPOSApplication.STORE_BEAN.loginRespBean.getUsernpFlg()) 
                                    || Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) 
                                    || Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) 
                                    || Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {//不是和包币或者是非手持商户
                                runCallFunctionInHandler(FLASH_GOTO_PAYMENTACTIVITY, null);
                            } else {
                                this.runCallFunctionInHandler(FLASH_GOTO_BANDBANKLIST, null);
                            }
                        }
                    }else{
                        runCallFunctionInHandler(FLASH_GOTO_PAYMENTACTIVITY, null);
                    }
                }else{
                    runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { "您的帐户余额不足，点击确认按钮前往和包客户端完成充值后再进行操作" });
                }
            }
        }
    }

    /**
     * 绑定银行卡
     */
    private void gotoAddKJBankActivity(int canUseMoney,int canUseTicket,String fundAmount, int moneyNeedToAdd) {
        // Builds the order request for the add-card screen: the account amount is set both as an
        // int and as text from TextUtils.getMoneyAsStr, and the shortfall goes into
        // STORE_BEAN.moneyNeedToAdd instead of the intent. From call(), every argument is 0 or "0"
        // except moneyNeedToAdd, which is the whole order amount.
        Intent intent = new Intent(this, KJAddBankCardActivity.class);
        PayOrderReqBean createOrderReqBean = new PayOrderReqBean();
        createOrderReqBean.setMoneyUseAccount(canUseMoney);
        createOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(canUseMoney));
        createOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(fundAmount));
        createOrderReqBean.setMoneyUseTickets(canUseTicket);
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedToAdd;
        intent.putExtra("payOrderReqBean", createOrderReqBean);
        //不允许返回到鉴权页面
        intent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
        startActivity(intent);
        finish();
    }
    
    /**
     * 跳转到绑定银行卡支付界面
     */
    private void gotoKJAddCardInputPwdActivity(int canUseMoney,int canUseTicket,String fundAmount, int moneyNeedToAdd){
        // Fills the same request as gotoAddKJBankActivity, but the ticket amount is added only
        // when tickets are enabled and ticketCanUse is above zero. Only then does it open the
        // password screen with isTicketChecked set. Otherwise it falls back to the add-card
        // screen, so with ticketCanUse 0 the user lands on KJAddBankCardActivity.
        PayOrderReqBean createOrderReqBean = new PayOrderReqBean();
        createOrderReqBean.setMoneyUseAccount(canUseMoney);
        createOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(canUseMoney));
        createOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(fundAmount));
        IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedToAdd;
        if(IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0){
            Intent intent = new Intent(this, KJAddCardInputPwdActivity.class);
            createOrderReqBean.setMoneyUseTickets(canUseTicket);
            intent.putExtra("payOrderReqBean", createOrderReqBean);
            //不允许返回到鉴权页面
            intent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
            intent.putExtra("isTicketChecked", true);
            startActivity(intent);
            finish();
        }else{
            gotoAddKJBankActivity(canUseMoney, canUseTicket, fundAmount, moneyNeedToAdd);
        }
        
    }

    /**
     * 发送登录请求
     */
    private void sendLoginRequest() {
        // As the INIT request: no earlier session, and the order is named by its number too.
        IPOSApplication.STORE_BEAN.SESSION_ID = null;
        LoginReqBean loginRequestBean = new LoginReqBean();
        loginRequestBean.setOrderSession(IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId());
        loginRequestBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
        addProcess(loginRequestBean);
    }
    
    /**
     * 检查支付密码重置
     */
    private void sendResetPreCheckRequest(){
        showProgressDialog("正在查询重置方式，请稍后...");
        ResetPreCheckReq reqBean = new ResetPreCheckReq();
        // The request is keyed on MobilePhone, which loginSuccessMethod stored before this
        // pre-check can be sent.
        reqBean.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
        addProcess(reqBean);
    }
    
    @Override
    public boolean onDone(ResponseBean respBean) {
        boolean ret = false;
        // Failure states are tested before the request key, so a network, parser or timeout
        // failure ends in one of these three branches whatever was requested. Of these, only a
        // network error reaches the login-failure dialog. ret becomes true only in the 700000 and
        // 820000 branches.
        if (respBean.isNetError()) {
            this.runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { getResources().getString(Resource.getResourceByName(mStringClass, "flashactivity_checknet")) });
        } else if (respBean.isParserError()) {
            showMessageDialog(getResources().getString(Resource.getResourceByName(mStringClass, "flashactivity_unresolved")));
        } else if (respBean.isTimeOut()) {
            this.sendMessageToHanler(CALL_ID_TIME_OUT);

        } else if (respBean.getRequestKey().equals("700000")) {
            if (respBean.isOk()) {
                InitRespbean respBeanInit = (InitRespbean) respBean;
                initSuccessMethod(respBeanInit);
            } else {
                // This is the only post of FLASH_LOGIN_FAILD that adds a second element, the
                // response code.
                runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { respBean.getResponseMsg(), respBean.getResponseCode() });
            }
            ret = true;
        } else if (respBean.getRequestKey().equals("820000")) {
            // a refused login names the order too: the gateway pay offered then pays it
            LoginRespBean order = (LoginRespBean) respBean;
            // These are copied before the success test, so the returned order number and amount
            // are stored whichever branch follows. A null order number leaves both fields
            // unchanged.
            if (order.getOrdNo() != null) {
                IPOSApplication.STORE_BEAN.orderBean.setCmpayOrderId(order.getOrdNo());
                IPOSApplication.STORE_BEAN.orderBean.setTxnAmt(order.getOrdAmt());
            }
            // The remote-login code opens the dialog with the re-login and exit choices, and the
            // wrong-number code goes to PaymentChoose; any other failure shows its message.
            if (respBean.isOk()) {
                loginSuccessMethod((LoginRespBean) respBean);
            } else if (Global.CONSTANTS_LOGIN_ERROR_REMOTE.equals(respBean.getResponseCode())) {
                runCallFunctionInHandler(FLASH_LOGIN_ERROR_REMOTE, null);
            } else if (Global.CONSTANTS_LOGIN_ERROR_WRONGNUMBER.equals(respBean.getResponseCode())) {
                runCallFunctionInHandler(FLASH_GOTO_PAYMENTCHOOSE, null);
            } else {
                runCallFunctionInHandler(FLASH_LOGIN_FAILD, new Object[] { respBean.getResponseMsg() });
            }
            ret = true;
        } else if (respBean.getRequestKey().equals("801204")) {
            
            if (respBean.isOk()) {
                ResetPreCheckResp preCheckResp = (ResetPreCheckResp)respBean;

                // SetFlg "Y" opens the reset screen, while "N" or "M" goes on into
                // isRegisterUserDo through call(). Any other value posts nothing, and a null flag
                // throws NullPointerException.
                if(preCheckResp.getSetFlg().equals("Y")){
                    runCallFunctionInHandler(MINIPAYMENT_RESET_DIRECT, new Object[]{preCheckResp});
                }else if(preCheckResp.getSetFlg().equals("N") || preCheckResp.getSetFlg().equals("M")){
                    runCallFunctionInHandler(MINIPAYMENT_RESET_GET_CONDITION, new Object[]{preCheckResp});
                }
            } else {
                // A failed pre-check with a blank message posts nothing.
                if(StreamsUtils.isStrNotBlank(respBean.getResponseMsg())){
                    runCallFunctionInHandler(MINIPAYMENT_REQ_WRONGTIPS, new Object[]{respBean.getResponseMsg()});
                }
            }
        }
        return ret;
    }

    @Override
    public void call(int code, Object[] data) {
        // Runs the work posted as codes by onDone and isRegisterUserDo; data holds the arguments
        // given with each code, or is null.
        if (code == FLASH_LOGIN_ERROR_REMOTE) {

            showRemoteMerloginErrorDialog();
        } else if (code == FLASH_LOGIN_FAILD) {
            // data[0] is the message; data[1] exists only for the failed init. A null message is
            // replaced by the common unknown-error string.
            String errMsg = (String) data[0];
            String errCode = null;
            if(data.length > 1) {
                errCode = (String) data[1];
            }
            if(errMsg == null)
                errMsg = this.getResources().getString(Resource.getResourceByName(mStringClass, "common_request_error_unknow"));
            showLoginErrorDialog(errMsg, errCode);
        } else if (code == FLASH_GOTO_PAYMENTPAGE) {
            gotoPaymentPage();
        } else if (code == FLASH_GOTO_REGISTER) {
        } else if (code == FLASH_GOTO_PAYMENTCHOOSE) {
            gotoPaymentChooseActivity();
        } else if (code == FLASH_GOTO_BANDBANKLIST) {
            // Both card routes pass zero account and ticket use and the whole order amount as the
            // shortfall. Integer.valueOf needs that amount to fit in an int, or it throws
            // NumberFormatException.
            gotoAddKJBankActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
        } else if (code == FLASH_GOTO_PAYMENTACTIVITY){
            gotoKJAddCardInputPwdActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));;
        } else if (code == MINIPAYMENT_RESET_DIRECT){
            gotoResetPasswordsActivity();
        } else if(code == MINIPAYMENT_RESET_GET_CONDITION){
            // Pre-check flags "N" and "M" arrive here and take the same path as a user whose
            // payment password is not initialised.
            isRegisterUserDo();
        }
    }

    /**
     * 点击返回按钮的后续操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and shows the give-up confirmation instead; other keys keep
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showGiveupDialog();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回键后退至支付平台
     */
    private void showGiveupDialog() {
        // The confirm action is FlashActivityGiveUpListener, and the second listener is null.
        new ConfirmDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_prompt")), getResources().getString(
                Resource.getResourceByName(mStringClass, "authenticationactivity_giveup")), new FlashActivityGiveUpListener(this), null).show();
    }

    /**
     * 展示异地登录错误信息 flash界面的 异地登录 错误展示框
     */
    private void showRemoteMerloginErrorDialog() {
        // FlashActivityRelogListener clears the stored phone and opens PaymentChoose;
        // FlashActivityRemoteExitListener records result "2001" and exits.
        new ConfirmDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")), getResources().getString(
                Resource.getResourceByName(mStringClass, "authenticationactivity_unallowed")), new FlashActivityRelogListener(this), new FlashActivityRemoteExitListener(this)).show();
    }

    /**
     * 展示登录错误信息 flash界面的 登录 错误展示框
     */
    private void showLoginErrorDialog(String errorMsg, String errorCode) {
        // The dialog's only listener, FlashActivityErrorExitListener, records result "0001" and
        // exits.
        MessageDialog dialog = new MessageDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "common_tips")), errorMsg,
                new FlashActivityErrorExitListener(this), null);
        dialog.setCancelable(false);// 设置为不能点返回键返回
        dialog.show();
    }

    /**
     * 重登录
     */
    final void gotoPaymentChooseActivity() {
        // 前往选择界面
        Intent intent = new Intent(this, PaymentChoose.class);
        // Package-private because FlashActivityRelogListener calls it as well as call() for the
        // wrong-number login code.
        startActivity(intent);
        finish();
    }

    /**
     * 前往注册界面
     * 
     */
    private void gotoRegisterActivity(String regMobile) {
        // 用户不为注册用户，跳转注册界面，输入手机号信息
        Intent regiserIntent = new Intent(this, RegisterActivity.class);
        // The number is the login's WtMblno, and the launch is marked with
        // INTENT_GOTOREG_FROMFLASH.
        regiserIntent.putExtra("REG_MOBILE", regMobile);
        regiserIntent.putExtra(Global.INTENT_GOTOREG_FROMFLAG, Global.INTENT_GOTOREG_FROMFLASH);
        startActivity(regiserIntent);
        finish();
    }

    /**
     * 前往支付页面
     */
    private void gotoPaymentPage() {
        // The registered-user path ends here when balances, tickets or a bound card cover the
        // order.
        Intent intent = new Intent(this, MinimumPaymentActivity.class);
        startActivity(intent);
        finish();
    }

}
