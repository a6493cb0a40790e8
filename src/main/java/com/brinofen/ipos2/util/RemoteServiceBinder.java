/*
 * The AIDL stub a client reaches through RemoteService to register a callback, start a payment or
 * run an SSO query. Every method works on the owning service's fields and the shared
 * IPOSApplication.STORE_BEAN, so all calls share one current order. IPay parses and validates the
 * order, then picks one of three paths by which identifier the order carries. After that it blocks
 * until RemoteService.payResult releases it.
 */
package com.brinofen.ipos2.util;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.CreateOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryOrderReqBean;
import com.brinofen.ipos2.sys.ProcessManager;

class RemoteServiceBinder extends IRemoteService.Stub {
	final RemoteService service;
	RemoteServiceBinder(RemoteService remote){
		super();
		this.service = remote;
	}
	
	@Override
	public void registerCallback(IRemoteServiceCallback cb) {

		// A null callback is not added to the list but still overwrites iRemote, so the latest
		// call decides which client wakeActivityByInvoked reaches.
		if (cb != null)
			service.mCallbacks.register(cb);
		service.iRemote = cb;
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback cb) {

		if (cb != null)
			service.mCallbacks.unregister(cb);
		// iRemote is cleared for whatever callback is passed, even one that is not the current
		// iRemote.
		service.iRemote = null;
	}

	/**
	 * 解析客户端传入的订单，校验后唤起支付界面或提交下单请求
	 */
	@Override
	public String IPay(String orderdata, String extParams) {

		// 先获取MAC地址
		service.getWifiMacAddress();
		// The parsed bean is also published as STORE_BEAN.orderBean, so both names refer to one
		// object and the setters below write onto that same object.
		service.orderBean = new OrderDataFromClientUtils().parserOrderBean(orderdata);
		IPOSApplication.STORE_BEAN.orderBean = service.orderBean;
		// payResultCall points at the service, so a later payResult through it ends waitPayResult;
		// payEnded is reset so the wait below blocks for this payment.
		IPOSApplication.STORE_BEAN.payResultCall = service;
		service.payEnded = false;
		Global.debug("订单=" + IPOSApplication.STORE_BEAN.orderBean);
		// Any answer other than "ok" is a validation message, returned at once as code 6001
		// without waiting.
		String str = ValidateUtil.checkOrderBean(service.orderBean);
		if (!"ok".equals(str)) {
			ResultManager.getInstance().setResult(new ResultBean("6001", str));
			return ResultManager.getInstance().getResult();
		}
		if (service.orderBean != null) {
			// An order that already has a payment order id skips order creation. A recognized type
			// is kept, any other type becomes MERC, and FlashActivity is launched directly.
			if (service.orderBean.getCmpayOrderId() != null) {
				if (Global.CONSTANTS_ORDERTYPE_MERC.equals(service.orderBean
						.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
				} else if (Global.CONSTANTS_ORDERTYPE_CMPAY
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_CMPAY);
				} else if (Global.CONSTANTS_ORDERTYPE_BILL
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_BILL);
				} else if (Global.CONSTANTS_ORDERTYPE_PAY
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_PAY);
				} else if (Global.CONSTANTS_ORDERTYPE_HEJUBAO
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_HEJUBAO);
				} else if (Global.CONSTANTS_ORDERTYPE_TICKETS
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_TICKETS);
				} else if (Global.CONSTANTS_ORDERTYPE_PAYBANK
						.equals(service.orderBean.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_PAYBANK);
				} else {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
				}
				IPOSApplication.STORE_BEAN.orderBean.setCmpayOrderId(service.orderBean
						.getCmpayOrderId());
				IPOSApplication.STORE_BEAN.orderBean.setOrderDate(service.orderBean
						.getOrderDate());
				IPOSApplication.STORE_BEAN.orderBean.setTxnAmt(service.orderBean
						.getTxnAmt());
				Global.debug("订单1=" + IPOSApplication.STORE_BEAN.orderBean);
				service.wakeActivityByInvoked();
			} else if (service.orderBean.getOrderSessionId() != null) {
				if (Global.CONSTANTS_ORDERTYPE_SWT.equals(service.orderBean
						.getOrderType())) {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_SWT);
				} else {
					IPOSApplication.STORE_BEAN.orderBean
							.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
				}
				IPOSApplication.STORE_BEAN.orderBean.setOrderSessionId(service.orderBean
						.getOrderSessionId());
				Global.debug("订单2=" + IPOSApplication.STORE_BEAN.orderBean);
				service.wakeActivityByInvoked();
			} else {
				// With neither id, a create-order request is queued with the service as both
				// context and listener. Its response arrives in RemoteService.onDone, which
				// launches FlashActivity on success.
				IPOSApplication.STORE_BEAN.orderBean.setOrderType(service.orderBean
						.getOrderType());
				ProcessManager.getInstance().addProcess(
						service,
						new CreateOrderReqBean(service.orderBean),
						service);
			}
			// Each of the three paths above blocks this binder thread here until payResult, then
			// returns whatever ResultManager holds.
			service.waitPayResult();
			return ResultManager.getInstance().getResult();
		} else {
			// Reached only when checkOrderBean accepted a null bean; the result is code 6001 with
			// no message.
			ResultManager.getInstance().setResult(new ResultBean("6001"));
			return ResultManager.getInstance().getResult();
		}
	}

	@Override
	public String ssoLogin(String loginData, String sessionData, String extParams) {
		// 先获取MAC地址
		service.getWifiMacAddress();
		
		// Uses the session id of the order left by the latest IPay, so IPay must have run on this
		// service first. The method returns null at once, and the query's outcome goes to the
		// service's onDone.
		ProcessManager.getInstance().addProcess(
				service,
				new QueryOrderReqBean(service.orderBean.getOrderSessionId()),
				service);
		return null;
	}
}
