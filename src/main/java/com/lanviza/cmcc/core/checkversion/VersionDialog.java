/*
 * Implements a single shared app-update flow: a prompt dialog asks the user to upgrade, then a
 * Downloader fetches the package either in a foreground progress dialog or in the background
 * behind a status-bar notification. Progress and failures come back as messages to mHandler, which
 * updates the dialog or notification and, once the file is complete, posts to mHandler_result so
 * that openFile launches the package installer. The flags isDown and isDownBack, the last Context
 * and the file path fields are shared across both handlers and all entry points. When isMust is
 * "0", cancelling, lack of space or a failure ends in AndroidUtils.exitProcess.
 */
package com.lanviza.cmcc.core.checkversion;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatix.android.mc10086.activity.R;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.FileUtils;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 客户端版本升级时，提醒升级的dialog
 */
public class VersionDialog {
    
    /**
     * Last Context passed to a public entry point; each call overwrites it, and the handlers,
     * notifications and startDown all use whichever was stored last.
     */
    Context context;
    
    /**
     * Null until oncreateDialog_DownLoad builds the progress dialog; its max is set to 100, so
     * progress is held as a percentage.
     */
    ProgressBar downloadProgressBar;
    
    /**
     * Upgrade mode saved by showNewVersionDialog: "0" means forced and "1" means optional;
     * moveToOther and mHandler case 4 read it.
     */
    String isMust;
    
    /**
     * Created once by setUpNotification and then reused; mHandler case 1 rewrites its content view
     * as background progress arrives.
     */
    Notification mNotification;
    
    NotificationManager mNotificationManager;
    
    //下载通知的标识，当下载成功后，将该通知删除
    int NOTIFY_ID = 0;
    
    /**
     * One Downloader per download URL, so repeated startDown calls for the same URL reuse and
     * resume the same instance; an entry is removed once its file is complete.
     */
    Map<String, Downloader> downloaders = new HashMap<String, Downloader>();
    
    String downloading_sdcardnoplace = "您好，由于手机磁盘空间不足，无法下载新版本!";
    
    AlertDialog alertDialog = null;
    
    /**
     * 是否点击了继续下载的标识符
     */
    public boolean isDown = false;
    
    /**
     * txt_num, txt_rate and downloadProgressBar are assigned only in oncreateDialog_DownLoad, so
     * showProgress in foreground mode needs that dialog to have been built first.
     */
    private TextView txt_num;
    
    private TextView txt_rate;
    
    /**
     * fileName, sdPath and folder are joined as sdPath + folder + fileName to form the one
     * download and install path; downLoadParameter fills them before any download starts.
     */
    String fileName = "";
    
    String sdPath = "";
    
    String folder = "DOWN_LOAD/";
    
    AlertDialog alertDialog_DownLoad = null;
    
    /**
     * 是否放入到后台下载，true:放入后台
     */
    boolean isDownBack = false;
    
