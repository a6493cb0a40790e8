package com.lanviza.zxing.decoding;

import java.util.Hashtable;
import java.util.Vector;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanviza.zxing.CaptureActivity;
import com.lanviza.zxing.camera.CameraManager;

/**
 * 扫描流程：开始预览，逐帧在后台线程识别，识别成功交给页面，失败则取下一帧
 */
public class CaptureActivityHandler extends Handler {

	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;
	private static final int AUTO_FOCUS = 4;

	private final CaptureActivity activity;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private boolean running = true;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				}
			}
		};
		CameraManager.getInstance().startPreview();
		restartPreviewAndDecode();
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		Rect rect = CameraManager.getInstance().getFramingRect();
		try {
			int left = Math.max(0, Math.min(rect.left, width - 1));
			int top = Math.max(0, Math.min(rect.top, height - 1));
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top,
					Math.min(rect.width(), width - left), Math.min(rect.height(), height - top), false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// 本帧没有可识别的码
		} catch (RuntimeException e) {
			// 帧数据与预览尺寸不符
		} finally {
			reader.reset();
		}
		if (result != null) {
			obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			sendEmptyMessage(DECODE_FAILED);
		}
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		switch (message.what) {
		case DECODE_SUCCEEDED:
			onDecoded((Result) message.obj);
			break;
		case DECODE_FAILED:
			CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
			break;
		case AUTO_FOCUS:
			CameraManager.getInstance().requestAutoFocus(this, AUTO_FOCUS);
			break;
		default:
			break;
		}
	}

	/** 重新开始取帧识别 */
	public void restartPreviewAndDecode() {
		CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
		CameraManager.getInstance().requestAutoFocus(this, AUTO_FOCUS);
		drawViewfinder();
	}

	/** The decoded code goes to the scanner page. */
	protected void onDecoded(Result result) {
		activity.handleDecodeResult(result);
	}

	protected void drawViewfinder() {
		activity.drawViewfinder();
	}

	public void quit() {
		running = false;
		CameraManager.getInstance().stopPreview();
		decodeThread.quit();
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(AUTO_FOCUS);
	}
}
