/*
 * Keeps the whole payment session in one static Store and provides the routines that fill and read
 * it. EnterIposs.startIpossMethod replaces STORE_BEAN with a fresh Store holding the order type
 * and session. loginSuccessVaribleAssignmentsMethod must run next, because it writes into that
 * orderBean; it copies the login reply in: public key, session, order fields, which pay methods
 * are allowed, ticket limits, balance and bound bank cards. The ticket helpers then build and
 * change TicketListSelected from the sorted TicketList within ticketCanUse and ticketCanUseCount,
 * and both encrypt methods use the key set at login. Nothing here is synchronized.
 */
package com.brinofen.ipos2;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.beans.req.StartNoPasswordsPayReq;
import com.brinofen.ipos2.beans.resp.InitRespbean;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.beans.resp.YLBankBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.brinofen.cmpay.api.BrinofenRSA;

public class IPOSApplication extends Application {

	/**
	 * Starts as an empty Store whose orderBean is null; each startIpossMethod call swaps in a new
	 * one.
	 */
	public static Store STORE_BEAN = new Store();

	/**
	 * Final and set here, so it is never null, and the null test in encyptLoginPwd only matters
	 * for PUBILC_KEY.
	 */
	public static final BrinofenRSA BRINOFEN_RSA = new BrinofenRSA();

	public String versionName;

	@Override
	public void onCreate() {
		// If the package lookup fails, the exception is printed and versionName stays null.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static String getSerlno() {
		// SERLNO goes up by one on each call, but the returned serial is the current time in
		// milliseconds as a decimal string.
		IPOSApplication.STORE_BEAN.SERLNO++;
		return String.valueOf(System.currentTimeMillis());
	}
	
	/**
	 * 自动给出可选择使用电子券
	 */
	public static int autoSelectTickes(){
		// Rebuilds TicketListSelected from scratch on each call, so choices made through
		// setTicketSelected are dropped. A null TicketList returns 0 and leaves the selection
		// empty.
		int totalMoney=0;
		IPOSApplication.STORE_BEAN.TicketListSelected=new ArrayList<Tickets>();
		if(IPOSApplication.STORE_BEAN.TicketList!=null){
			
			// Needs loginRespBean, so this only works after login. With sHFlag the whole sorted
			// list is picked, and moneyInTickets is returned cast to int, without the ticketCanUse
			// cap that getSelctedTicketsMoney applies.
			if(STORE_BEAN.loginRespBean.issHFlag()){
				// A copy, so that setTicketSelected leaves TicketList as it is.
				IPOSApplication.STORE_BEAN.TicketListSelected=new ArrayList<Tickets>(IPOSApplication.STORE_BEAN.TicketList);
				totalMoney=(int) STORE_BEAN.moneyInTickets;
			}else{
				Iterator<Tickets> iterator = IPOSApplication.STORE_BEAN.TicketList.iterator();
				int count = 0;
				// With the default ticketCanUseCount of -1 nothing is selected, and at most
				// ticketCanUseCount tickets are. The last ticket is added whole, so the total can
				// pass ticketCanUse: a limit of 50 with tickets 30 and 30 gives 60.
				while (totalMoney < IPOSApplication.STORE_BEAN.ticketCanUse && count < IPOSApplication.STORE_BEAN.ticketCanUseCount && iterator.hasNext()) {
					Tickets item=iterator.next();
					totalMoney = totalMoney + item.getMoney();
					IPOSApplication.STORE_BEAN.TicketListSelected.add(item);
					count++;
				}
			}
		}
		return totalMoney;
	}
	
	/**
	 * Keeps TicketListSelected free of duplicates, matching by Tickets.equals through contains and
	 * remove; a null item does nothing. TicketListSelected must already exist, as it does after
	 * autoSelectTickes, because an add to a null list would throw.
	 */
	public static void setTicketSelected(Tickets item, boolean isSelected) {
		if(item != null) {
			if(isSelected) {
				if(!isTicketSelected(item)) {
					IPOSApplication.STORE_BEAN.TicketListSelected.add(item);
				}
			} else {
				if(isTicketSelected(item)) {
					IPOSApplication.STORE_BEAN.TicketListSelected.remove(item);
				}
			}
		}
	}
	
