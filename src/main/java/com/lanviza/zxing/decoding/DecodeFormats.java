package com.lanviza.zxing.decoding;

import java.util.Vector;

import com.google.zxing.BarcodeFormat;

/**
 * 可识别的码制
 */
public final class DecodeFormats {

	public static final Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<BarcodeFormat>();
	public static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<BarcodeFormat>();
	public static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>();

	static {
		ONE_D_FORMATS.add(BarcodeFormat.UPC_A);
		ONE_D_FORMATS.add(BarcodeFormat.UPC_E);
		ONE_D_FORMATS.add(BarcodeFormat.EAN_13);
		ONE_D_FORMATS.add(BarcodeFormat.EAN_8);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
		ONE_D_FORMATS.add(BarcodeFormat.ITF);
		ONE_D_FORMATS.add(BarcodeFormat.CODABAR);
		QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
		DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
	}

	private DecodeFormats() {
	}
}
