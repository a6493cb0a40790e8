/*
 * Runs a two-type SMS report form and, on submit, opens the SMS composer with a report body and
 * logs the report through StatisticalReportService. onCreate finds the views, attaches the radio
 * listener and then checks the first radio. That check fires onReportTypeChanged, which sets
 * reportType to 0 and shows the number row. The submit button's listener leads to submitReport,
 * which validates the fields for the current type before building the SMS and the statistics bean.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.service.StatisticalReportService;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.statisticalReport.StatisticalReportEnterInfoBean;
import com.lanviza.lib.tools.AppInfoUtil;
import com.lanviza.lib.tools.DebugLog;

/**
 * Description: 短信举报 
 */

public class MessageReportActivity extends CommonActivity
{
	private RadioGroup typeGroup;
	private Button submitButton;
	
	/**
	 * Created at construction, so it can be attached in onCreate before the first radio is
	 * checked.
	 */
	private final RadioGroup.OnCheckedChangeListener checkedListener = new ReportTypeCheckedListener(this);
	
	/**
	 * -1 until a radio is checked; onCreate's initial check sets it to 0 immediately.
	 */
	int reportType = -1;
	RadioButton firstRadio;
	RadioButton secondRadio;
	TextView hintLabel;
	EditText numberInput;
	RelativeLayout numberRow;
	EditText countInput;
	
	/**
	 * Validates the input, opens the SMS composer for the report and records the report in the statistics service.
	 */
	static void submitReport(MessageReportActivity activity)
	{
		boolean valid;
		// Type 0 requires only the number field to be non-blank, and type 1 only the content
		// field. Any other type passes, and a failed check shows a toast and sends nothing.
		if (activity.reportType == 0)
		{
			if (activity.numberInput.getText().toString().trim().equals(""))
			{
				ModuleInterface.getInstance()
						.showToast(activity, activity.getResources().getString(2131231374), null, 0);
				valid = false;
			}
			else
			{
				valid = true;
			}
		}
		else if (activity.reportType == 1 && activity.countInput.getText().toString().trim().equals(""))
		{
			ModuleInterface.getInstance().showToast(activity, activity.getResources().getString(2131231375), null, 0);
			valid = false;
		}
		else
		{
			valid = true;
		}
		if (valid)
		{
			// Type 0 sends "number*content", so number 123 with content 4 gives "123*4". Type 1
			// sends "9*content", and any other type sends an empty body.
			String smsBody = "";
			if (activity.reportType == 0)
			{
				smsBody = activity.numberInput.getText().toString().trim() + "*"
						+ activity.countInput.getText().toString().trim();
			}
			else if (activity.reportType == 1)
			{
				smsBody = "9*" + activity.countInput.getText().toString().trim();
			}
			try
			{
				// The report is addressed through an smsto: URI with the SENDTO action.
				Uri uri = Uri.parse("smsto:10086999");
				Intent smsIntent = new Intent("android.intent.action.SENDTO", uri);
				smsIntent.putExtra("sms_body", smsBody);
				activity.startActivity(smsIntent);
			}
			catch (Exception e)
			{
				// A failure to open the composer is only logged, and the statistics report below
				// is still sent.
				DebugLog.error("MessageReportActivity sendSMS:", "sendSMS method has onExceptioned!!");
			}
			Intent serviceIntent = new Intent(activity, StatisticalReportService.class);
			StatisticalReportEnterInfoBean bean = new StatisticalReportEnterInfoBean();
			bean.setCodeValue(94);
			bean.setReportType("" + activity.reportType);
			// The number row is visible only for type 0, so only that type records a report
			// number.
			if (activity.numberRow.getVisibility() == View.VISIBLE)
			{
				bean.setReportNumb(activity.numberInput.getText().toString().trim());
			}
			bean.setReportCount(activity.countInput.getText().toString().trim());
			// The phone number is attached only when the saved is_login flag is true; otherwise
			// the report carries none.
			activity.preferences = activity.getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
			activity.islogin = activity.preferences.getBoolean("is_login", false);
			if (activity.islogin)
			{
				bean.setPhoneNum(activity.preferences.getString("phone_number", ""));
			}
			bean.setClient_ver(AppInfoUtil.getClientVersion(activity));
			bean.setSysType(AppInfoUtil.getSysType(activity));
			Bundle bundle = new Bundle();
			bundle.putSerializable("infoBean", bean);
			serviceIntent.putExtras(bundle);
			// The bean is passed to the service as a Serializable extra under "infoBean".
			activity.startService(serviceIntent);
		}
	}
	
	/**
	 * Switches the form between the two report types.
	 */
	static void onReportTypeChanged(MessageReportActivity activity, int checkedId)
	{
		// Each branch sets reportType, highlights the chosen radio's text and clears the content
		// field, so text typed for one type is not submitted under the other. The type-1 branch
		// hides the number row.
		switch(checkedId)
		{
			case R.id.first_report:
				activity.reportType = 0;
				activity.firstRadio.setTextColor(activity.getResources().getColor(R.color.textcolor_text_no_link));
				activity.secondRadio.setTextColor(activity.getResources().getColor(R.color.textcolor_text_normal));
				activity.countInput.setText("");
				activity.countInput.setHint(activity.getResources().getString(R.string.message_type));
				activity.hintLabel.setText(activity.getResources().getString(R.string.message_content));
				activity.numberRow.setVisibility(View.VISIBLE);
				break;
			case R.id.second_report:
				activity.reportType = 1;
				activity.firstRadio.setTextColor(activity.getResources().getColor(R.color.textcolor_text_normal));
				activity.secondRadio.setTextColor(activity.getResources().getColor(R.color.textcolor_text_no_link));
				activity.countInput.setText("");
				activity.countInput.setHint(activity.getResources().getString(R.string.fee_detail));
				activity.hintLabel.setText(activity.getResources().getString(R.string.fee_content));
				activity.numberRow.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.item_message_report);
		MC10086Application.getInstance().addActivity(this);
		hintLabel = (TextView)findViewById(R.id.msg_hint);
		numberInput = (EditText)findViewById(R.id.msg_number);
		countInput = (EditText)findViewById(R.id.msg_content);
		submitButton = (Button)findViewById(R.id.submit_button);
		numberRow = (RelativeLayout)findViewById(R.id.report1);
		
		setPageName(getResources().getString(R.string.message_report));
		
		typeGroup = (RadioGroup)findViewById(R.id.type_group);
		// The listener is attached before setChecked on the first radio, so the initial check
		// applies type 0 and its labels.
		typeGroup.setOnCheckedChangeListener(checkedListener);
		firstRadio = (RadioButton)findViewById(R.id.first_report);
		secondRadio = (RadioButton)findViewById(R.id.second_report);
		
		firstRadio.setChecked(true);
		submitButton = (Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new ReportSubmitClickListener(this));
	}

	static class ReportTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
	{
		final MessageReportActivity activity;

		ReportTypeCheckedListener(MessageReportActivity reportActivity)
		{
			activity = reportActivity;
		}

		@Override
		public void onCheckedChanged(RadioGroup radiogroup, int checkedId)
		{
			MessageReportActivity.onReportTypeChanged(activity, checkedId);
		}
	}
}
