/*
 * Hosts a payment web page and passes data between it and the native payment business layer.
 * onCreate reads the URL, TYPE and ORDERDATA extras, wires the views, gives the WebView a
 * JavaScript bridge named sdkInterface and loads the page. Native results go back to the page by
 * loading javascript: URLs that call fashion.mobileInvoke, and also order_information or
 * all_OrderInf depending on TYPE. onActivityResult turns a picked contact (request 1) or an
 * entered password (request 3) into a payload through responsePaymentBusiness. The left title
 * button and the back key both step back through web history before they finish the activity.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;

public class MainPaymentNewWeb1Activity extends CommonActivity implements View.OnClickListener
{
    private Context context = null;
    /**
     * The activity is built on the main thread, so this handler runs posted work there;
     * JSInterface uses it to move calls from the page onto that thread.
     */
    public Handler handler = new Handler();
    WebView webView = null;
    /**
     * No method here changes it, so the zoom settings below stay off.
     */
    private boolean zoomEnabled = false;
    String url = null;
    /**
     * Comes from the TYPE extra; handleResponse uses it to choose which extra page call follows
     * the common one.
     */
    private String type = null;
    private String orderData = null;
    TextView titleText = null;
    SharedPreferences preferences = null;
    private LinearLayout errorLayout = null;
    private Button retryButton = null;
    private Handler messageHandler = new PaymentWeb1Handler(this);
    /**
     * Passed to requestPaymentBusiness with each order request.
     */
    private PaymentBusinessCallback callback = new PaymentWeb1Callback(this);
    
    private void initViews()
    {
        // Extras are optional; without them url, type and orderData stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.url = bundle.getString("URL");
            type = bundle.getString("TYPE");
            orderData = bundle.getString("ORDERDATA");
        }
        this.titleText = ((TextView)findViewById(2131100079));
        this.titleText.setText("");
        // context must be set before the preferences are read below.
        this.context = this;
        this.webView = ((WebView)findViewById(2131100130));
        this.errorLayout = ((LinearLayout)findViewById(2131100965));
        this.retryButton = ((Button)findViewById(2131100966));
        this.retryButton.setOnClickListener(new PaymentWeb1RetryClickListener(this));
        this.preferences = this.context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        
        findViewById(2131100080).setVisibility(View.GONE);
        // leftBtn is an inherited field; onClick tells it apart by its view id.
        this.leftBtn = ((Button)findViewById(2131100078));
        leftBtn.setOnClickListener(this);
    }
    
    private void initWebSettings()
    {
        this.webView.setScrollBarStyle(0);
        if (!this.webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")) {
            this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        }
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        // CLOSE is replaced later in this method by MEDIUM, and MEDIUM is the zoom that takes
        // effect.
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        (this.webView.getSettings()).setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDatabaseEnabled(true);
        
        // Geolocation permission data is kept under the app-private database directory.
        String databasePath = getApplicationContext().getDir("database", 0).getPath();
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setGeolocationDatabasePath(databasePath);
        // Page scripts reach the JSInterface instance under the name sdkInterface.
        this.webView.addJavascriptInterface(new JSInterface(this), "sdkInterface");
        
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        
        webView.loadUrl(url);
        
        this.webView.setWebViewClient(new PaymentWeb1WebViewClient(this));
        this.webView.setWebChromeClient(new PaymentWeb1WebChromeClient(this));
    }
    
    /**
     * Hands the order parameters to the payment business layer. A non-empty returned string goes
     * to the page through fashion.mobileInvoke; a null or empty one sends nothing.
     */
    final void requestPayment(String orderParameter)
    {
        String parameter = requestPaymentBusiness(this, orderParameter, this.callback);
        if ((parameter != null) && (!"".equals(parameter))) {
            // The parameter sits inside single quotes in a javascript: URL, so the page gets it as
            // a string argument.
            this.webView.loadUrl("javascript:fashion.mobileInvoke('" + parameter + "')");
        }
    }
    
    /**
     * Swaps the WebView for the error layout; reloadPage swaps them back.
     */
    final void showErrorView()
    {
        this.webView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Clears history, form data, find matches, focus and SSL choices, puts the WebView back in
     * place of the error layout and shows a progress dialog before it reloads. With history
     * cleared, back after a retry finishes the activity instead of returning to pages seen before
     * the error.
     */
    final void reloadPage()
    {
        this.webView.clearHistory();
        this.webView.clearAnimation();
        this.webView.clearDisappearingChildren();
        this.webView.clearFormData();
        this.webView.clearMatches();
        this.webView.clearFocus();
        this.webView.clearSslPreferences();
        this.webView.clearView();
        this.webView.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
        ModuleInterface.getInstance().showProgressDialog(this, new PaymentWeb1ReloadDismissListener(this));
        this.webView.reload();
    }
    
    /**
     * Sends the general response (code 0) to the page, then a second call chosen by type: type "2"
     * sends the stored order data, and type "3" sends order info built with response code 1.
     */
    final void handleResponse()
    {
        String parameter = responsePaymentBusiness(this, 0, null);
        this.webView.loadUrl("javascript:fashion.mobileInvoke('" + parameter + "')");
        if ("2".endsWith(type)) {
            sendOrderData();
        } else if ("3".endsWith(type)) {
            sendOrderInfo();
        }
    }
    
    private void sendOrderInfo()
    {
        String parameter = responsePaymentBusiness(this, 1, null);
        this.webView.loadUrl("javascript:all_OrderInf.client_set('" + parameter + "')");
    }
    
    /**
     * Passes the ORDERDATA extra to order_information.client_setData without going through the
     * payment business layer.
     */
    private void sendOrderData()
    {
        this.webView.loadUrl("javascript:order_information.client_setData('" + this.orderData + "')");
    }
    
    /**
     * Turns a child activity's result into a payload for fashion.mobileInvoke. result starts
     * empty, so a cancelled contact pick, a cancelled password entry or any other request code
     * still calls the page, with an empty string.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        String result = "";
        String passwordResult = "";
        switch (requestCode)
        {
            case 1:
                String[] contact = new String[2];
                if (resultCode == RESULT_OK) {
                    try
                    {
                        // managedQuery ties the contact cursor to the activity lifecycle, which is
                        // why only the phone cursor is closed here.
                        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                        if (cursor.moveToFirst())
                        {
                            String hasPhoneNumber = cursor.getString(cursor.getColumnIndex("has_phone_number"));
                            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                            // The phone lookup runs only when has_phone_number is "1"; any other
                            // value leaves result empty.
                            if (Boolean.parseBoolean(hasPhoneNumber.equalsIgnoreCase("1") ? "true" : "false"))
                            {
                                Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + contactId, null, null);
                                // Each phone row overwrites contact and result, so a contact with
                                // several numbers gives the payload of its last row.
                                while (phoneCursor.moveToNext()) {
                                    String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                    String name = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
                                    contact[0] = number;
                                    contact[1] = name;
                                    if ((number != null) && (!"".equals(number)))
                                    {
                                        // Spaces are removed and only the last 11 characters are
                                        // kept: "+86 138 0000 1111" becomes "+8613800001111" (14
                                        // characters) and then "13800001111". Math.max keeps a
                                        // shorter string whole.
                                        String trimmedNumber = number.toString().replaceAll(" ", "");
                                        if (trimmedNumber.length() > 11) {
                                            number = trimmedNumber.substring(trimmedNumber.length() - 11);
                                        }
                                        contact[0] = trimmedNumber.substring(Math.max(0, trimmedNumber.length() - 11));
                                    }
                                    result = responsePaymentBusiness(this, 2, contact);
                                }
                                phoneCursor.close();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // On any failure the payload is built from what contact holds so far,
                        // which may still be nulls.
                        result = responsePaymentBusiness(this, 2, contact);
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK)
                {
                    String password = data.getStringExtra("password");
                    Message message = new Message();
                    message.what = 5;
                    // Spaces are removed from the password; a missing or empty one is sent as an
                    // empty string.
                    passwordResult = responsePaymentBusiness(this, 3, (password == null) || ("".equals(password)) ? "" : password.replace(" ", ""));
                    result = passwordResult;
                } else {
                    result = passwordResult;
                }
                break;
        }
        if (result != null) {
            this.webView.loadUrl("javascript:fashion.mobileInvoke('" + result + "')");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Only the left title button is handled: it goes back in web history, or finishes the activity
     * when there is none.
     */
    public void onClick(View view)
    {
        switch(view.getId()) {
            case 2131100078:
                if (this.webView.canGoBack())
                    this.webView.goBack();
                else
                    finish();
            default:
                break;
        }
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.service_numberaddress);
        initViews();
        initWebSettings();
        showPage();
        
    }
    
    /**
     * Back is always consumed here: it goes back in web history and finishes only when none is
     * left. Other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Bridge object shown to the page. It keeps its activity so calls from script can reach the
     * activity's handler.
     */
    public static class JSInterface
    {
        final MainPaymentNewWeb1Activity activity;

        public JSInterface(MainPaymentNewWeb1Activity activity)
        {
            this.activity = activity;
        }

        /**
         * WebView runs bridge methods off the UI thread, so the work is posted to the activity's
         * handler to run on the main thread.
         */
        public void enteryMobile(String mobile)
        {
            this.activity.handler.post(new PaymentWeb1EnterMobileRunnable(this, mobile));
        }
    }
}