	public static boolean isTicketSelected(Tickets item) {
		// Reports false whenever TicketList is null, even if TicketListSelected still holds
		// tickets.
		return (IPOSApplication.STORE_BEAN.TicketList != null && IPOSApplication.STORE_BEAN.TicketListSelected != null && item != null) ? IPOSApplication.STORE_BEAN.TicketListSelected.contains(item) : false;
	}
	
	public static ArrayList<Tickets> getTicketList() {
		return IPOSApplication.STORE_BEAN.TicketList;
	}
	
	/**
	 * 获取当前选择的电子券的面额
	 */
	public static long getSelctedTicketsMoney(){
		// Sums the face values of the selected tickets and caps the sum at ticketCanUse; with no
		// selection list it returns 0.
		if(IPOSApplication.STORE_BEAN.TicketListSelected!=null){
			int money=0;
			int count=IPOSApplication.STORE_BEAN.TicketListSelected.size();
			for(int i=0;i<count;i++){
				Tickets ticket=IPOSApplication.STORE_BEAN.TicketListSelected.get(i);
				money=money+ticket.getMoney();
			}

			// Following the example at autoSelectTickes, tickets of 30 and 30 sum to 60, and with
			// a ticketCanUse of 50 this returns 50.
			return money>IPOSApplication.STORE_BEAN.ticketCanUse?IPOSApplication.STORE_BEAN.ticketCanUse:money;
		}else{
			return 0;
		}
		
	}
	
	/**
	 * Stores the caller's list reference itself, so the sort below reorders the caller's list too.
	 */
	public static void setTicketList(ArrayList<Tickets> list) {
		IPOSApplication.STORE_BEAN.TicketList = list;

		IPOSApplication.STORE_BEAN.moneyInTickets = 0;

		if(IPOSApplication.STORE_BEAN.TicketList != null) {
			// moneyInTickets is rebuilt as the sum of every ticket's money;
			// loginSuccessVaribleAssignmentsMethod reads it right after this to bound
			// ticketCanUse.
			for(int i = 0; i < IPOSApplication.STORE_BEAN.TicketList.size(); i++) {
				Tickets tickets = IPOSApplication.STORE_BEAN.TicketList.get(i);
				IPOSApplication.STORE_BEAN.moneyInTickets += tickets.getMoney();
			}
			// Because of this sort, the greedy pick in autoSelectTickes takes tickets in
			// TicketsComparator order.
			Collections.sort(IPOSApplication.STORE_BEAN.TicketList, new TicketsComparator());
		} else {
			IPOSApplication.STORE_BEAN.moneyInTickets = 0;
		}
	}
	
	public static ArrayList<Tickets> getTicketListSelected() {
		  return IPOSApplication.STORE_BEAN.TicketListSelected;
	}
	
	/**
	 * 按剩余天数排序，天数相同时按面额排序
	 */
	private static class TicketsComparator implements Comparator<Tickets> {
		/**
		 * Orders by getLastDays ascending, then by getMoney ascending: (3 days, 20) against (3
		 * days, 50) gives 20 − 50 = −30, so the 20 ticket comes first. A null on either side
		 * compares as equal.
		 */
		@Override
		public int compare(Tickets lhs, Tickets rhs) {
			int i = 0;
			if(lhs != null && rhs != null) {
				try {
					i = lhs.getLastDays() - rhs.getLastDays();
					if(i == 0)
						i = lhs.getMoney() - rhs.getMoney();
				} catch (Exception e) {
					Global.error(e);
				}
			}
			return i;
		}
	}
	
