package com.lanviza.zxing;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.Result;

/**
 * 在后台读取并识别相册中的图片，结果交给页面
 */
class ImageDecodeTask extends AsyncTask<String, Void, Result> {

	final CaptureActivity activity;

	ImageDecodeTask(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Result doInBackground(String... params) {
		Bitmap bitmap = activity.decodeImageFile(params[0]);
		return bitmap == null ? null : activity.decodeBitmap(bitmap);
	}

	@Override
	protected void onPostExecute(Result result) {
		activity.handleDecodeResult(result);
	}
}
