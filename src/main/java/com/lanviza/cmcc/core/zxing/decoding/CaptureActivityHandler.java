package com.lanviza.cmcc.core.zxing.decoding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanviza.cmcc.core.zxing.CaptureActivity;

import java.util.Vector;

/**
 * 扫码页的消息处理 (the library scanner's handler does the work): the decoded code goes to
 * CaptureActivity.handleDecode
 */
public final class CaptureActivityHandler extends com.lanviza.zxing.decoding.CaptureActivityHandler {

	private CaptureActivity activity;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(null, formats(decodeFormats), characterSet);
		this.activity = activity;
		activity.drawViewfinder();
	}

	private static Vector<BarcodeFormat> formats(Vector<BarcodeFormat> decodeFormats) {
		Vector<BarcodeFormat> formats = new Vector<BarcodeFormat>();
		for (int i = 0; decodeFormats != null && i < decodeFormats.size(); i++) {
			formats.add(decodeFormats.get(i));
		}
		return formats;
	}

	@Override
	protected void onDecoded(Result result) {
		activity.handleDecode(result);
	}

	@Override
	protected void drawViewfinder() {
		if (activity != null) { // the first frame is asked for before this handler knows its page
			activity.drawViewfinder();
		}
	}

	public void quitSynchronously() {
		quit();
	}
}
