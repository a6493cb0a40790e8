/*
 * Runs the payment screen for the order held in IPOSApplication.session, splitting its amount into
 * coupon, account-balance and bank-card replenishment parts and collecting a six-digit password
 * unless the user has small-amount no-password payment on and the order qualifies. initData runs
 * the setup in a fixed order: initPayData picks the default flags, calcPayAmounts splits the
 * amount, and the refresh methods fill the views. The confirm button leads to onPayClick. It
 * either checks the password first with submitPasswordPay or goes straight to payWithShortfall,
 * which opens a bank-card screen or sends a PayOrderRequest. Server replies come back through
 * handleResponse, which posts the ACTION_ ids to handleMessage to navigate or show errors. The
 * amount fields, useAccountPay, canUseAccount, payMode and selectedBankCard are state shared by
 * these methods, and each change to the flags must be followed by calcPayAmounts and then
 * refreshPayView.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.AccountPayRequest;
import com.brinofen.ipos2.beans.request.CheckPasswordRequest;
import com.brinofen.ipos2.beans.request.PasswordPayRequest;
import com.brinofen.ipos2.beans.request.PayOrderRequest;
import com.brinofen.ipos2.beans.response.BankCard;
import com.brinofen.ipos2.beans.response.PayResult;
import com.brinofen.ipos2.beans.response.ResetPwdConditionBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ConfirmDialog2;
import com.brinofen.ipos2.dialog.DialogListener;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.MoneyUtil;
import com.brinofen.ipos2.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity {
    /**
     * Each action id takes the next value of the inherited nextActionId counter, so the ids are
     * distinct and handleMessage can tell them apart when handleResponse posts them through
     * sendMessage.
     */
    public static final int ACTION_PAY_BACK = nextActionId++;
    public static final int ACTION_PAY_SUCCESS = nextActionId++;
    public static final int ACTION_SHOW_ERROR = nextActionId++;
    public static final int ACTION_RETRY_PAY = nextActionId++;
    public static final int ACTION_RESET_PASSWORDS = nextActionId++;
    public static final int ACTION_RESET_PWD_CONDITION = nextActionId++;
    public static final int ACTION_NOTICE = nextActionId++;
    public static final int ACTION_PASSWORD_LOCKED = nextActionId++;
    public static final int ACTION_PASSWORD_WRONG = nextActionId++;
    /**
     * Whole order amount parsed by initPayData and passed to MoneyUtil.toYuan for display; it
     * keeps its previous value, 0 at first, if the session amount fails to parse.
     */
    private int payAmount;
    private TextView payAmountText;
    private TextView shopNameText;
    private TextView orderNoText;
    private TextView passwordErrorText;

    private RelativeLayout accountInfoLayout;
    private TextView accountMobileText;

    private RelativeLayout couponLayout;
    private TextView couponPayText;
    private TextView couponTotalText;

    private RelativeLayout accountLayout;
    private TextView accountBalanceText;
    private TextView accountBalancePayText;
    private CheckBox accountPayCheck;

    private LinearLayout replenishmentLayout;
    private TextView replenishmentText;

    private RelativeLayout bankLayout;
    TextView bankCardText;
    private TextView passwordsTipsText;
    private RelativeLayout passwordsLayout;
    EditText passwordEdit;
    private RelativeLayout noPasswordsLayout;
    private CheckBox noPasswordsTriggerCheck;
    LinearLayout noPasswordsProtocolLayout;
    CheckBox noPasswordsAgreeCheck;
    private LinearLayout noPasswordsTipsLayout;
    private TextView mianmiTipsText;
    private TextView changePasswordsText;
    private Button protocolButton;
    private Button confirmButton;

/**
 * Set from a successful pay response in handleResponse; gotoPaybackResult reads its callback URL.
 */
private PayResult payResult;

    /**
     * Either Global.PAY_MODE_NORMAL or Global.PAY_MODE_NO_PASSWORDS, switched by the no-password
     * trigger checkbox and copied into every AccountPayRequest built here.
     */
    String payMode;
    /**
     * Set in onPayClick only when the user picked no-password mode and ticked the agreement; after
     * a successful pay response it makes handleResponse call submitAccountPay instead of going to
     * the result page.
     */
    private boolean noPasswordsAgreed;
    boolean	useAccountPay;
    private String payType;
    /**
     * Gates coupon use in calcPayAmounts; initPayData leaves it false in bank-card mode unless
     * coupons already cover the amount.
     */
    private boolean canUseAccount;
    /**
     * Null means the "add bank card" choice, which makes payWithShortfall open the add-card screen
     * instead of the SMS-code screen.
     */
    BankCard selectedBankCard;
    int couponPayAmount;
    int accountPayAmount;
