/*
 * A background service that pulls push messages from a server and shows them as notifications or
 * stores them for a message center. startMessageThread either fetches pull timing (request
 * "90001"), which saves NEXTTIME, FIRSTTIME and SHERDCYCLE, or pulls messages (request "90002")
 * through MessageThread. Coordination runs through messageHandler on the main looper: 1 pulls, 2
 * starts the thread, 3 interrupts it and 4 reruns startMessageThread. PushStateReceiver sets the
 * two switch fields that gate pulls. dealMessage routes each message by newType, saves some once
 * per msgId, and hands them to sendNotification.
 */
package com.lanviza.cmcc.cservice;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.mivatix.android.mc10086.activity.R;
import com.lanviza.cmcc.base.StartPageActivity;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.beans.push.PushMessageReq;
import com.lanviza.cmcc.beans.push.PushMessageRes;
import com.lanviza.cmcc.beans.push.PushMessageTimeReq;
import com.lanviza.cmcc.beans.push.PushMessageTimeRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.utils.AndroidUtils;

import java.util.List;

/**
 * 消息的服务
 */

public class PushService extends Service {

	/** 日志标签 **/
	private final static String TAG = "PushService";
	/** 服务的Action */
	public static final String ACTION = "com.lanviza.cmcc.cservice.PushService";
	/** 全部显示 */
	private static final int ALL_SHOW = 0;
	/** 通知栏显示 */
	private static final int INFORM_SHOW = 1;
	/** 消息中心显示 */
	private static final int MSG_SHOW = 2;

	/** 客户拉取数据间隔时间(ms)：半小时 */
	private static final int cycleTime = 30 * 60 * 1000;
	/** 是否启动PUSH */
	public static final boolean PushSwitch = true;

	/**
	 * Set from the "pushSwitch" extra by PushStateReceiver; message 1 pulls only while it is 0,
	 * which is also its starting value.
	 */
	int PUSHSWITCH = 0;

	/**
	 * Set from the "nightSwitch" extra; during anti-harassment time a pull happens only when it is
	 * nonzero.
	 */
	int NIGHTSWITCH = 0;
	/** 客户端ID */
	private String cid = "";

	/** 标示是否运行 */
	boolean threadIsRunning = false;

	/** 消息通知器 */
	private NotificationManager messageNotificationManager;
	/** 通知ID */
	private int messageNotificationID = 1000;

	/** 消息intent */
	private Intent messageIntent = null;
	/** 消息Pending Intent */
	private PendingIntent messagePendingIntent = null;

	/** 消息通知 */
	private Notification messageNotification = null;
	/** 拉取消息的线程 */
	MessageThread messageThread = null;

