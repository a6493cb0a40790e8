/*
 * Properties loaded from a file path or an input stream, with read failures printed to standard
 * error rather than raised.
 */
package com.valvalio.ech.jfmall.ipu.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileProperties extends Properties {
	private static final long serialVersionUID = 5250040804288728227L;

	public FileProperties() {
	}

	public FileProperties(String path) throws IOException {
		load(path);
	}

	/**
	 * The given stream is closed after loading, so callers cannot read from it again.
	 */
	public FileProperties(InputStream file) {
		try {
			super.load(file);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only a failure while closing the file escapes as IOException; a missing file or bad content
	 * is printed, not thrown.
	 */
	public void load(String path) throws IOException {
		InputStream i = null;
		try {
			i = new FileInputStream(path);
			super.load(i);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (i != null) {
				i.close();
			}
		}
	}

}
