/*
 * Base activity that routes screen navigation through a stack of Record entries taken from
 * ActivityUtil's instance. Each start request pushes a record holding the request code as a
 * string, the intent and the calling activity, and most requests also launch the intent with
 * FLAG_ACTIVITY_CLEAR_TOP. The back button pops one record and finishes its activity.
 * turnToMainActivity unwinds the whole stack instead.
 */
package com.valvalio.ech.jfmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.Stack;

public class JFMallActivity extends Activity {
	protected static final int REQUEST_CODE_1 = 1;
	protected static final int REQUEST_CODE_2 = 2;
	protected static final int REQUEST_CODE_3 = 3;
	protected static final int REQUEST_CODE_4 = 4;
	protected static final int REQUEST_CODE_5 = 5;
	protected static final int REQUEST_CODE_6 = 6;
	protected static final int REQUEST_CODE_7 = 7;
	protected static final int REQUEST_CODE_10 = 10;
	protected static final int REQUEST_CODE_12 = 12;
	public Button button;
	public Stack<Record> statusStack;

	@Override
	public void onCreate(Bundle bundle) {
		// The stack reference comes from ActivityUtil.getInstance(), so this activity shares one
		// stack with any other code that reads the same instance's field.
		statusStack = ActivityUtil.getInstance().activity_stack;
		button = (Button) findViewById(GeneralUtil.findID("titleLeftButton"));
		button.setOnClickListener(new BackClickListener(this));
		super.onCreate(bundle);
	}

	/**
	 * Wraps the target class in an explicit intent and records it under the given code, stored as
	 * its decimal string; for example, 3 becomes "3".
	 */
	public void startActivity(int resultCode, Class<? extends Activity> clazz,
			Activity activity) {
		Intent intent = new Intent(this, clazz);
		pushRecordAndStart(String.valueOf(resultCode), intent, activity);
	}

	public void startActivity(int resultCode, Class<? extends Activity> clazz,
			Bundle bundle, Activity activity) {
		Intent intent = new Intent(this, clazz);
		intent.putExtras(bundle);
		pushRecordAndStart(String.valueOf(resultCode), intent, activity);
	}

	// Records the request on the status stack; the address-editing layouts are recorded without being started
	private void pushRecordAndStart(String resultCode, Intent intent,
			Activity activity) {
		Record stack = new Record(resultCode, intent, activity);
		statusStack.push(stack);
		// The code is compared against the two layout resource IDs as strings, so passing one of
		// those layout IDs as the code is what suppresses the launch.
		if (!resultCode.equals(String.valueOf(GeneralUtil
				.findLayoutID("jfmall_modify_order_addr")))
				&& !resultCode.equals(String.valueOf(GeneralUtil
						.findLayoutID("jfmall_modify_order_address")))) {
			startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
	}

	public void turnToMainActivity(Context context) {
		// The first pop discards the top record without finishing its activity. The caller's
		// activity is finished at the end through context, which must be an Activity for the cast
		// to succeed.
		this.statusStack.pop();
		// Finishes the activity of every remaining record, leaving the shared stack empty.
		while (this.statusStack.size() > 0) {
			Activity activity = this.statusStack.pop().getActivity();
			activity.finish();
		}
		Activity a = (Activity) context;
		a.finish();
	}
}