	/**
	 * Runs on the main looper, so requests from MessageThread and the HTTP callbacks are handled
	 * one at a time in posting order; any exception in a case is swallowed.
	 */
	Handler messageHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// Example: PUSHSWITCH 0, anti-harassment time, NIGHTSWITCH 0 gives no pull; the
				// same outside that time gives a pull; PUSHSWITCH 1 never pulls.
				case 1: {
					boolean isNAS = DateUtils.isAntiHarassmentTime();

					if (PUSHSWITCH == 0) {
						if (isNAS) {
							if (NIGHTSWITCH != 0) {// 0 为限制推送
								getMessageByCid();
							}
						} else {
							getMessageByCid();
						}

					}

					break;
				}
				// Starts a thread only when none exists or the current one has ended, so repeated
				// 2s never run two loops.
				case 2: {
					if (messageThread != null) {
						if (!messageThread.isAlive()) {
							// A thread that has ended cannot start again, so a new one takes its place.
							messageThread = new MessageThread(PushService.this);
							messageThread.start();
						}
					} else {
						messageThread = new MessageThread(PushService.this);
						messageThread.start();
					}
					break;
				}
				// Interrupting a sleeping thread lands in its catch block, which logs and posts 2;
				// the loop then carries on while threadIsRunning stays true.
				case 3: {
					if (messageThread != null && threadIsRunning) {
						messageThread.interrupt();
					}
					break;
				}
				case 4:
					startMessageThread();
					break;
				default:
					break;
				}
			} catch (Exception e) {

			}

		}

	};


	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		threadIsRunning = false;
		// Built here, but a pull thread starts only through message 2, once startMessageThread finds a
		// positive SHERDCYCLE.
		messageThread = new MessageThread(PushService.this);
		messageNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		IntentFilter filter = new IntentFilter("Broadcast.Push");
		// Lets "Broadcast.Push" broadcasts update PUSHSWITCH and NIGHTSWITCH on this instance.
		registerReceiver(new PushStateReceiver(this), filter);

		super.onCreate();
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With an empty client ID nothing starts here; startMessageThread checks the same field.
		cid = AndroidUtils.getClientId(PushService.this);
		if (!("".equals(cid))) {
			startMessageThread();
		}
		return super.onStartCommand(intent, START_STICKY, startId);
	}

	/**
	 * 启动线程拉取消息
	 */
	final void startMessageThread() {
		try {
			boolean pushEnable = SharedDbUitls.getInstance(
					getApplicationContext()).getPreBoolean("PUSH_ENABLE");
			int nextTime = SharedDbUitls
					.getInstance(getApplicationContext()).getPreInt("SHERDCYCLE");
			// Needs both a client ID and PUSH_ENABLE. A positive SHERDCYCLE means timing is
			// already stored, so it restarts a dead thread or pulls at once; otherwise it asks the
			// server for timing first.
			if (!("".equals(cid)) && pushEnable) {
				if (nextTime > 0) {
					if (!messageThread.isAlive()) {// 如果线程挂掉了，重新开启
						messageHandler.sendEmptyMessage(2);
					} else {
						messageHandler.sendEmptyMessage(1);// 拉取消息
					}
				} else {
					getMessageTime();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取下次拉取消息的间隔时间
	 */
	private synchronized void getMessageTime() {
		System.out.println("getMessageTime.......................");
		try {
			// Clearing the flag ends any running MessageThread loop after its current sleep, so
			// pulling pauses until timing arrives.
			threadIsRunning = false;

			String phoneNumber = SharedDbUitls
					.getInstance(PushService.this)
					.getPreString("phone_number");
			// Logged-in users with an 11-digit number send its last four digits, e.g.
			// "13800001234" gives substring(7) = "1234"; everyone else sends "9999".
			String cellNun = SharedDbUitls
					.getInstance(PushService.this)
					.getPreBoolean("is_login", false)
					&& phoneNumber.length() == 11 ? phoneNumber.substring(7)
					: "9999";
			PushMessageTimeReq messageTimeReq = new PushMessageTimeReq();
			messageTimeReq.setCellNum(cellNun);
			HttpUtils
					.getInstance()
					.requestData(
							this,
							"90001",
							messageTimeReq, "",
							new ModelCallBackInf() {

								@Override
								public void onHttpSuccess(ResponseBean data) {
									String recODE = data.getRetCode();
									PushMessageTimeRes pushMessagetime = JSON
											.parseObject(data.getRspBody(),
													PushMessageTimeRes.class);
									// Only retCode "000000" with a parsed body stores timing; any
									// other success response stores nothing and posts nothing, so
									// polling stays stopped until startMessageThread runs again.
									if (recODE != null
											&& "000000".equals(recODE)
											&& pushMessagetime != null) {

										// nextTime 为0时立即拉取，非0时延迟 nextTime 毫秒
										SharedDbUitls
												.getInstance(
														getApplicationContext())
												.setPreInt(
														"NEXTTIME",
														Integer.parseInt(pushMessagetime
																.getNextTime()));

										// FIRSTTIME 0 makes the thread's next pass wait NEXTTIME
										// instead of SHERDCYCLE.
										SharedDbUitls
												.getInstance(
														getApplicationContext())
												.setPreInt("FIRSTTIME", 0);
										/**
										 * sherdCycle 拉取消息的周期
										 */
										SharedDbUitls
												.getInstance(
														getApplicationContext())
												.setPreInt(
														"SHERDCYCLE",
														Integer.parseInt(pushMessagetime
																.getSherdCycle()));
										// The flag goes true before message 4, so a still-alive
										// thread keeps looping; message 4 then finds SHERDCYCLE
										// positive (when the server sent a positive cycle) and
										// pulls or restarts the thread.
										threadIsRunning = true;
										messageHandler.sendEmptyMessageDelayed(
												4, 1000);
									}
								}

								@Override
								public void onHttpFailure(String httpStatusCode,
										String dataStream) {
									/**
									 * 默认间隔半小时，重新启动
									 */
									SharedDbUitls
											.getInstance(
													getApplicationContext())
											.setPreInt("NEXTTIME", cycleTime);
									SharedDbUitls
											.getInstance(
													getApplicationContext())
											.setPreInt("FIRSTTIME", 0);
									SharedDbUitls
											.getInstance(
													getApplicationContext())
											.setPreInt("SHERDCYCLE", cycleTime);
									messageHandler.sendEmptyMessageDelayed(4,
											3000);
								}
							});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取服务器消息
	 */
	final synchronized void getMessageByCid() {
		try {

			/** 消息列表请求消息实体 */
			PushMessageReq messageReq = new PushMessageReq();
			messageReq.setCid(AndroidUtils.getClientId(this));

			// The server receives the isClickApp preference as the string "true" or "false".
			messageReq.setTimeLimit(String.valueOf(SharedDbUitls
					.getInstance(PushService.this).getPreBoolean("isClickApp")));

			HttpUtils.getInstance().requestData(PushService.this,
					"90002",
					messageReq, "", new ModelCallBackInf() {

						@Override
						public void onHttpSuccess(ResponseBean data) {

							PushMessageRes messageRes = JSON.parseObject(
									data.getRspBody(), PushMessageRes.class);
							if (messageRes != null
									&& messageRes.getMsgList() != null) {
								dealMessage(messageRes.getMsgList());
							}
							// isClickApp is cleared after every response, success or failure, so
							// only the first pull after it is set sends "true".
							SharedDbUitls
									.getInstance(PushService.this)
									.setPreBoolean(
											"isClickApp",
											false);
						}

						@Override
						public void onHttpFailure(String httpStatusCode,
								String dataStream) {

							SharedDbUitls
									.getInstance(PushService.this)
									.setPreBoolean(
											"isClickApp",
											false);
							MyLog.writeSystemLog("90002" + "-onBusinessFailure-"
									+ "statusCode" + "==" + httpStatusCode);

							MyLog.writeSystemLog("90002" + "-onBusinessFailure-"
									+ "responseBody" + "==" + dataStream);
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans up to 100 running tasks and reports true only when one has both its top and base
	 * activity in the given package.
	 */
	public boolean isRunningApp(Context context, String packageName) {
		boolean isAppRunning=false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		for(ActivityManager.RunningTaskInfo info : list){
			if(packageName.equals(info.topActivity.getPackageName()) && packageName.equals(info.baseActivity.getPackageName())){
				isAppRunning=true;
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 * 处理返回的消息列表
	 * @param list
	 */
	final void dealMessage(List<PushMessageInfo> list) {
		try {
			// Checked once per batch; every branch below uses this value for the whole list.
			boolean isRunning=this.isRunningApp(this, "com.mivatix.android.mc10086.activity");
			if (list == null || list.size() <= 0) {
				return;
			}

			if(isRunning) {//当前APP在运行，并且有非30类型的消息时发送广播
				// At most one broadcast per batch, sent when the app is running and any message is
				// not type "30".
				Intent intent = new Intent("red.little.point");
				for (int i = 0; i < list.size(); i++) {
					if (!"30".equals(list.get(i).getNewType())) {
						sendBroadcast(intent);
						break;
					}
				}
			}

			for (int i = 0; i < list.size(); i++) {
				PushMessageInfo message = list.get(i);

				if (message == null) {
					continue;
				}

				int icon = R.drawable.push_icon;
				long when = System.currentTimeMillis();

				// Kept in a field because sendNotification reads messageNotification and
				// messageIntent, so both must be set for this message before that call.
				messageNotification = new Notification(icon,
						message.getTitle(), when);
				Bundle extras = null;
				message.getMsgType();
				String newType=message.getNewType();
				/** 消息ID */
				String msgId = message.getMsgId();
				/** 推送标题 */
				String pushTitle = message.getTitle();

				/** 推送内容 */
				String pushContent = message.getContent();

				/** 业务编码 */
				String businessCode = message.getBusinessCode();

				/** 消息链接 */
				String linkUrl = message.getDetailInfoUrl();

				/** 商品Id */
				String productId = message.getProductId();

				/** 消息显示方式 0全部显示，1通知栏显示，2消息中心显示 */
				int showWay = message.getShowType();

				extras = new Bundle();
				extras.putString("title", pushTitle);
				extras.putString("content", pushContent);
				extras.putString("newType", newType);

				// Type "30" is never stored and ignores showWay: it notifies only when the app is
				// not running and opens the start page.
				if ("30".equals(newType)) {
					if(!isRunning) {
						messageIntent = new Intent(PushService.this,
								StartPageActivity.class);
						sendNotification(pushTitle, pushContent, extras);
					}
				} else {
					// html5
                    if ("21".equals(newType) || "22".equals(newType) || "23".equals(newType) || "24".equals(newType) || "25".equals(newType)) {

						extras.putString("url", linkUrl);

						// 在消息中心显示的消息存入数据库
						message.setReadStatus("1");
						// Stored messages get read status "1" and the current formatted date.
						message.setCreateTime(DateUtils.getFormatDate());
						List<PushMessageInfo> all_message = null;
						all_message = CommonDbUtils.getInstance(
								PushService.this).findAll(PushMessageInfo.class);
						// Duplicates are found by a linear scan of every stored message's msgId.
						// Saving also needs showWay 0 or 2, so a showWay 1 message is notified but
						// never stored.
						boolean isExist = false;
						if (all_message != null) {
							int all_length = all_message.size();
							int j = 0;
							for (j = 0; j < all_length; j++) {
								if (msgId.equals(all_message.get(j).getMsgId())) {
									isExist = true;
									break;
								}
							}
						}

						if (!isExist && (showWay == ALL_SHOW || showWay == MSG_SHOW)) {
							CommonDbUtils.getInstance(PushService.this).save(message);
						}
						extras.putString("msgId", msgId);
						extras.putString("url", linkUrl);
						// Each HTML5 type gets its page title from a string resource; the switch
						// has no default, so no other values reach it.
						switch (newType) {
							case "21":  // 邮费回馈
								extras.putString("pagetitle", getResources().getString(R.string.postage_feedback_title));
								break;
							case "22":	// 企业专区
								extras.putString("pagetitle", getResources().getString(R.string.enterpriseInfo_title));
								break;
							case "23":	// 天天运动
								extras.putString("pagetitle", getResources().getString(R.string.happySports_title));
								break;
							case "24":	// 全民营销
								extras.putString("pagetitle", getResources().getString(R.string.wealthRank_title));
								break;
							case "25":	// 点点惠参加
								extras.putString("pagetitle", getResources().getString(R.string.dddh_title));
								break;
						}
						// A running app opens the HTML5 page directly; NEW_TASK is added because
						// the intent is started from a service context.
						if(isRunning) {
							messageIntent = new Intent(
								PushService.this,
								CommonHtml5Activity.class);
							messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						} else {
							messageIntent = new Intent(PushService.this,
									StartPageActivity.class);
						}
					} else {
						// Type "10" follows the same store-once rule.
						if ("10".equals(newType)) {
							// 在消息中心显示的消息存入数据库
							message.setReadStatus("1");
							message.setCreateTime(DateUtils.getFormatDate());
							List<PushMessageInfo> all_message = null;
							all_message = CommonDbUtils.getInstance(
									PushService.this).findAll(
									PushMessageInfo.class);
							boolean isExist = false;
							if (all_message != null) {
								int all_length = all_message.size();
								int j = 0;
								for (j = 0; j < all_length; j++) {
									if (msgId.equals(all_message
											.get(j).getMsgId())) {
										isExist = true;
										break;
									}
								}
							}

							if (!isExist
									&& (showWay == ALL_SHOW || showWay == MSG_SHOW)) {
								CommonDbUtils
										.getInstance(PushService.this).save(
												message);
							}

							extras.putString("businessCode", businessCode);
							extras.putString("msgId", msgId);

							// The product ID goes under the key "produceId", and only when
							// present.
							if (productId != null) {
								extras.putString("produceId", productId);
							}
							// This action string is what sendNotification checks to build a
							// broadcast PendingIntent instead of an activity one.
							if(isRunning) {
								messageIntent = new Intent(PushService.this,
										PushMessageDealReceiver.class);
								messageIntent.setAction("PushMessageDealReceiver");
							}  else {
								messageIntent = new Intent(
										PushService.this,
										StartPageActivity.class);
							}
						} else {
							// Other types have no page of their own and open the app.
							messageIntent = new Intent(PushService.this,
									StartPageActivity.class);
						}
					}

					// 将消息提示给用户
					if (showWay == ALL_SHOW || showWay == INFORM_SHOW) {
						// showWay 2 reaches here stored but not notified; 0 and 1 produce a
						// notification.
						sendNotification(pushTitle, pushContent, extras);
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在通知栏发送消息
	 * 
	 * @param pushTitle
	 * @param pushContent
	 * @param extras
	 */
	private void sendNotification(String pushTitle, String pushContent,
			Bundle extras) {
		// Depends on the caller having set messageIntent and messageNotification for the same
		// message.
		messageIntent.putExtras(extras);
		if ("PushMessageDealReceiver".equals(messageIntent.getAction())) {
			// Each PendingIntent gets its own request code, so FLAG_CANCEL_CURRENT does not
			// replace earlier notifications' intents.
			messagePendingIntent = PendingIntent.getBroadcast(
					getApplicationContext(), messageNotificationID++,
					messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			messagePendingIntent = PendingIntent.getActivity(
					getApplicationContext(), messageNotificationID++,
					messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		messageNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		messageNotification.setLatestEventInfo(PushService.this, pushTitle,
				pushContent, messagePendingIntent);
		// The counter moves twice per notification: starting at 1000, the request code is 1000 and
		// the notify ID 1001, then 1002 and 1003.
		int id = messageNotificationID++;

		String messageNotificationPushIDS = SharedDbUitls.getInstance(
				PushService.this).getPreString("PUSHIDS");

		// Each notify ID is appended as ",id," to the stored PUSHIDS string, e.g. ",1001,".
		messageNotificationPushIDS += "," + id + ",";
		SharedDbUitls
				.getInstance(PushService.this)
				.setPreString(
						"PUSHIDS",
						messageNotificationPushIDS);
		Uri sound;

		// The sound is an app raw resource addressed by package name and resource ID.
		sound = Uri.parse("android.resource://" + this.getPackageName() + "/"
				+ R.raw.sgins_tone);

		messageNotification.sound = sound;

		messageNotificationManager.notify(id, messageNotification);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (messageThread != null) {
				// Clearing the flag makes the pull loop exit after its current sleep.
				threadIsRunning = false;
			}
			// Starts the service again by its ACTION, limited to this package, right after it is
			// destroyed.
			startService(new Intent(ACTION).setPackage(getPackageName()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
