package com.lanviza.cmcc.core.zxing.decoding;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.a.b.a_2;
import com.a.b.b.j;
import com.a.b.c_2;
import com.a.b.e_2;
import com.a.b.i;
import com.a.b.m;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.lanviza.cmcc.core.zxing.CaptureActivity;
import com.lanviza.cmcc.core.zxing.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫码页的消息处理：逐帧取预览画面，在解码线程中识别，识别成功后交给CaptureActivity.handleDecode
 */
public final class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {

	private final CaptureActivity activity;
	private final i reader = new i();
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private boolean running = true;

	public CaptureActivityHandler(CaptureActivity activity, Vector<a_2> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<a_2>();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		Hashtable<e_2, Object> hints = new Hashtable<e_2, Object>(2);
		hints.put(e_2.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(e_2.CHARACTER_SET, characterSet);
		}
		reader.a(hints);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper());
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	/** 继续取帧识别 */
	public void restartPreviewAndDecode() {
		if (running) {
			CameraManager.get().requestPreviewFrame(this);
			activity.drawViewfinder();
		}
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		final Camera.Size size = camera.getParameters().getPreviewSize();
		decodeHandler.post(new Runnable() {
			@Override
			public void run() {
				m result = null;
				try {
					result = reader.a(new c_2(new j(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
							size.width, size.height, false))));
				} catch (com.a.b.j notFound) {
					// 本帧没有可识别的码
				}
				final m found = result;
				post(new Runnable() {
					@Override
					public void run() {
						if (!running) {
							return;
						}
						if (found != null) {
							activity.handleDecode(found);
						} else {
							restartPreviewAndDecode();
						}
					}
				});
			}
		});
	}

	/** 停止识别与预览，结束解码线程 */
	public void quitSynchronously() {
		running = false;
		CameraManager.get().stopPreview();
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeCallbacksAndMessages(null);
	}
}
