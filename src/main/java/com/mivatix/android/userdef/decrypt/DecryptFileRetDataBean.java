/*
 * Result of a file decryption: the decrypted file value, a flag and a message, all strings that
 * stay null until set.
 */
package com.mivatix.android.userdef.decrypt;

import java.io.Serializable;

public class DecryptFileRetDataBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/*********************** 文件解密返回 *****************************/
	private String decryptFile = null;
	/**
	 * The flag is a string rather than a boolean, so its meaning rests entirely on the text value
	 * placed in it.
	 */
	private String flag = null;
	private String message = null;

	public String getDecryptFile() {
		return decryptFile;
	}

	public String getFlag() {
		return flag;
	}

	public String getMessage() {
		return message;
	}

	public void setDecryptFile(String decryptFile) {
		this.decryptFile = decryptFile;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
