/*
 * Hosts the recharge web page inside a tab and passes data between it and the native payment
 * business layer. onCreate reads preferences, picks the page address (the URL extra, or a default
 * passed through AppConfig.followServer) and gives the WebView an sdkInterface bridge. On each
 * return to the screen, onResume decides whether to ask for login, start the first load through
 * messageHandler, or reload a page that is already loaded. Responses go back as javascript: URLs
 * that call fashion.mobileInvoke and mobile_Recharge functions. A scan left in
 * CaptureActivity.lastScanResult is delivered once and then cleared.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.PageStatistics;
import com.lanviza.zxing.CaptureActivity;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

public class MainPaymentNewWebActivity
  extends BaseTabActivity
  implements View.OnClickListener
{
  public Handler handler = new Handler();
  Context context = null;
  /**
   * Receives the load request that sendLoadMessage posts with what set to 2.
   */
  Handler messageHandler = new PaymentWebHandler(this);
  /**
   * Passed to the login popup that showLoginPopup opens.
   */
  private ICallBack loginCallback = new PaymentWebLoginCallBack(this);
  private LinearLayout errorLayout = null;
  private Button retryButton = null;
  private PaymentBusinessCallback callback = new PaymentWebCallback(this);
  private String userUid = "";
  /**
   * onRestart clears it, so a return from the stopped state skips one reload in onResume; onResume
   * then sets it back to true.
   */
  private boolean shouldReload = true;
  /**
   * Set by sendRechargeData. Until then onResume starts a fresh load instead of a reload.
   */
  boolean paymentLoaded;
  SharedPreferences preferences;
  String url = null;
  WebView webView = null;
  private boolean zoomEnabled = false;
  
  private void initWebSettings()
  {
      webView.setScrollBarStyle(50331648);
      if (!webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")) {
          webView.getSettings().setDefaultTextEncodingName("UTF-8");
      }
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setSupportZoom(zoomEnabled);
      webView.getSettings().setBuiltInZoomControls(zoomEnabled);
      webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setDomStorageEnabled(true);
      
      // 设置缓存
      webView.getSettings().setAppCacheMaxSize(8* 1024 * 1024);
      // App cache lives in the app-private cache directory, capped at 8 * 1024 * 1024 = 8388608
      // bytes.
      String cacheDirPath = getApplicationContext().getDir("cache", 0).getPath();
      webView.getSettings().setAppCachePath(cacheDirPath);

      // This chrome client holds only until the last setWebChromeClient call in this method
      // replaces it.
      webView.setWebChromeClient(new PaymentWebInitialChromeClient(this));

      webView.getSettings().setAllowFileAccess(true);
      webView.getSettings().setAppCacheEnabled(true);
      webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      webView.getSettings().setDatabaseEnabled(true);
      String dir = getDir("database", Context.MODE_PRIVATE)
              .getPath();
      // Geolocation permission data is kept under the private database directory.
      webView.getSettings().setGeolocationDatabasePath(dir);
      // Page scripts reach the JSInterface instance under the name sdkInterface.
      webView.addJavascriptInterface(new JSInterface(this), "sdkInterface");
      webView.getSettings()
              .setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

      webView.setOnLongClickListener(new PaymentWebLongClickListener(this));
      webView.setWebViewClient(new PaymentWebViewClient(this));

      webView.setWebChromeClient(new PaymentWebChromeClient(this));
      // Takes focus so the page can receive key and text input.
      webView.requestFocus();
  }
  
  final void loadUrl(String url)
  {
      webView.loadUrl(url);
  }
  
  /**
   * Dismisses the progress dialog first; otherwise a dialog opened for a load or reload would stay
   * on top of the error layout.
   */
  final void showErrorView()
  {
    ModuleInterface.getInstance().dismissProgressDialog();
    webView.setVisibility(View.GONE);
    errorLayout.setVisibility(View.VISIBLE);
  }
  
  /**
   * Queues the load on messageHandler instead of calling loadUrl directly; the address travels in
   * message.obj.
   */
  final void sendLoadMessage(String url)
  {
      Message message = new Message();
      message.obj = url;
      message.what = 2;
      messageHandler.sendMessage(message);
  }
  
  /**
   * Clears history, form data, matches, focus and SSL choices, and shows the WebView again in
   * place of the error layout. It then opens a progress dialog and reloads. With history cleared,
   * back navigation cannot return to pages from before the error.
   */
  final void reloadPage()
  {
      webView.clearHistory();
      webView.clearAnimation();
      webView.clearDisappearingChildren();
      webView.clearFormData();
      webView.clearMatches();
      webView.clearFocus();
      webView.clearSslPreferences();
      webView.clearView();
      webView.setVisibility(View.VISIBLE);
      errorLayout.setVisibility(View.GONE);
      ModuleInterface.getInstance().showProgressDialog(this, new PaymentWebReloadDismissListener(this));
      webView.reload();
  }
  
  /**
   * A null or empty string from the business layer sends nothing to the page.
   */
  final void requestPayment(String orderData)
  {
      String parameter = requestPaymentBusiness(this, orderData,callback);
      if((parameter != null) && (!"".equals(parameter))) {
          webView.loadUrl("javascript:fashion.mobileInvoke('" + parameter + "')");
      }
  }
  
  private void initViews()
  {
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
          url = bundle.getString("URL");
      }
      // A missing bundle or an empty URL extra falls back to the default recharge address.
      if ((url == null) || ("".equals(url))){
          url = AppConfig.followServer("https://recharge.example:9043/core/v1.0/pages/recharge/mobile_Recharge.jsp");
      }
      
      context = this;
      webView = (WebView)findViewById(2131100130);
      errorLayout = ((LinearLayout)findViewById(2131100965));
      retryButton = ((Button)findViewById(2131100966));
      retryButton.setOnClickListener(new PaymentWebRetryClickListener(this));
      preferences = context.getSharedPreferences("USER_INFORMATION",
              Context.MODE_PRIVATE);
  }
  
  /**
   * Sends the general response (code 0), then the recharge data (code 1) and any waiting prepaid
   * card scan. Sending the recharge data is what marks the page as loaded for onResume.
   */
  final void handleResponse()
  {
      String parameter = responsePaymentBusiness(this, 0, null);
      webView.loadUrl("javascript:fashion.mobileInvoke('" + parameter + "')");
      sendRechargeData();
      sendPrepaidCardInfo();
  }
  
  /**
   * Called from both handleResponse and onResume. Clearing lastScanResult after the call means
   * each scan reaches the page at most once, and nothing is sent while the field is null or empty.
   */
  private void sendPrepaidCardInfo()
  {
      if ((CaptureActivity.lastScanResult != null) && (!"".equals(CaptureActivity.lastScanResult)))
      {
          String parameter = responsePaymentBusiness(this, 13, null);
          webView.loadUrl("javascript:mobile_Recharge.setPrepaidCardTab('" + parameter + "')");
          CaptureActivity.lastScanResult = null;
      }
  }
  
  private void sendRechargeData()
  {
      String parameter = responsePaymentBusiness(this, 1, null);
      webView.loadUrl("javascript:mobile_Recharge.client_set('" + parameter + "')");
      paymentLoaded = true;
  }
  
  /**
   * Opens the login popup over this screen's content view with the source tag "from_payment";
   * loginCallback receives the result.
   */
  final void showLoginPopup()
  {
      showLoginPopupWindow(
              context,
              getContentView(),
              null,
              loginCallback,
              "from_payment",
              true,
              false,
              new PaymentWebLoginPopupListener(this));
  }
  
  /**
   * Turns a picked contact (request 1) or an entered password (request 3) into a
   * fashion.mobileInvoke payload. A cancel or any other request code sends an empty string.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
      String result = "";
      switch (requestCode)
      {
          case 1:
              String[] contact = new String[2];
              if (resultCode == RESULT_OK) {
                  try
                  {
                      Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                      if (cursor.moveToFirst())
                      {
                          String strHasPhoneNumber = cursor.getString(cursor.getColumnIndex("has_phone_number"));
                          String strID = cursor.getString(cursor.getColumnIndex("_id"));

                          if (Boolean.parseBoolean(strHasPhoneNumber.equalsIgnoreCase("1") ? "true" : "false"))
                          {
                              // Each phone row overwrites contact and result, so the last row's
                              // payload is the one sent.
                              Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + strID, null, null);
                              while (phoneCursor.moveToNext())
                              {
                                  String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                  String name = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
                                  contact[0] = number;
                                  contact[1] = name;
                                  if ((number != null) && (!"".equals(number)))
                                  {
                                      // Example: "+86 138 0000 1111" loses its spaces to give 14
                                      // characters, and the last 11, "13800001111", are kept;
                                      // Math.max keeps a shorter string whole.
                                      String trimmedNumber = number.toString().replaceAll(" ", "");
                                      if (trimmedNumber.length() > 11) {
                                          number = trimmedNumber.substring(trimmedNumber.length() - 11);
                                      }
                                      contact[0] = trimmedNumber.substring(Math.max(0, trimmedNumber.length() - 11));
                                  }
                                  result = responsePaymentBusiness(this, 2, contact);
                              }
                              phoneCursor.close();
                              // Leaves the switch once the phone rows are read; a contact with no
                              // number falls through to the outer break with result still empty.
                              break;
                          }
                      }
                  }catch (Exception e)
                  {
                      // On failure the payload uses what contact holds so far, which may still be
                      // nulls.
                      result = responsePaymentBusiness(this, 2, contact);
                      e.printStackTrace();
                      break;
                  }
              }
              break;
          case 3:
              if (resultCode == RESULT_OK)
              {
                  String password = data.getStringExtra("password");
                  Message message = new Message();
                  message.what = 5;
                  // Spaces are removed from the password; a missing or empty one becomes an empty
                  // string.
                  result = responsePaymentBusiness(this, 3, (password == null) || ("".equals(password)) ? "" : password.replace(" ", ""));
              }
              break;
          default:
              result = "";
              break;
      }

      if (result != null){
          webView.loadUrl("javascript:fashion.mobileInvoke('" + result + "')");
      }
      super.onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Treats any click as back: web history first, then finish.
   */
  public void onClick(View view)
  {
      if (webView.canGoBack())
          webView.goBack();
      else
          finish();
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
      super.onCreate(bundle);
      // ADJUST_PAN keeps the layout size when the keyboard opens, and STATE_HIDDEN keeps the
      // keyboard closed on entry.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      setContentViewItem(R.layout.service_numberaddress);
      // Registers with the application's activity list.
      MC10086Application.getInstance().addActivity(this);
      preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
      userUid = preferences.getString("user_uid", "");
      hideTitlebtnRight();
      initViews();
      initWebSettings();
      showPage();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
      return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onPause()
  {
      // Statistics failures are swallowed so that super.onPause always runs; Android throws if an
      // override skips it.
      try
      {
          PageStatistics.onPause(this);
      }
      catch (Exception e) {}
        
      super.onPause();
  }
  
  protected void onPostResume()
  {
      super.onPostResume();
  }
  
  /**
   * Runs before onStart and onResume when the activity comes back from the stopped state, so the
   * flag is already false when onResume checks it.
   */
  protected void onRestart()
  {
      this.shouldReload = false;
      super.onRestart();
  }
  
  /**
   * Example: first visit while logged in, paymentLoaded is false, so a progress dialog opens and a
   * load is queued. Returning after a stop means onRestart has cleared shouldReload, so there is
   * no reload. A resume that follows only a pause reloads with a progress dialog.
   */
  @Override
  protected void onResume()
  {
      super.onResume();
      // Preferences are read again on each resume because login state can change while the screen
      // is away.
      preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
      islogin = preferences.getBoolean("is_login", false);
      if (!islogin) {
          // Not logged in: the login step is posted with a 10 ms delay instead of running inside
          // onResume.
          messageHandler.postDelayed(new PaymentWebLoginRunnable(this), 10);
      } else if (!paymentLoaded) {
          ModuleInterface.getInstance().showProgressDialog(this, new PaymentWebLoadDismissListener(this));
          sendLoadMessage(url);
      } else {
          if (shouldReload) {
              ModuleInterface.getInstance().showProgressDialog(this, new PaymentWebResumeDismissListener(this));
              webView.reload();
          }
          shouldReload = true;
      }
      // Runs on every resume, so a scan finished on another screen reaches the page as soon as
      // this one returns.
      sendPrepaidCardInfo();
  }

  public static class JSInterface
  {
    final MainPaymentNewWebActivity activity;

    public JSInterface(MainPaymentNewWebActivity activity)
    {
      this.activity = activity;
    }

    public void enteryMobile(String mobile)
    {
      // WebView runs bridge methods off the UI thread, so the work is posted to the activity's
      // handler for the main thread.
      this.activity.handler.post(new PaymentWebEnterMobileRunnable(this, mobile));
    }
  }
}