private int replenishAmount;

    /**
     * Needs the view fields set by initViews, since it writes to several of them. Sets
     * useAccountPay and canUseAccount only when accounts are enabled; otherwise both keep their
     * previous values, false on first run.
     */
    private void initPayData(){
        try{
            payAmount= Integer.parseInt(IPOSApplication.session.order.getAmount());
        }catch(Exception e){
            e.printStackTrace();
        }
        if(IPOSApplication.session.accountEnabled){
            int	couponAmount = 0;
            // Bank-card mode counts no coupons, so couponAmount stays 0 here and the check below
            // passes only when payAmount is 0 or less.
            if (Global.PAY_TYPE_BANK_CARD.equals(payType)) {
                IPOSApplication.getInstance();
            	couponAmount = 0;
            } else {
	            if (IPOSApplication.session.couponEnabled) {
                    IPOSApplication.getInstance();
	    			couponAmount = IPOSApplication.getCouponAmount();
	    		}
            }
    		//电子劵金额能覆盖总的支付金额
    		if(couponAmount >= payAmount) {
    			useAccountPay = false;
    			canUseAccount = true;
    		} else {
    			int accountAmount = payAmount - couponAmount;
    			if (Global.PAY_TYPE_BANK_CARD.equals(payType)) {
    			    useAccountPay = false;
                    canUseAccount = false;
                } else{
                	useAccountPay = true;// 默认选中账户余额
                    canUseAccount = true;
                }
    		}
        }

		//免密支付
        payMode = Global.PAY_MODE_NORMAL;
        noPasswordsAgreed = false;
        noPasswordsProtocolLayout.setVisibility(View.GONE);
        noPasswordsAgreeCheck.setChecked(false);

        orderNoText.setText(IPOSApplication.session.order.getOrderNo());
        payAmountText.setText(MoneyUtil.toYuan(payAmount) + "元");
        accountMobileText.setText("和包账户: " + IPOSApplication.session.mobileNo);
        if(IPOSApplication.session.order.getShopName()!=null){
            shopNameText.setText(IPOSApplication.session.order.getShopName());
        }
    }

    /**
     * Splits payAmount into coupon, account and replenish parts, filled in that order. For
     * example, with payAmount 1000, coupon 300, balance 500 and replenishEnabled, the split is
     * coupon 300, account 500 and replenish 200. If replenishEnabled is false, the 200 stays in
     * replenish too, and payWithShortfall then refuses the payment. Coupons count only while
     * canUseAccount is true, so bank-card mode ignores them. The result is also written to
     * session.replenishAmount.
     */
    final void calcPayAmounts(){
    	int couponAmount;

    	if (IPOSApplication.session.couponEnabled && canUseAccount){
    		couponAmount = IPOSApplication.getCouponAmount();
    	} else {
    		couponAmount = 0;
    	}

    	if(couponAmount >= payAmount ){
    		//电子券余额能覆盖支付金额
    		couponPayAmount = payAmount;
    		replenishAmount = 0;
    		accountPayAmount = 0;
    	}else{
    		couponPayAmount = couponAmount;
    		replenishAmount = payAmount - couponAmount;
    		// With the remaining 700 and a balance of 900, the account pays 700 and nothing is
    		// left to replenish; when accounts are off or the checkbox is unticked, the whole
    		// remainder stays in replenishAmount.
    		if (IPOSApplication.session.accountEnabled && useAccountPay) {//和包账户
    			if (IPOSApplication.session.accountBalance >= replenishAmount) {
    				accountPayAmount = replenishAmount;// 账户支付金额
    				replenishAmount = 0;
    			} else {
    				accountPayAmount = IPOSApplication.session.accountBalance;
    				replenishAmount -= accountPayAmount;// 不足的补款
				}
    		} else {
    			accountPayAmount = 0;
    		}
    	}
    	// 记录补款金额
    	IPOSApplication.session.replenishAmount = replenishAmount;
    }

    /**
     * Sends the account-pay request carrying the current payMode; handleResponse calls it only
     * after a successful pay response while noPasswordsAgreed is true, reusing the password still
     * in passwordEdit.
     */
    private void submitAccountPay(String pwd){
    	showProgress("处理中，请稍候......");
        AccountPayRequest req=new AccountPayRequest();
        req.setPayMode(payMode);
        req.setAccountNo(IPOSApplication.session.user.getAccountNo());
        req.setPassword(pwd);
        sendRequest(req);
    }

    /**
     * Only displays the amounts calcPayAmounts has already worked out, so it must run after that
     * method whenever useAccountPay or canUseAccount changes.
     */
    final void refreshPayView() {
        accountBalanceText.setText("账户余额:  "+MoneyUtil.toYuan(IPOSApplication.session.accountBalance)+"元");
        couponTotalText.setText("可用余额:  "+MoneyUtil.toYuan(IPOSApplication.session.availableBalance)+"元");
        if (!IPOSApplication.session.accountEnabled) {
        	couponLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
        } else {
        	if (IPOSApplication.session.couponEnabled) {// 电子劵
        		// The coupon row, which also opens PaymentChooseActivity when clicked, is shown
        		// only when the user holds at least one coupon.
        		if (IPOSApplication.session.user.getCoupons() == null || IPOSApplication.session.user.getCoupons().size() == 0) {
                    couponLayout.setVisibility(View.GONE);
                }else{
                	couponLayout.setVisibility(View.VISIBLE);
                }
			}else{
				couponLayout.setVisibility(View.GONE);
			}
        	accountLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the row layout in place; the checkbox is hidden
            // when the balance is 0 or when coupons alone cover payAmount.
            if (IPOSApplication.session.accountBalance == 0) {//账户余额是0，禁用账户余额支付
				accountPayCheck.setVisibility(View.INVISIBLE);
			} else {
				accountPayCheck.setVisibility(View.VISIBLE);
			}
            if(couponPayAmount >= payAmount){
                accountPayCheck.setVisibility(View.INVISIBLE);
			}
            // Once bindListeners has attached checkedListener, any change in checked state here
            // calls calcPayAmounts and refreshPayView again with useAccountPay updated. The second
            // pass sets the same state, so the listener does not fire again and the re-entry
            // stops.
            if (accountPayAmount <= 0) {
            	accountPayCheck.setChecked(false);
            } else {
            	accountPayCheck.setChecked(true);
            }
        }

        accountBalancePayText.setText("账户支付:  "+MoneyUtil.toYuan(accountPayAmount)+"元");
        couponPayText.setText("电子券支付:  "+MoneyUtil.toYuan(couponPayAmount)+"元");

        // Without replenishment both the shortfall row and the bank row are hidden, even when
        // replenishAmount is above 0.
        if (!IPOSApplication.session.replenishEnabled) {
            replenishmentLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.GONE);
		} else { //能补款
			replenishmentLayout.setVisibility(View.VISIBLE);
			bankLayout.setVisibility(View.VISIBLE);
			if(replenishAmount > 0){
				replenishmentLayout.setVisibility(View.VISIBLE);
				replenishmentText.setVisibility(View.VISIBLE);
				replenishmentText.setText(MoneyUtil.toYuanText(replenishAmount));
                bankLayout.setVisibility(View.VISIBLE);
			}else{
				replenishmentLayout.setVisibility(View.GONE);
				replenishmentText.setVisibility(View.GONE);
				replenishmentText.setText(MoneyUtil.toYuanText(replenishAmount));
                bankLayout.setVisibility(View.GONE);
			}
        }
        // The button label tells the user whether confirming will pay in full or start a bank-card
        // top-up for the shortfall.
        if (replenishAmount <= 0) {
            confirmButton.setText("确认付款");
        }else{
            confirmButton.setText("立即补款");
        }
    }

    /**
     * Only checks the password, using the session mobile number; on success handleResponse posts
     * ACTION_RETRY_PAY, which moves on to payWithShortfall.
     */
    private void submitPasswordPay(String pwd){
    	showProgress("请稍候......");
    	PasswordPayRequest req=new PasswordPayRequest();

        req.setMobileNo(IPOSApplication.session.mobileNo);//手机号
        req.setPassword(pwd);//密码
        sendRequest(req);
	}

    /**
     * The OK listener does nothing, so the dialog only informs.
     */
    private void showErrorDialog(String errmsg){
    	ConfirmDialog2 dialog2=new ConfirmDialog2(this, getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_tips")), errmsg, new DialogListener() {
    		public void onOKClick(Object param) {

			}
    	});
    	dialog2.show();
    }

    /**
     * In bank-card mode the label is always set to the add-card text and selectedBankCard is left
     * as it is. Otherwise the first quick-pay card the merchant accepts is selected.
     */
    private void refreshBankCardSelection(){
    	String cardName = "添加银行卡";

        if (Global.PAY_TYPE_BANK_CARD.equals(payType)) {
            bankCardText.setText(cardName);
        } else {
        	 List<BankCard> bks=IPOSApplication.session.user.getBankCards();
        	 // Returns with neither the label nor selectedBankCard changed when the merchant card
        	 // flags are empty or shorter than seven characters, since the flags at index 5 and 6
        	 // are read next.
        	 if("".endsWith(IPOSApplication.session.merchant.getCardFlags())||IPOSApplication.session.merchant.getCardFlags().length()<7){
        		 return;
        	 }
        	 // A "1" at index 5 allows personal quick-pay cards (accountType "0") and a "1" at
        	 // index 6 allows business ones (accountType "1"). For flags "0000010", b2c is "1" and
        	 // b2b is "0", so only personal cards stay.
        	 String b2c=IPOSApplication.session.merchant.getCardFlags().substring(5, 6);//是否支持b2c
        	 String b2b=IPOSApplication.session.merchant.getCardFlags().substring(6, 7);//是否支持b2b
             if(bks!=null&&bks.size()>0){
                 // Removes entries from the list returned by getBankCards while walking it. i
                 // advances only when an entry is kept, so the element that slides into slot i
                 // after a removal is checked next. Cards that are not quick-pay are always kept.
                 for (int i = 0; i < bks.size();) {//只保留支持当前收银台的卡
                     BankCard bk = bks.get(i);
                     if(Global.CARD_TYPE_QUICK_PAY.equals(bk.cardType)){
                    	 if("0".equals(bk.accountType) && !"1".equals(b2c)){
                    		 bks.remove(i);
                    	 }else if("1".equals(bk.accountType) &&!b2b.equals("1")){
                    		 bks.remove(i);
                    	 }else{
                    		 i++;
                    	 }
                     }else{
                    	 i++;
                     }
                 }
    		}
            // Cleared first so that, when no quick-pay card is left, selectedBankCard is null and
            // the label keeps the add-card text.
            selectedBankCard=null;
            if(bks!=null&&bks.size()>0){
            	for(int i=0;i<bks.size();i++){
            		BankCard bk=bks.get(i);
            		if(Global.CARD_TYPE_QUICK_PAY.equals(bk.cardType)){
            			selectedBankCard=bk;
            			cardName=bk.bankName+"(尾号"+bk.tailNo+")";
            			break;//只显示一张支持当前收银台的银行卡
            		}
            	}
            }
            bankCardText.setText(cardName);
		}
    }

    /**
     * Shows the trigger row according to session.noPasswordsEnabled and then decides whether the
     * password row is needed. It uses the same exclusion test as onPayClick, so the screen and the
     * click path agree.
     */
    private void refreshNoPasswordsView(){
    	if(IPOSApplication.session.noPasswordsEnabled){
    		noPasswordsLayout.setVisibility(View.VISIBLE);
    	}else{
    		noPasswordsLayout.setVisibility(View.GONE);
    	}
    	if(Global.NO_PASSWORDS_OPENED.equals(IPOSApplication.session.user.getNoPasswordsStatus() )){
    		noPasswordsProtocolLayout.setVisibility(View.GONE);
        	noPasswordsTipsLayout.setVisibility(View.VISIBLE);
        	// 排除的业务类型或超过免密限额时需要输入密码
        	if(Global.BIZ_TYPE_FUND.equals(IPOSApplication.session.order.getBizType())||Global.BIZ_TYPE_TRANSFER.equals(IPOSApplication.session.order.getBizType())||
        			Global.BIZ_TYPE_COUPON_BUY.equals(IPOSApplication.session.order.getBizType())
        			||Long.valueOf(IPOSApplication.session.order.getAmount())>Long.valueOf( IPOSApplication.session.user.getNoPasswordsLimit())){
        		passwordsTipsText.setText("输入和包支付密码，即可支付");
        		passwordsLayout.setVisibility(View.VISIBLE);
        		changePasswordsText.setVisibility(View.VISIBLE);

        		if(Global.BIZ_TYPE_FUND.equals(IPOSApplication.session.order.getBizType())||Global.BIZ_TYPE_TRANSFER.equals(IPOSApplication.session.order.getBizType())
						||Global.BIZ_TYPE_COUPON_BUY.equals(IPOSApplication.session.order.getBizType())){
                    mianmiTipsText.setText("您已开通了和包小额免密支付功能，但是和聚宝、转账以及电子劵购买业务不能使用免密支付。");
            	}else{
                    mianmiTipsText.setText("您已开通了和包小额免密支付功能，当前订单金额已经超过本月免密支付限额。");
            	}
        	}else{
        		passwordsTipsText.setVisibility(View.GONE);
        		passwordsLayout.setVisibility(View.GONE);
        		changePasswordsText.setVisibility(View.GONE);
        		mianmiTipsText.setText("您已开通了和包小额免密支付功能，可登录和包客户端进行关闭。");
        	}
    	}else{//非小额免密客户
        		// Users without no-password payment always enter the password, and the agreement
        		// row stays hidden until the trigger checkbox is ticked.
        		noPasswordsProtocolLayout.setVisibility(View.GONE);
	    		
    		passwordsLayout.setVisibility(View.VISIBLE);
    		noPasswordsTipsLayout.setVisibility(View.GONE);
    		
    		passwordsTipsText.setText("输入和包支付密码，即可支付");
    		changePasswordsText.setVisibility(View.VISIBLE);
			}
    	}

    /**
     * Users with no-password payment opened skip the password only when the order passes the same
     * type and limit test as refreshNoPasswordsView. Everyone else goes through payWithPasswords,
     * and choosing to open no-password mode additionally requires the agreement box.
     */
    final void onPayClick(){
    	if(Global.NO_PASSWORDS_OPENED.equals(IPOSApplication.session.user.getNoPasswordsStatus() )){
    		if(Global.BIZ_TYPE_FUND.equals(IPOSApplication.session.order.getBizType())||Global.BIZ_TYPE_TRANSFER.equals(IPOSApplication.session.order.getBizType())||
        			Global.BIZ_TYPE_COUPON_BUY.equals(IPOSApplication.session.order.getBizType())
                    //超限验密
        			||Long.valueOf(IPOSApplication.session.order.getAmount())>Long.valueOf( IPOSApplication.session.user.getNoPasswordsLimit())
        			){
                payWithPasswords();
    		}else{
        			payWithShortfall();//当前金额支持免密支付，无需输入密码
    		}
    	}else{
    		if(Global.PAY_MODE_NO_PASSWORDS.equals(payMode)){//选择开通免密后须勾选协议
    			if (noPasswordsAgreeCheck.isChecked()) {
    				noPasswordsAgreed = true;
    				payWithPasswords();
				} else {
					noPasswordsAgreed = false;
					showToast("若需要开通小额免密支付，请先阅读免密支付协议并勾选已阅读选项");
				}
        	}else{
                payWithPasswords();
        	}
    	}
    }
    /**
     * Acts on the split worked out by calcPayAmounts. A shortfall with replenishment allowed opens
     * the add-card screen when no card is selected, or the SMS-code screen for selectedBankCard. A
     * shortfall without replenishment only shows an alert. No shortfall leads to a confirmation
     * dialog that sends a PayOrderRequest.
     */
    private void payWithShortfall() {
        if(replenishAmount > 0){//需要补款
			if(IPOSApplication.session.replenishEnabled){
				if(selectedBankCard==null){//未选择卡
					Intent it = new Intent(PaymentActivity.this,
							KJAddBankCardActivity.class);//进入添加银行卡页面
					PayOrderRequest payOrderReq;
					payOrderReq=new PayOrderRequest();
		            payOrderReq.setAccountPayAmount(accountPayAmount);//账户（部分）支付金额
		            payOrderReq.setCouponPayAmount(couponPayAmount);//电子券（部分）支付金额
		            // The password is taken straight from the field; on the no-password path
		            // onPayClick skips payWithPasswords, so no length check has been made on this
		            // value.
		            payOrderReq.setPassword(passwordEdit.getText().toString());//支付密码
					it.putExtra("moneyNeedtoAdd", replenishAmount);//当前补款金额
					it.putExtra("payOrderReqBean", payOrderReq);
					it.putExtra("fromPage", "CONSTANTS_CAN_RETURN");
					
					// In no-password mode, the account-pay request is saved in
					// session.pendingAccountPayRequest so the screens opened next can submit it.
					if(Global.PAY_MODE_NO_PASSWORDS.equals(payMode)){//开通免密时，保存免密请求供后续页面使用
						AccountPayRequest	req = null;
						req=new AccountPayRequest();
				        req.setPayMode(payMode);
				        req.setAccountNo(IPOSApplication.session.user.getAccountNo());
				        req.setPassword(passwordEdit.getText().toString());
						IPOSApplication.session.pendingAccountPayRequest = req;
					}
					startActivity(it);
					
				}else{//已选卡，短信确认界面
					Intent it = new Intent(PaymentActivity.this,
							KJInputMsgCodeActivity.class);
					PayOrderRequest payOrderReq;
					payOrderReq=new PayOrderRequest();
		            payOrderReq.setAccountPayAmount(accountPayAmount);//账户（部分）支付金额
		            payOrderReq.setAccountPayText(MoneyUtil.toYuan(accountPayAmount));
		            payOrderReq.setCouponPayAmount(couponPayAmount);//电子券（部分）支付金额
		            payOrderReq.setRechargeFlag("0");
		            payOrderReq.setPassword(passwordEdit.getText().toString());//支付密码
		            it.putExtra("recItem", selectedBankCard);//已选择的银行卡信息
					it.putExtra("moneyNeedtoAdd", replenishAmount);//当前补款金额
					it.putExtra("payOrderReqBean", payOrderReq);
					
					if(Global.PAY_MODE_NO_PASSWORDS.equals(payMode)){//开通免密时，保存免密请求供后续页面使用
						AccountPayRequest	req = null;
						req=new AccountPayRequest();
				        req.setPayMode(payMode);//免密标志
				        req.setAccountNo(IPOSApplication.session.user.getAccountNo());
				        req.setPassword(passwordEdit.getText().toString());//支付密码
						IPOSApplication.session.pendingAccountPayRequest = req;
					}
					startActivity(it);
					
				}
			}else{//不能补款,提示金额不足
				showAlert("支付的金额不足，但是当前商家不能使用银行卡补款，请选择电子劵或余额补足支付金额");
			}
		}else{
			// No shortfall remains here, so coupons and balance cover payAmount; the amount is
			// confirmed in a dialog before anything is sent.
			if (IPOSApplication.session.accountEnabled) {
				String shortfallInfo = "本次支付金额" + MoneyUtil.toYuan(payAmount) + "元，您确认支付吗？";

				ConfirmDialog dialog = new ConfirmDialog(PaymentActivity.this, "支付确认", shortfallInfo, new DialogListener() {
					@Override
					public void onOKClick(Object param) {
						PayOrderRequest payOrderReq;
						payOrderReq = new PayOrderRequest();
						payOrderReq.setAccountPayAmount(accountPayAmount);
						payOrderReq.setAccountPayText(MoneyUtil.toYuan(accountPayAmount));
						payOrderReq.setCouponPayAmount(couponPayAmount);
						payOrderReq.setRechargeFlag("0");
						payOrderReq.setPassword(passwordEdit.getText().toString());
						showProgress("请稍候......");
						sendRequest(payOrderReq);
					}
				}, null);
				// Not cancelable, so the user must answer the dialog before going back to the
				// form.
				dialog.setCancelable(false);
				dialog.show();
			}else{
				showAlert("支付的金额不足，但是当前商家不能使用余额进行支付，请选择或添加银行");
			}
		}
    }
    /**
     * Rejects an empty password or one whose length is not exactly 6, with a toast in each case,
     * before the password check request is sent.
     */
    private void payWithPasswords(){
    	String pwd=passwordEdit.getText().toString();
    	if(pwd==null || "".equals(pwd)){
    		showToast("请输入支付密码");
    		return;
    	}
    	if(pwd.length()!=6){
    		showToast("支付密码长度为6位，请重新输入");
    		return;
    	}

        submitPasswordPay(pwd);
    }
    /**
     * Offers the quick-pay cards allowed by the merchant flags at index 5 and 6, plus a final
     * add-card entry. If the flags are empty or too short, only the add-card entry is listed.
     */
    final void showBankCardChooser(){
    	String []  chooseItems;
    	List<BankCard> bankCardList=IPOSApplication.session.user.getBankCards();
    	List<BankCard> cardList=new ArrayList<BankCard>();
    	if(bankCardList!=null&&bankCardList.size()>0){
            int len=bankCardList.size();
           if(!"".endsWith(IPOSApplication.session.merchant.getCardFlags())&&IPOSApplication.session.merchant.getCardFlags().length()>=7){
           String b2c=IPOSApplication.session.merchant.getCardFlags().substring(5, 6);//1表示支持
           String b2b=IPOSApplication.session.merchant.getCardFlags().substring(6, 7);
            for (int i = 0; i < len; i++) {
                BankCard bk = bankCardList.get(i);
                if(Global.CARD_TYPE_QUICK_PAY.equals(bk.cardType)){
                	       if("0".equals(bk.accountType)){
                           	if( b2c.equals("1")){//本次业务支持该银行卡
                                    cardList.add(bk);
                                }
                            }else if("1".equals(bk.accountType)){
                            	if(b2b.equals("1")){//本次业务支持该银行卡
                                    cardList.add(bk);
                                }
                            }
               	 }
            }
           }
		}
        if(cardList!=null&&cardList.size()>0){
            int len=cardList.size();
            // One extra slot is kept at the end for the add-card entry written after the branch;
            // when no card qualifies, the array holds only that entry.
            chooseItems = new String[len+1];
            for (int i = 0; i < len; i++) {
                BankCard bk = cardList.get(i);
                chooseItems[i]=bk.bankName+"(尾号"+bk.tailNo+")";
            }
        }else{
            chooseItems = new String[1];
        }
       
        chooseItems[chooseItems.length-1]="添加银行卡";
        new AlertDialog.Builder(this).setTitle("请选择银行")
            .setItems(chooseItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The last item is always the add-card entry; choosing it clears
                    // selectedBankCard so payWithShortfall opens the add-card screen.
                    if (which == chooseItems.length - 1) {//添加银行卡
                        selectedBankCard = null;
                        bankCardText.setText(chooseItems[which]);
                        return;
                    }
                    // Maps the chosen label back to a card by matching the bank name and tail
                    // number over the full card list; if two cards share that text, the first one
                    // found is selected.
                    for (BankCard bk : bankCardList) {
                        if (chooseItems[which].equals(bk.bankName + "(尾号" + bk.tailNo + ")")) {
                            selectedBankCard = bk;
                            bankCardText.setText(chooseItems[which]);
                            break;
                        }
                    }
                }
            }).show();
    }
    final void openNoPasswordsProtocol(){
    	startActivity(new Intent(this, NoPasswordsProtocolActivity.class));
    }
    /**
     * Asks how the payment password can be reset. A successful reply with reset mode "Y" opens
     * ResetPasswordsActivity, while "N" or "M" opens ResetPwdConditionActivity with the condition
     * flags.
     */
    final void queryResetPasswords(){
    	showProgress("正在查询重置方式，请稍后...");
        CheckPasswordRequest req=new CheckPasswordRequest();
        req.setMobileNo(IPOSApplication.session.mobileNo);
        sendRequest(req);
    }
	/**
	 * Finishes this activity after starting PaybackActivity, so Back does not return to a
	 * completed payment; the callback URL comes from payResult.
	 */
	private void gotoPaybackResult(){
        Intent intent = new Intent(this,PaybackActivity.class);
        intent.putExtra("payMethod", "999");
    	intent.putExtra("payBackResult", "1");
        intent.putExtra("callbackUrl",payResult.getCallbackUrl());
        startActivity(intent);
        PaymentActivity.this.finish();
    }
    /**
     * Opens the coupon chooser for a result; onActivityResult recalculates the split when it
     * returns result code 1.
     */
    final void gotoPaymentChoose(){
    	Intent intent=new Intent(this,PaymentChooseActivity.class);
      	intent.putExtra(Global.EXTRA_CHOOSE_FROM,Global.CHOOSE_FROM_PAYMENT);
		startActivityForResult(intent, Global.REQUEST_CODE_PAYMENT);
    }




	/**
	 * Ids are resolved by resource name through ResourceUtil on every click. The coupon row
	 * returns early; the other ids are tested one after another, and a view matches at most one of
	 * them.
	 */
	private View.OnClickListener clickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutCoupon")) {
				gotoPaymentChoose();
				return;
			}
			if (v.getId() == ResourceUtil.getResourceId(getApplication(), "id", "textViewChangePasswords")) {
				queryResetPasswords();
			}
            if (v.getId() == ResourceUtil.getResourceId(getApplication(), "id", "btn_confrim_reg")) {//确认支付按钮
            	onPayClick();
            }
            if (v.getId() == ResourceUtil.getResourceId(getApplication(), "id", "buttonProtocol")) {
            	openNoPasswordsProtocol();
            }
            if (v.getId() == ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutBank")) {//点击银行卡部分
            	showBankCardChooser();
            }

		}
	};
    private CompoundButton.OnCheckedChangeListener checkedListener=new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Switching the trigger sets payMode and always clears the agreement box, so the user
			// has to tick it again after each switch.
			if(buttonView.getId()==ResourceUtil.getResourceId(getApplication(),"id","checkBoxNoPasswordsTrigger")){//免密按钮
				if(isChecked){
					payMode=Global.PAY_MODE_NO_PASSWORDS;
					noPasswordsProtocolLayout.setVisibility(View.VISIBLE);
					noPasswordsAgreeCheck.setChecked(false);
				}else{
					payMode=Global.PAY_MODE_NORMAL;//非免密标志
					noPasswordsProtocolLayout.setVisibility(View.GONE);
					noPasswordsAgreeCheck.setChecked(false);
				}
			}
			else if(buttonView.getId()==ResourceUtil.getResourceId(getApplication(),"id","checkBoxAccountPay")){//用账户余额按钮
                Global.log("jdoe checkbox ischecked:"+isChecked);
                useAccountPay = isChecked;// 账户支付标志
                calcPayAmounts();
                refreshPayView();
            }
		}
	};

	/**
	 * Layout and view ids are looked up by name through ResourceUtil; initPayData and the refresh
	 * methods rely on these fields being set first.
	 */
	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResourceId(getApplication(),"layout","activity_paymethod"));
		orderNoText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(),"id","textViewOrderNo"));
		payAmountText=(TextView) findViewById(ResourceUtil.getResourceId(getApplication(),"id","textViewPayAmt"));
		shopNameText=(TextView) findViewById(ResourceUtil.getResourceId(getApplication(),"id","paymethod_shopName"));

        accountInfoLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_Account_info"));
        accountMobileText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_Account_mobile"));

		couponLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutCoupon"));
		couponPayText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "textViewCouponPayAmt"));
        couponTotalText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "textViewCouponTotalAmt"));

		accountLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutAccount"));
        accountBalanceText = (TextView)findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_Account_balance"));
        accountBalancePayText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_Account_balancePay"));
        accountPayCheck = (CheckBox) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "checkBoxAccountPay"));

		replenishmentLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "linearLayoutReplenishment"));
		replenishmentText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_Account_replenishment"));

        bankLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutBank"));
        bankCardText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_bankCard"));

        passwordsTipsText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "textViewPasswordsTips"));
        passwordsLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutPayPasswords"));
        passwordEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_passWord"));
        passwordErrorText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_text"));
        noPasswordsLayout = (RelativeLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "relativeLayoutUserNp"));
        noPasswordsTriggerCheck = (CheckBox) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "checkBoxNoPasswordsTrigger"));
        noPasswordsProtocolLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_mianmi_protocol"));
        noPasswordsAgreeCheck = (CheckBox) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_mianmi_check"));
        noPasswordsTipsLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "paymethod_mianmi_tips"));
        protocolButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "buttonProtocol"));
        mianmiTipsText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "textViewMianmiTips"));
        changePasswordsText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(),"id","textViewChangePasswords"));
        confirmButton=(Button)findViewById(ResourceUtil.getResourceId(getApplication(),"id","btn_confrim_reg"));

	}

	/**
	 * Runs the UI step for each action id posted by handleResponse, and then always passes the
	 * message on to BaseActivity.handleMessage.
	 */
	@Override
	public void handleMessage(int what, Object[] params) {
		if(what==ACTION_PAY_SUCCESS){
			gotoPaybackResult();
		}else if(what==ACTION_PAY_BACK){
			gotoPaybackResult();
			
		}else if(what==ACTION_SHOW_ERROR){
			showErrorDialog((String)params[0]);
			
		}else if(what==ACTION_RESET_PASSWORDS){
			Intent intent=new Intent(PaymentActivity.this,ResetPasswordsActivity.class);
	        intent.putExtra(Global.EXTRA_RESET_PWD_TYPE, Global.RESET_PWD_TYPE_PAY);
	        intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMPAYPAGE");
	        startActivity(intent);
        }else if(what==ACTION_RESET_PWD_CONDITION){
            ResetPwdConditionBean resp=(ResetPwdConditionBean) params[0];
            Intent intent=new Intent(PaymentActivity.this,ResetPwdConditionActivity.class);
            intent.putExtra(Global.EXTRA_ID_CARD_FLAG, resp.getIdCardFlag());
            intent.putExtra(Global.EXTRA_REAL_NAME_FLAG, resp.getRealNameFlag());
            intent.putExtra(Global.EXTRA_BANK_CARD_FLAG, resp.getBankCardFlag());
            intent.putExtra(Global.EXTRA_MOBILE_FLAG, resp.getMobileFlag());
            intent.putExtra(Global.EXTRA_QUESTION_FLAG, resp.getQuestionFlag());
            startActivity(intent);
        }else if(what==ACTION_RETRY_PAY){
        	payWithShortfall();

        }else if(what==ACTION_PASSWORD_LOCKED){
        	// A locked password clears the field and hides the inline error, then explains the
        	// lock in a dialog.
        	passwordEdit.setText("");
        	passwordErrorText.setVisibility(View.GONE);
        	ConfirmDialog2 dialog2=new ConfirmDialog2(
            		this,
            		getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_tips")),
            		getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_request_passwordClock")),
            		new DialogListener() {
                		@Override
                		public void onOKClick(Object param) {
                			
                		}
            		}
            		);
        	dialog2.show();
        }else if(what==ACTION_PASSWORD_WRONG){
        	passwordEdit.setText("");
        	passwordErrorText.setVisibility(View.VISIBLE);
            // After a wrong password the field is emptied and the error text is shown, and the
            // soft keyboard is hidden when the input method is active, using the focused view's
            // window token.
            boolean flag = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
            passwordErrorText.setText(getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_request_passwordError")));
            if(flag){
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
		}

		super.handleMessage(what, params);
	}

	/**
	 * Hides the progress indicator for every reply before routing it by transaction code. The
	 * first two branches return true directly, while the others fall through to
	 * BaseActivity.handleResponse.
	 */
	@Override
	public boolean handleResponse(BaseResponse resp) {
		hideProgress();
		
		if("801240".equals(resp.getTransCode())){
			if(resp.isSuccess()){
				sendMessage(ACTION_PAY_BACK, null);
			}else{
				if(resp.getMessage()!=null&&!"".equals(resp.getMessage())){
					showAlert(resp.getMessage());
				}else{
					showAlert(getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_request_error_unknow")));
				}
			}
			return true;
			
		}else if("801202".equals(resp.getTransCode())){//输入密码付款
			if(resp.isSuccess()){
				sendMessage(ACTION_RETRY_PAY, null);
			}else{
				if(resp.getMessage()!=null&&!"".equals(resp.getMessage())){
                    if ("URM20050".equals(resp.getErrorCode())) {
                    	sendMessage(ACTION_PASSWORD_LOCKED, new Object[] { resp.getMessage() });
                    } else if ("URM20051".equals(resp.getErrorCode())) {
                    	sendMessage(ACTION_PASSWORD_WRONG, new Object[] { resp.getMessage() });
                    } else {
                    	showToast(resp.getMessage());
                    }
				}else{
					showAlert(getResources().getString(ResourceUtil.getResourceId(getApplication(),"string","common_request_error_unknow")));
				}
			}
			return true;
			
		}else if("801500".equals(resp.getTransCode())||"801508".equals(resp.getTransCode())||
				"801506".equals(resp.getTransCode())||
				"801504".equals(resp.getTransCode())||"801514".equals(resp.getTransCode())){
			if(resp.isSuccess()){
				payResult=(PayResult) resp;
				// When the user agreed to open no-password payment, the account-pay request goes
				// out before the result page is shown.
				if (noPasswordsAgreed) {//同意开通免密后再提交免密请求
					submitAccountPay(passwordEdit.getText().toString());
				} else {
					sendMessage(ACTION_PAY_SUCCESS, null);
				}
			}else if(StringUtil.isNotEmpty(resp.getMessage())){
				sendMessage(ACTION_SHOW_ERROR, new Object[]{resp.getMessage()});
			}
			
		}else if("801204".equals(resp.getTransCode())){
			if(resp.isSuccess()){
                ResetPwdConditionBean ret=(ResetPwdConditionBean) resp;
                // Reset modes other than "Y", "N" and "M" trigger no action after a successful
                // reply.
                if(ret.getResetMode().equals("Y")){
                	sendMessage(ACTION_RESET_PASSWORDS, new Object[] { ret });
                }else if(ret.getResetMode().equals("N") || ret.getResetMode().equals("M")){
                	sendMessage(ACTION_RESET_PWD_CONDITION, new Object[]{ret});
                }
			}else{
				if(StringUtil.isNotEmpty(resp.getMessage())){
					sendMessage(ACTION_SHOW_ERROR, new Object[]{resp.getMessage()});
				}
			}
			
		}
        return super.handleResponse(resp);
    }

	/**
	 * Clicks all go through clickListener, and both checkboxes share checkedListener, which tells
	 * them apart by id.
	 */
	@Override
	protected void bindListeners() {
		couponLayout.setOnClickListener(clickListener);
		protocolButton.setOnClickListener(clickListener);
		changePasswordsText.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		bankLayout.setOnClickListener(clickListener);
		accountPayCheck.setOnCheckedChangeListener(checkedListener);
		noPasswordsTriggerCheck.setOnCheckedChangeListener(checkedListener);
	}

	/**
	 * The extras must carry Global.EXTRA_PAY_TYPE. Bank-card mode forces session.replenishEnabled
	 * on so the bank row can show. The calls that follow must keep their order: flags, then split,
	 * then views.
	 */
	@Override
	protected void initData() {
		changePasswordsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		payType = getIntent().getExtras().getString(Global.EXTRA_PAY_TYPE);
		if(Global.PAY_TYPE_BANK_CARD.equals(payType)){
			IPOSApplication.session.replenishEnabled=true;
		}
		initPayData();
		calcPayAmounts();
		refreshPayView();
		refreshBankCardSelection();
		refreshNoPasswordsView();
	}

    /**
     * Result code 1 from the coupon chooser turns balance use and coupons back on and redraws the
     * split; other codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Global.REQUEST_CODE_PAYMENT) {

            if (resultCode == 1) {
                useAccountPay = true;
                canUseAccount = true;
                calcPayAmounts();
                refreshPayView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
	/**
	 * Back is consumed and asks for confirmation first; the activity finishes only if the user
	 * confirms.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			new ConfirmDialog(PaymentActivity.this, "提示", "确认放弃支付，并退出?",new DialogListener() {
				@Override
				public void onOKClick(Object param) {
					PaymentActivity.this.finish();
				}
			}, null).show();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Clears the password each time the screen comes back to the front, for example after
	 * returning from the bank-card or SMS-code screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		passwordEdit.setText("");
	}

}
