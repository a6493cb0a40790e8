/*
 * Empty serializable input for file decryption; it carries no fields.
 */
package com.mivatix.android.userdef.decrypt;

import java.io.Serializable;

public class DecryptFileInputBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 文件解密入参信息，无对应的入参属性

}