    /**
     * Second handler for follow-up steps: what 0 installs the finished file and what 1 switches
     * the download into background mode.
     */
    Handler mHandler_result = new Handler() {
    	
    	public void handleMessage(android.os.Message msg) {
    		
    		switch (msg.what) {
    			case 0:
    				try {
    					// Runs 2 or 5 seconds after mHandler sees completion, so the file path
    					// fields must still hold the completed download's values at that time.
    					openFile(new File(sdPath + folder + fileName));
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    				break;
    			case 1:
    				// 放入后台下载
    				setUpNotification();
    				// The foreground dialog is dismissed only after the notification is in place,
    				// so progress stays visible throughout.
    				if (alertDialog_DownLoad != null && alertDialog_DownLoad.isShowing()) {
    					alertDialog_DownLoad.dismiss();
    				}
    				break;
    			default:
    				break;
    		}
    		
    		super.handleMessage(msg);
    	};
    };
    
    Downloader downloader = null;
    
    LoadInfo loadInfo = null;
    
    /**
     * 根据从下载器取得的数据更新进度条
     */
    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
    	
    	// Message protocol: 0 cancels the notification, 1 is a progress report from the
    	// Downloader, 2 exits the process, 3 is a download failure, 4 clears notifications and
    	// exits if forced, and 5 shows an initial LoadInfo from startDown.
    	public void handleMessage(android.os.Message msg) {
    		
    		switch (msg.what) {
    			case 0:
    				// 删除下载通知
    				mNotificationManager.cancel(NOTIFY_ID);
    				break;
    			case 1: {
    				// msg.obj carries the download URL, and the Bundle carries "fileSize" and
    				// "compeleteSize" in bytes.
    				int fileSize = 0;
    				
    				int compeleteSize = 0;
    				
    				try {
    					// Cleared on every progress report, so DOWNLOADOVER is true only after a
    					// completion branch below sets it again.
    					SharedDbUitls.getInstance(context).setPreBoolean("DOWNLOADOVER", false);
    					
    					String url = (String) msg.obj;
    					
    					Bundle bundle = msg.getData();
    					if (bundle != null) {
    						fileSize = bundle.getInt("fileSize");
    						
    						compeleteSize = bundle.getInt("compeleteSize");
    						
    						// Background mode: progress goes to the notification instead of the
    						// dialog.
    						if(isDownBack) {
        						double doubleFileSize = (double) fileSize;
        						double doubleComplete = (double) compeleteSize;
        						double rate = 0;
        						// Example: compeleteSize 512000 of fileSize 2048000 gives 25.0,
        						// which becomes Progress 25; a fileSize of 0 leaves the rate at 0.
        						if (doubleFileSize != 0) {
        							// 防止0/0的状况
        							rate = doubleComplete / doubleFileSize * 100;
        						}
        						int Progress = (int) rate;
        						if (mNotification != null) {
        							RemoteViews contentView = mNotification.contentView;
        							// Only values strictly between 0 and 100 are drawn and saved
        							// as PROGRESS_RATE, so setUpNotification can restore the last
        							// percentage if the notification is rebuilt.
        							if (Progress > 0 && Progress < 100) {
        								SharedDbUitls.getInstance(context).setPreInt("PROGRESS_RATE", Progress);
        								contentView.setTextViewText(R.id.down_rate, Progress + "%");
        								contentView.setProgressBar(R.id.pb, 100, Progress, false);
        							}else if (Progress == 100) {
        								// On completion the notification loses its custom view and
        								// becomes a tap-to-install entry that points at the
        								// downloaded file with the package-archive MIME type.
        								mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        								mNotification.contentView = null;
        								Intent intent = new Intent();
        								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        								intent.setAction(android.content.Intent.ACTION_VIEW);
        								intent.setDataAndType(Uri.fromFile(new File(sdPath + folder + fileName)), "application/vnd.android.package-archive");
        								PendingIntent intents = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        								mNotification.setLatestEventInfo(context, "下载完成", "文件已下载完毕", intents);
        								SharedDbUitls.getInstance(context).setPreBoolean("DOWNLOADOVER", true);
        								// Deletes the Downloader's record for this URL and resets
        								// it, then drops it from the map so a later startDown with
        								// the same URL builds a fresh instance.
        								downloader = downloaders.get(url);
        								if (null != downloader) {
        									downloader.delete(url);
        									downloader.reset();
        								}
        								downloaders.remove(url);
        								
        								Message message = new Message();
        								message.what = 0;
        								// Installation starts 2 seconds later through
        								// mHandler_result case 0.
        								mHandler_result.sendMessageDelayed(message, 2000);
        							}
        							mNotificationManager.notify(NOTIFY_ID, mNotification);
        						}
        					}
    					}
    					
    					// showProgress draws only in foreground mode, so in background mode this
    					// call leaves the dialog views untouched.
    					if (bundle != null) {
    						loadInfo = new LoadInfo(fileSize, compeleteSize, url);
    						showProgress(loadInfo);
    					}
    					// Foreground completion test: setProgress has reached the bar's max of
    					// 100, and cleanup then mirrors the background branch.
    					if (downloadProgressBar != null && downloadProgressBar.getProgress() == downloadProgressBar.getMax()) {
    						SharedDbUitls.getInstance(context).setPreBoolean("DOWNLOADOVER", true);
    						downloader = downloaders.get(url);
    						if (null != downloader) {
    							downloader.delete(url);
    							downloader.reset();
    						}
    						downloaders.remove(url);
    						Message message = new Message();
    						message.what = 0;
    						// The foreground path waits 5 seconds before opening the file.
    						mHandler_result.sendMessageDelayed(message, 5000);
    					}
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    			}
    				break;
    			case 2:
    				// 处理退出程序
    				AndroidUtils.exitProcess(context);
    				break;
    			case 3: {
    				// Failure path: close the progress dialog, pause the Downloader, reset both
    				// mode flags and tell the user.
    				if (alertDialog_DownLoad != null && alertDialog_DownLoad.isShowing()) {
    					alertDialog_DownLoad.dismiss();
    				}
    				if(null != downloader){
    					downloader.pause();
    				}
    				isDown = false;
    				isDownBack = false;
    				ModuleInterface.getInstance().showToast(context, "下载失败，请稍后再试！", Toast.LENGTH_LONG);
    				// Chains 3 to 4 after 1 second and, when forced, 4 to 2 after another second,
    				// so a forced-upgrade failure exits about 2 seconds after the toast.
    				mHandler.sendEmptyMessageDelayed(4, 1000);
    			}
    				break;
    			case 4: { // 处理退出程序
    				// Removes every notification this app has posted, not only NOTIFY_ID, before
    				// possibly exiting.
    				if (null != mNotificationManager) {
    					// 先清空下载通知
    					mNotificationManager.cancelAll();
    				}
    				moveToOther(isMust);
    			}
    				break;
    			case 5: {
    				// Posted from startDown before download() begins, so the dialog shows any
    				// progress already saved for this URL.
    				LoadInfo info = (LoadInfo) msg.obj;
    				showProgress(info);
    			}
    				break;
    			default:
    				break;
    		}
    		
    	}
    };
    
    /**
     * The instance and its two Handlers are built on the first call; the no-argument Handler binds
     * to that thread's Looper, so the first call must come from a thread that has one, normally
     * the main thread.
     */
    public static VersionDialog getInstance() {
    
    	return LazyHolder.INSTANCE;
    }
    
    private static class LazyHolder {
    
    	static final VersionDialog INSTANCE = new VersionDialog();
    }
    
    /**
     * 弹出升级后的提示框
     * @param context
     *            上下文
     * @param content
     *            新版本信息提示
     * @param isMust
     *            是否强制升级，"0"为强制升级
     * @param downloadUrl
     *            下载新版地址
     */
    public void showNewVersionDialog(Context context, String content, String isMust, String downloadUrl) {
    
    	// Stores the context and mode for the later callbacks before choosing a path.
    	this.context = context;
    	this.isMust = isMust;
    	
    	boolean flag = FileUtils.isSdCardExist();
    	// When a background download is already running, the prompt is skipped and downLoad is
    	// called again; startDown then returns early if the Downloader for that URL is still
    	// downloading.
    	if(isDownBack) {
    		if (null != downloadUrl && !"".equals(downloadUrl)) {
        		if (flag) {
    				// 去下载
    				downLoad(downloadUrl, context, isMust);
    			} else {
    				ModuleInterface.getInstance().showToast(context, downloading_sdcardnoplace, Toast.LENGTH_LONG);
    				moveToOther(isMust);
    			}
        	}
    	}else {
    		showNewVersionDialogs(context, content, isMust, downloadUrl);
    	}
        
    }
    
    /**
     * 取消更新提示框
     */
    public void dismissDialog() {
    
        ModuleInterface.getInstance().dismissDialog();
    }
    
    /**
     * 弹出升级后的提示框
     * @param context
     *            上下文
     * @param content
     *            新版本信息提示
     * @param isMust
     *            是否强制升级，"0"为强制升级
     * @param downloadUrl
     *            下载新版地址
     */
    private void showNewVersionDialogs(Context context, String content, final String isMust, final String downloadUrl) {
        
        // Prevents a second prompt while one is already on screen.
        if(alertDialog == null || !alertDialog.isShowing()) {
        	final boolean flag = FileUtils.isSdCardExist();
        	alertDialog = new AlertDialog.Builder(context).create();
        	alertDialog.show();
        	
        	// Not cancellable, so only the two buttons can close it and trigger the dismiss
        	// listener.
        	alertDialog.setCancelable(false);
        	
        	this.context = context;
        	
        	Window window = alertDialog.getWindow();
        	// The custom layout is applied after show(), which is when the dialog's window is
        	// ready to take content.
        	window.setContentView(R.layout.dialog_cmcc);
        	

        	((TextView) window.findViewById(R.id.txt_title)).setText(content);
        	
        	alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        		
        		@Override
        		public void onDismiss(DialogInterface dialog) {
        			// Dismissal by either button comes here; the download starts only if the
        			// "next" button set isDown to true first.
        			if (isDown) {
        				// 只有点击了继续时，才去下载
        				if (null != downloadUrl && !"".equals(downloadUrl)) {
        					if (flag) {
        						downLoad(downloadUrl, context, isMust);
        					} else {
        						ModuleInterface.getInstance().showToast(context, downloading_sdcardnoplace, Toast.LENGTH_LONG);
        						moveToOther(isMust);
        					}
        				} else {
        					ModuleInterface.getInstance().showToast(context, "升级失败!", Toast.LENGTH_LONG);
        				}
        			}
        		}
        	});
        	
        	Button btn_ignore = (Button) window.findViewById(R.id.btn_ignore);
        	
        	Button btn_next = (Button) window.findViewById(R.id.btn_next);
        	
        	// For any isMust other than "0" or "1", the ignore button keeps the text from its
        	// layout.
        	if ("0".equals(isMust)) {
        		btn_ignore.setText("退出");
        	} else if ("1".equals(isMust)) {
        		btn_ignore.setText("忽略");
        	}
        	
        	btn_ignore.setOnClickListener(new OnClickListener() {
        		
        		@Override
        		public void onClick(View v) {
        			// For a forced upgrade, ignoring exits the process outright instead of only
        			// closing the dialog.
        			isDown = false;
        			if ("0".equals(isMust)) {
        				
        				AndroidUtils.exitProcess(context);
        			}
        			if (alertDialog != null && alertDialog.isShowing()) {
        				alertDialog.dismiss();
        			}
        		}
        	});
        	
        	btn_next.setOnClickListener(new OnClickListener() {
        		
        		@Override
        		public void onClick(View v) {
        			// Must be set before dismiss() so the dismiss listener sees it.
        			isDown = true;
        			if (alertDialog != null && alertDialog.isShowing()) {
        				alertDialog.dismiss();
        			}
        		}
        	});
        }
        
    }
    
    /**
     * 后台下载的代码引用此处
     */
    public void clearNotificationManager() {
        // Guarded because mNotificationManager stays null until the first setUpNotification.
        if (null != mNotificationManager) {
            mNotificationManager.cancelAll();
        }
    }
    
    /**
     * 可用空间大于10M时开始下载
     */
    public void downLoad(final String downloadUrl, Context context, final String isMust) {
        
        try {
            // Requires more than 10 * 1024 * 1024 = 10485760 bytes free; at or below that the user
            // is told and a forced upgrade exits.
            long availSize = AppUtils.getAvailaleSize();
            if (availSize > 10 * 1024 * 1024) {// 必须大于10M的空间时才能下载
                // 首先设置数据保存的路径
                downLoadParameter(downloadUrl);
                //如果isMust等于0时 强制升级弹出下载页面 
                if ("0".equals(isMust)) {
                	// Forced upgrades show the progress dialog, with its background button hidden.
                	showDownLoadDialog(1, context, downloadUrl, isMust);
                } else if ("1".equals(isMust)) {
                	// Optional upgrades go straight to background mode; setUpNotification runs
                	// when mHandler_result handles the message.
                	isDownBack = true;
                    mHandler_result.sendEmptyMessage(1);
                }
                // startDown runs on a new thread here, while the dialog's buttons call it directly
                // on the click thread.
                new Thread() {
                    
                    @Override
                    public void run() {
                        
                        super.run();
                        startDown(downloadUrl);
                    }
                }.start();
            } else {
                ModuleInterface.getInstance().showToast(context, downloading_sdcardnoplace, Toast.LENGTH_LONG);
                // 去别的地方
                moveToOther(isMust);
            }
        } catch (Exception e) {
            // Any exception here, including one thrown by downLoadParameter, is reported as a
            // download failure via message 3.
            mHandler.sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
    
    /**
     * 强制升级时如果没下下来，退出
     */
    final void moveToOther(String isMust) {
        // Only forced upgrades exit, after a 1-second delay that lets the preceding toast appear;
        // other values do nothing.
        if ("0".equals(isMust)) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }
    
    final void startDown(String downloadUrl) {
        // 先取得下载对象
        try {
            // Reuses the Downloader cached for this URL, or creates one that writes to sdPath +
            // folder + fileName and reports to mHandler.
            downloader = downloaders.get(downloadUrl);
            FileUtils.createSDDir(sdPath, folder);
            if (downloader == null) {
                downloader = new Downloader(downloadUrl, sdPath + folder + fileName, 1, context, mHandler);
                downloaders.put(downloadUrl, downloader);
            }
            // A second call while a download is running for this URL does nothing.
            if (downloader.isdownloading()) {
                return;
            }
            // A null LoadInfo is treated as a failure (message 3); otherwise the initial progress
            // is posted before the transfer starts.
            loadInfo = downloader.getDownloaderInfors();
            if (null != loadInfo) {
                Message msg = new Message();
                msg.what = 5;
                msg.obj = loadInfo;
                mHandler.sendMessage(msg);
                downloader.download();
            } else {
                mHandler.sendEmptyMessage(3);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    final void showProgress(LoadInfo loadInfo) {
        // Foreground-only display; in background mode the notification shows progress instead.
        if(!isDownBack) {
        	int complete = loadInfo.getComplete();
        	int fileSize = loadInfo.getFileSize();
        	// 计算出下载完成率
        	complete = complete / 1024;
        	fileSize = fileSize / 1024;
        	// Integer division by 1024 truncates, so 512000 of 2048000 bytes reads "500K/2000K"
        	// next to 25%.
        	String str = complete + "K" + "/" + fileSize + "K";
        	txt_num.setText(str);
        	double dComplete = (double) loadInfo.getComplete();
        	double dFileSize = (double) loadInfo.getFileSize();
        	double rate = 0;
        	// A zero file size leaves the rate at 0 instead of dividing by zero.
        	if (dFileSize != 0) {
        		rate = dComplete / dFileSize * 100;
        	}
        	int Progress = (int) rate;
        	txt_rate.setText(Progress + "%");
        	downloadProgressBar.setProgress(Progress);
        }
    }
    
    private void downLoadParameter(String downloadUrl) {
        // 取得当前手机的路径
        
        if (null != downloadUrl && !"".equals(downloadUrl)) {
            // Keeps the last "/" in the name, so "a/b/app.apk" gives "/app.apk"; a URL with no "/"
            // makes substring(-1) throw, which downLoad turns into message 3.
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        }
        folder = "DOWN_LOAD/";
        // Base storage path comes from FileUtils; folder is reset to its default on every call.
        sdPath = FileUtils.getFileUtils();
    }
    
    /**
     * 显示下载进度的跟对话框
     * @param type
     * @param context
     * @param url
     * @param isMust
     */
    protected void showDownLoadDialog(int type, Context context, String url, String isMust) {
        
        this.context = context;
        oncreateDialog_DownLoad(type, context, url, isMust);
    }
    
    /**
     * 该方法为了只控制该Dialog不能重复弹出两次，当升级的时候，弹出一个，当下载的时候也要判断一个
     * @return
     */
    public boolean isDownLoadDialogShowing() {
        // True if either the prompt or the progress dialog is visible, so callers can avoid
        // stacking a second one.
        if ((null != alertDialog_DownLoad && alertDialog_DownLoad.isShowing()) || (null != alertDialog && alertDialog.isShowing())) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 创建下载用的对话框，下载状态显示
     * @param type
     * @param context
     * @param downloadUrl
     * @param isMust
     */
    protected void oncreateDialog_DownLoad(int type, Context context, final String downloadUrl, final String isMust) {
        
        try {
            /** 取得跟布局器 */
        	alertDialog_DownLoad = new AlertDialog.Builder(context).create();
        	// Showing the dialog makes the download foreground again, so isDownBack is cleared
        	// straight afterwards.
        	alertDialog_DownLoad.show();
        	
        	isDownBack = false;
        	alertDialog_DownLoad.setCancelable(false);
        	
            Window window = alertDialog_DownLoad.getWindow();
            
            OnClickListener onClickListener = null;
            
            window.setContentView(R.layout.download_progress);
            final Button backButton = (Button) window.findViewById(R.id.btn_back);
            final Button suspendButton = (Button) window.findViewById(R.id.btn_suspend);
            final Button resumeButton = (Button) window.findViewById(R.id.btn_resume);
            
            if ("0".equals(isMust)) {
            	// A forced upgrade cannot move to the background, so only pause and resume stay
            	// available.
            	backButton.setVisibility(View.GONE);
            }
            /** 取得进度显示控件 */
            txt_num = (TextView) window.findViewById(R.id.txt_num);
            txt_rate = (TextView) window.findViewById(R.id.txt_rate);
            downloadProgressBar = (ProgressBar) window.findViewById(R.id.progressBar1);
            // A max of 100 lets showProgress pass the percentage directly.
            downloadProgressBar.setMax(100);
            
            onClickListener = new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    
                    // 处理事件
                    switch (v.getId()) {
                        case R.id.btn_back:
                            // 后台
                            isDownBack = true;
                            // 放入后台下载
                            mHandler_result.sendEmptyMessage(1);
                            // The suspend button is hidden only while paused, so moving a paused
                            // download to the background also resumes it.
                            if(suspendButton.getVisibility() == View.GONE) {
                            	startDown(downloadUrl);
                            }
                            break;
                        
                        case R.id.btn_suspend:
                            // Pause and resume toggle visibility between the two buttons, so
                            // exactly one of them shows at a time.
                            downloader = downloaders.get(downloadUrl);
                            if (downloader != null) {
                                downloader.pause();
                            }
                            suspendButton.setText("暂停");
                            resumeButton.setVisibility(View.VISIBLE);
                            suspendButton.setVisibility(View.GONE);
                            break;
                        case R.id.btn_resume:
                            // If the previous run had finished, the click waits 4000 ms before
                            // calling startDown again.
                            if (SharedDbUitls.getInstance(context).getPreBoolean("DOWNLOADOVER")) {
                                try {
                                    Thread.sleep(4000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            
                            startDown(downloadUrl);
                            resumeButton.setText("继续下载");
                            suspendButton.setVisibility(View.VISIBLE);
                            resumeButton.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            };
            // 在窗口中绑定事件监听器
            // 返回
            backButton.setOnClickListener(onClickListener);
            // 暂停
            suspendButton.setOnClickListener(onClickListener);
            // 继续
            resumeButton.setOnClickListener(onClickListener);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示，清空通知
     */
    final void setUpNotification() {
        // 清空之前可能存在的notification信息
        clearNotificationManager();
        // 获取NotificationManager的一个实例
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the last saved percentage, so a re-created notification resumes its bar from
        // there.
        int Progress = SharedDbUitls.getInstance(context).getPreInt("PROGRESS_RATE");
        // The notification and its custom view are built once; later calls only repost it.
        if (null == mNotification) {
            // 创建一个Notification
            int icon = R.drawable.icon_40;
            CharSequence tickerText = "后台下载";
            long when = System.currentTimeMillis();
            mNotification = new Notification(icon, tickerText, when);
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
            contentView.setTextViewText(R.id.text, context.getString(R.string.auto_download));
            mNotification.contentView = contentView;
            contentView = mNotification.contentView;
            contentView.setTextViewText(R.id.down_rate, Progress + "%");
            contentView.setProgressBar(R.id.pb, 100, Progress, false);
            mNotification.contentView = contentView;
        }
        // 指定要在Notification中显示的PendingIntent对象
        Intent intent = new Intent();
        // The tap intent has a launcher category and no component or action.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        mNotification.contentIntent = contentIntent;
        // 使用NotificationManager将先前创建的Notification实例加入到状态栏
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }
    
    /**
     *  打开新版本文件
     * @param file
     */
    final void openFile(File file) {
        // Flags are reset before installing so a later run starts in the prompt flow.
        isDown = false;
        isDownBack = false;
        // Deletes the database and cache files before the installer takes over.
        cleanCache();
        
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // After handing the APK to the installer, the prompt is closed and the process exits.
        context.startActivity(intent);
        hideDialog();
        AndroidUtils.exitProcess(context);
    }
    
    /**
     * 清空数据，程序升级的时候进行调用
     */
    private void cleanCache() {
        // Each step runs in order; an exception stops the remaining steps, and it is only printed,
        // so the install continues.
        try {
            // 清空数据库
            CommonDbUtils.getInstance(context).dropDb();
            // 删除webview的Cache文件
            File myfile = new File("/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/");
            FileUtils.delete(myfile);
            AndroidUtils.delectSdcardJFMallCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 隐藏升级提示框
     */
    private void hideDialog() {
        // cancel() is used instead of dismiss(), but both end in the dismiss listener; isDown was
        // already cleared by openFile, so no new download starts.
        if (null != alertDialog) {
            if (alertDialog.isShowing()) {
                alertDialog.cancel();
            }
        }
    }
}
