/*
 * Runs the pull loop for PushService. Each pass reads the SHERDCYCLE, NEXTTIME and FIRSTTIME
 * preferences. It then either posts message 1 to the service's main-thread handler to pull and
 * sleeps, or posts message 4 to fetch timing again when the chosen interval is not positive. The
 * loop lasts while the service's threadIsRunning flag stays true. On an exception it logs and
 * posts message 2, which starts a new thread if this one has ended.
 */
package com.lanviza.cmcc.cservice;

import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;

/**
 * 消息线程
 */
class MessageThread extends Thread {
	public void run() {
		// Setting the flag here lets a thread started after getMessageTime cleared it loop again.
		pushService.threadIsRunning = true;
		while (pushService.threadIsRunning) {
			if (PushService.PushSwitch) {
				synchronized (this) {
					try {
						int sherdCycle = (SharedDbUitls.getInstance(
								pushService.getApplicationContext()).getPreInt("SHERDCYCLE", 20000));

						int nextTime = (SharedDbUitls.getInstance(
								pushService.getApplicationContext()).getPreInt("NEXTTIME", 20000));

						int firstTime = SharedDbUitls.getInstance(
								pushService.getApplicationContext()).getPreInt("FIRSTTIME", 1);

						if (firstTime != 0) {/** FIRSTTIME 非0时按 SHERDCYCLE 等待，为0时按 NEXTTIME 等待 */
							if (sherdCycle > 0) {
								pushService.messageHandler.sendEmptyMessage(1);// 启动拉取
								Thread.sleep(sherdCycle);
							} else {
								pushService.messageHandler.sendEmptyMessage(4);
							}
						} else {
							if (nextTime > 0) {
								pushService.messageHandler.sendEmptyMessage(1);// 启动拉取
								Thread.sleep(nextTime);// 暂停
							} else {
								pushService.messageHandler.sendEmptyMessage(4);
							}
						}
						// FIRSTTIME goes back to 1, so only the pass right after a timing fetch
						// (which stores 0) waits NEXTTIME. For example, with NEXTTIME 5000 and
						// SHERDCYCLE 60000, the first pass waits 5000+2000 ms and later passes
						// wait 60000+2000 ms.
						SharedDbUitls.getInstance(
								pushService.getApplicationContext()).setPreInt(
								"FIRSTTIME", 1);
						Thread.sleep(2000);
					} catch (Exception e) {
						e.printStackTrace();
						MyLog.writeSystemLog("取消息的进程挂掉了");
						/** 重新启动线程 */
						pushService.messageHandler.sendEmptyMessage(2);
					}
				}
			}
		}
	}

	final PushService pushService;

	MessageThread(PushService pushservice) {
		super();
		pushService = pushservice;
	}

}