	public static void initSuccessVariableAssignmentsMethod(InitRespbean bean){
		
	}
	public static void loginSuccessVaribleAssignmentsMethod(LoginRespBean bean){
		// Sets the fixed key that both encrypt methods use; until this runs, PUBILC_KEY is null
		// and encyptLoginPwd returns null.
		IPOSApplication.STORE_BEAN.PUBILC_KEY = "30818902818100ACCD90667A78B74B955EB0F0A5D7A63D5A6CA5794D189CF26C3A537CB192E48F95A287C33A776DBFC2893113AC6502FAC6DE9FCB5855F4EDB459F50CB8E7C4C8BEB72DC06E49C8102647E1637D66179BEA57F3B8277A8450F4C239F142A816D7CCBE5A7FE29EDC8E5E5E7B88E31BA7ADF72C9693F36C0E8D185640036B8CA4030203010001";
		IPOSApplication.STORE_BEAN.loginRespBean = bean;
		IPOSApplication.STORE_BEAN.SESSION_ID = bean.getSessionId();
		// Writes into the orderBean created by EnterIposs.startIpossMethod; on the initial Store,
		// whose orderBean is null, this throws.
		IPOSApplication.STORE_BEAN.orderBean.setCmpayOrderId(bean.getOrdNo());
		IPOSApplication.STORE_BEAN.orderBean.setTxnAmt(bean.getOrdAmt());
		IPOSApplication.STORE_BEAN.orderBean.setOrderDate(bean.getOrdDt());
		//登陆获取商城名字展示
		IPOSApplication.STORE_BEAN.orderBean.setMerName(bean.getUsrCnm());
		// Only the exact string "1" marks the user as verified; null or any other value clears
		// isAuthentication.
		if(bean.getIsBind() != null && bean.getIsBind().equals("1")) {
			IPOSApplication.STORE_BEAN.isAuthentication = true;
		} else {
			IPOSApplication.STORE_BEAN.isAuthentication = false;
		}
		//判断零钱e币及银行卡是否可用
		if(STORE_BEAN.loginRespBean==null||STORE_BEAN.loginRespBean.getPayWay()==null||"".equals(STORE_BEAN.loginRespBean.getPayWay())){
			//默认都是可用的
			IPOSApplication.STORE_BEAN.canUseAccountPayFlag = true;
			// With no payWay, tickets are allowed only for MERC, CMPAY and JTWT orders, and bank
			// cards only for the eight order types in the next test.
			if(Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_CMPAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_JTWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
				IPOSApplication.STORE_BEAN.canUseTicketPayFlag = true;
			}else{
				IPOSApplication.STORE_BEAN.canUseTicketPayFlag = false;
			}
			if(Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_CMPAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_BILL.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_JTWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
				IPOSApplication.STORE_BEAN.canUsebankPayFlag = true;
			}else{
				IPOSApplication.STORE_BEAN.canUsebankPayFlag = false;
			}
		}else{
		// payWay is read by position and must be at least seven characters long, or the substring
		// calls throw. A first character of "0" turns off account and ticket payment; any other
		// value, as in "1000000", keeps account payment on and decides tickets by order type.
		if("0".equals(STORE_BEAN.loginRespBean.getPayWay().substring(0, 1))){
			//账户支付不可用
			IPOSApplication.STORE_BEAN.canUseAccountPayFlag = false;
			IPOSApplication.STORE_BEAN.canUseTicketPayFlag = false;
		}else{
			IPOSApplication.STORE_BEAN.canUseAccountPayFlag = true;
			if(Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_CMPAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_JTWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
				IPOSApplication.STORE_BEAN.canUseTicketPayFlag = true;
			}else{
				IPOSApplication.STORE_BEAN.canUseTicketPayFlag = false;
			}
		}
		// The characters at indexes 5 and 6 control bank cards: "1000000" has "00" there and turns
		// bank payment off, while "1000010" leaves the choice to the order-type test below. That
		// test also admits SWT, unlike the list used when payWay is empty.
		if("00".equals(STORE_BEAN.loginRespBean.getPayWay().substring(5, 7))){
			IPOSApplication.STORE_BEAN.canUsebankPayFlag = false;
		}else{
			if(Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_CMPAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_BILL.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())||
					Global.CONSTANTS_ORDERTYPE_JTWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())){
				IPOSApplication.STORE_BEAN.canUsebankPayFlag = true;
			}else{
				IPOSApplication.STORE_BEAN.canUsebankPayFlag = false;
			}
		}
	}
 	// Must run after the flags and before the limits below, because those limits read the
 	// moneyInTickets it computes.
 	setTicketList(bean.getTicketList());
		//以订单初始化后台设置的电子券是否可用
		 if(STORE_BEAN.canUseTicketPayFlag) {
		 // A couponsFlag whose first character is anything but "1" turns tickets off; a null or
		 // empty flag leaves them on.
		 if(bean.getCouponsFlag() != null && bean.getCouponsFlag().length() >= 1 && !"1".equals(bean.getCouponsFlag().substring(0, 1))) {
				IPOSApplication.STORE_BEAN.canUseTicketPayFlag = false;
		} else if(STORE_BEAN.loginRespBean.issHFlag()){
			// All tickets may be used, up to the smaller of their total value and the order
			// amount; a reply with no ticket list has none. txnAmt must parse as a long.
			IPOSApplication.STORE_BEAN.ticketCanUseCount = bean.getTicketList() == null ? 0 : bean.getTicketList().size();
    		IPOSApplication.STORE_BEAN.ticketCanUse=IPOSApplication.STORE_BEAN.moneyInTickets;
    		long orderAmount = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
    		if(IPOSApplication.STORE_BEAN.ticketCanUse > orderAmount) {
    			IPOSApplication.STORE_BEAN.ticketCanUse = orderAmount;	
    		}
		}else{
			// A blank or unparsable bonCountLimit leaves ticketCanUseCount as it was, which is -1
			// on a fresh Store.
			if(StreamsUtils.isStrNotBlank(bean.getBonCountLimit())){
    			try{
    				IPOSApplication.STORE_BEAN.ticketCanUseCount=Integer.parseInt(bean.getBonCountLimit());
    			}catch(Exception e){
    				e.printStackTrace();
    				Global.error("Exception: 初始化电子券使用个数失败,异常为:", e);
    			}
    		}
    		//以订单初始化该订单可用的最大金额
    		if(StreamsUtils.isStrNotBlank(bean.getUseOrderRat())){
    			try{
    				// useOrderRat is a percentage of the order amount: "30" with a txnAmt of
    				// "1000" gives 0.01 × 30 × 1000 = 300, rounded to a long. If either string
    				// fails to parse, control goes to the catch.
    				double longTemp = 0.01 * Long.parseLong(bean.getUseOrderRat());
    				double longTemp2 = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) * longTemp;
    				IPOSApplication.STORE_BEAN.ticketCanUse=Math.round(longTemp2);
    			}catch(Exception e){
    				e.printStackTrace();
    				Global.error("Exception: 初始化电子券使用总额失败，异常为:", e);
    				// This fallback takes the smaller of moneyInTickets and the order amount.
    				if(IPOSApplication.STORE_BEAN.moneyInTickets<=Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()))
    	    			IPOSApplication.STORE_BEAN.ticketCanUse = IPOSApplication.STORE_BEAN.moneyInTickets;
    	    		else
    	    			IPOSApplication.STORE_BEAN.ticketCanUse = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
    			}
    		}else{
    			if(IPOSApplication.STORE_BEAN.moneyInTickets<=Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()))
    				IPOSApplication.STORE_BEAN.ticketCanUse = IPOSApplication.STORE_BEAN.moneyInTickets;
        		else
        			IPOSApplication.STORE_BEAN.ticketCanUse = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
    			
    				Global.debug("初始化可用電子券（比率为空时）="+IPOSApplication.STORE_BEAN.ticketCanUse);
    		}
    		
    		// However it was set, the limit never exceeds the tickets held: the 300 above becomes
    		// 200 when moneyInTickets is 200.
    		if(IPOSApplication.STORE_BEAN.ticketCanUse>IPOSApplication.STORE_BEAN.moneyInTickets){
    			IPOSApplication.STORE_BEAN.ticketCanUse=IPOSApplication.STORE_BEAN.moneyInTickets;
    		} 
			}
		 }else {
		 	// With tickets off, the ticket total and both limits read as zero.
		 	IPOSApplication.STORE_BEAN.moneyInTickets = 0;
		 	IPOSApplication.STORE_BEAN.ticketCanUseCount=0;
			IPOSApplication.STORE_BEAN.ticketCanUse=0; 
    	}
    		
		try {
			// HEJUBAO, PAY and PAYBANK orders take the balance from getStlBal and all other orders
			// from getDrwTolBal. A null or non-numeric value is printed, and moneyInAccount keeps
			// its previous value, which is 0 on a fresh Store.
			if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) || 
					Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) ||
					Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
				IPOSApplication.STORE_BEAN.moneyInAccount = Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean.getStlBal());
			} else {
				IPOSApplication.STORE_BEAN.moneyInAccount = Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean.getDrwTolBal());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Each card in the reply becomes a KJRecItem marked as bound and is appended to
		// loginRespBean.getKtRecItems(), after whatever that list already holds.
		if(bean.getYLCBankBeans()!=null && bean.getYLCBankBeans().size()>0){
			for(YLBankBean item : bean.getYLCBankBeans()) {
				KJRecItem tmp = new KJRecItem();
				tmp.BANKNAME = item.getCAPCORGNM();
				String temp = item.getCAPCRDNO();
				// Keeps the last four characters of the card number, so a number ending in 5678
				// gives 5678; the full number goes into BNKAGRCD and CAPCRDNO.
				tmp.BNKNOLAST = temp.substring(temp.length()-4,temp.length());
				tmp.CRDTYPE = item.getCRDACTYP();
				tmp.BNKAGRCD = item.getCAPCRDNO();
				tmp.BNKNO = item.getBNKNO();
				
				tmp.setCAPCORG(item.getBNKNO());
				tmp.setCAPCRDNO(item.getCAPCRDNO());
				tmp.setBNKMBLNO(item.getBNKMBLNO());
				tmp.setUSRNM(item.getUSRNM());
				tmp.setBNKIDNO(item.getBNKIDNO());
				tmp.setBankPayType("1");
				tmp.setBINDFLAG(Global.CONSTANTS_BANKBANDFLAG_BANDED);
				tmp.setMCAKTFLAG(Global.CONSTANTS_BANKCARD_YKT);
				tmp.setCRDTYPE(item.getCRDACTYP());
				STORE_BEAN.loginRespBean.getKtRecItems().add(tmp);
				
			}
		}
	}
	
	/**
	 * Returns null until loginSuccessVaribleAssignmentsMethod has set the key; after that, the
	 * result comes from BrinofenRSA.encryptLoginPwd.
	 */
	public static String encyptLoginPwd(String password){
		if(IPOSApplication.BRINOFEN_RSA != null && IPOSApplication.STORE_BEAN.PUBILC_KEY != null ) {
			return IPOSApplication.BRINOFEN_RSA.encryptLoginPwd(password, IPOSApplication.STORE_BEAN.PUBILC_KEY);
		} else
			return null;
	}
	

	/**
	 * Has no key check of its own and passes PUBILC_KEY as it stands, so it belongs after login
	 * like encyptLoginPwd.
	 */
	public static String[] encryptPayPwd(String password){
		return IPOSApplication.BRINOFEN_RSA.encryptPayPwd(password, IPOSApplication.STORE_BEAN.PUBILC_KEY);
	}
	
	/** 
	 * 说明：全局支付数据
	 */
	public static class Store implements Serializable {
		private static final long serialVersionUID = 1L;
		public String ICCIDMobilePhone;
		public String MobilePhone;//保存手机号
		public String authenticationPhone;   	 
		public LoginRespBean loginRespBean;
		public StartNoPasswordsPayReq startNoPassrodsReqBean;
		public OrderBean orderBean;
		public long moneyInHeJuBao = 0;
		/**
		 * Filled from getStlBal or getDrwTolBal by loginSuccessVaribleAssignmentsMethod, depending
		 * on the order type.
		 */
		public long moneyInAccount = 0;
		/**
		 * Total face value of TicketList, kept by setTicketList and set to zero when ticket
		 * payment is off.
		 */
		public long moneyInTickets = 0;
		/**
		 * MAC, IMSI and IMEI come from EnterIposs at the start of each payment and stay empty if
		 * its device lookup found nothing.
		 */
		public String MAC = "", IMSI = "", IMEI = "", SYSDate, VERSION, UPDATE_URL;
		public String PUBILC_KEY = null; 
		public String SESSION_ID = null;
		
		
		public boolean canUseAccountPayFlag ;//是否用零钱支付
		public boolean canUseTicketPayFlag;//是否可用电子券支付
		public boolean canUsebankPayFlag;//是否可用银行卡支付
		public int SERLNO = 7799;
		public boolean isCanGateWayPay = false;//是否可用网关支付
		public boolean isAuthentication = true;//是否实名认证
		public long ticketCanUse = 0;//可用电子券金额
		public int ticketCanUseCount = -1;//可用电子券个数
		public PayResultCallback payResultCall;//支付结果回调函数
		ArrayList<Tickets> TicketList;
		/**
		 * Built by autoSelectTickes, changed one ticket at a time by setTicketSelected, and
		 * totalled by getSelctedTicketsMoney.
		 */
		ArrayList<Tickets> TicketListSelected;
		public long moneyNeedToAdd=0;
		public boolean INTENT_GOTOMINI_FORCHOOSEPAYMENT=false;

		//云闪付 开关的控制
		public boolean supportWCYMForDebit = false;
		public boolean supportWCYMForCredit = false;
		public boolean supportKJForDebit = false;
		public boolean supportKJForCredit = false;
		public boolean useTicket = false;//是否选择了电子券
		
		public boolean checkPwd = false;//验证是安全输入控件输入的密码
		public String smsType;
		
	}
	
}
