/*
 * Parses a downloaded stream into ResourceManager's shared version table.
 */
package com.valvalio.ech.jfmall.ipu.resource;

import com.valvalio.ech.jfmall.ipu.util.DownloadListener;
import com.valvalio.ech.jfmall.ipu.util.FileProperties;

import java.io.InputStream;

class VersionConfigLoader extends DownloadListener {

	@Override
	public void downloading(InputStream instream) {
		// Replaces the previous table rather than merging into it.
		ResourceManager.versionConfig = new FileProperties(instream);
	}
}
