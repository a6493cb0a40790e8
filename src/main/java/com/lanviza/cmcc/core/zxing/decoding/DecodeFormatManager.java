package com.lanviza.cmcc.core.zxing.decoding;

import com.a.b.a_2;

import java.util.Vector;

/**
 * 扫码支持的码制分组：一维码、二维码、Data Matrix
 */
public final class DecodeFormatManager {

	public static final Vector<a_2> ONE_D_FORMATS = new Vector<a_2>();
	public static final Vector<a_2> QR_CODE_FORMATS = new Vector<a_2>();
	public static final Vector<a_2> DATA_MATRIX_FORMATS = new Vector<a_2>();

	static {
		ONE_D_FORMATS.add(a_2.UPC_A);
		ONE_D_FORMATS.add(a_2.UPC_E);
		ONE_D_FORMATS.add(a_2.EAN_13);
		ONE_D_FORMATS.add(a_2.EAN_8);
		ONE_D_FORMATS.add(a_2.CODE_39);
		ONE_D_FORMATS.add(a_2.CODE_93);
		ONE_D_FORMATS.add(a_2.CODE_128);
		ONE_D_FORMATS.add(a_2.ITF);
		QR_CODE_FORMATS.add(a_2.QR_CODE);
		DATA_MATRIX_FORMATS.add(a_2.DATA_MATRIX);
	}

	private DecodeFormatManager() {
	}
}
