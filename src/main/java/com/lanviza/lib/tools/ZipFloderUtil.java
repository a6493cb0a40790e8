/*
 * Extracts every entry of a zip archive into a target folder. upZipFile walks the entries once.
 * Directory entries become folders via mkdirs after hasParentReference rejects ".." segments. File
 * entries are copied in 1024-byte chunks to a path from getRealFileName, which creates missing
 * parents and also rejects "..". The ZipFile is closed in finally even when an entry is refused.
 */
package com.lanviza.lib.tools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFloderUtil {
	public static void upZipFile(String zipFile, String folderPath) throws IOException {
		MyLog.log("zipFile:"+zipFile);
		 ZipFile zfile = new ZipFile(zipFile);
		 try {
		Enumeration<?> zList = zfile.entries();
		 
		 ZipEntry ze = null;
		 byte[] buf = new byte[1024];
		 while (zList.hasMoreElements()) {
			 ze = (ZipEntry) zList.nextElement();
			 if(ze.isDirectory()){
				 MyLog.log("upZipFile", "ze.getName() = " + ze.getName());
				 // Directory paths come from string concatenation, so folderPath needs a trailing
				 // separator here, while file entries are joined through File.
				 String dirstr = folderPath+ze.getName();
				 // entry names are re-decoded from ISO-8859-1 as GB2312
				 dirstr = new String(dirstr.getBytes("8859_1"),"GB2312");
				 if (hasParentReference(new String(ze.getName().getBytes("8859_1"),"GB2312"))) {
					 throw new IOException("Invalid zip entry: " + ze.getName());
				 }
				 MyLog.log("upZipFile", "str = " + dirstr);
				 File f = new File(dirstr);
				 f.mkdirs();
			 }else{
			 MyLog.log("upZipFile", "ze.getName() = " + ze.getName());
			 // A ".." segment makes getRealFileName throw IllegalArgumentException, which is
			 // unchecked and propagates out of this method.
			 OutputStream os = new BufferedOutputStream(new FileOutputStream(getRealFileName(folderPath,ze.getName())));
			 InputStream is = new BufferedInputStream(zfile.getInputStream(ze));
			 int readLen = 0;
			 while ((readLen = is.read(buf, 0, 1024)) != -1) {
			 os.write(buf, 0, readLen);
			 }
			 is.close();
			 os.close();
			 }
		 }
		 } finally {
		 zfile.close();
		 }
		 MyLog.log("upZipFile", "finishssssssssssssssssssss");
		 }
	
	/**
	 * Splits on "/" and re-decodes each segment: "a/b/c.txt" creates baseDir/a/b and returns
	 * baseDir/a/b/c.txt. A name of only "/" splits to an empty array, so baseDir itself is
	 * returned.
	 */
	public static File getRealFileName(String baseDir, String absFileName){   
		String[] dirs=absFileName.split("/");   
		File ret = new File(baseDir);   
		String substr = null;   
		if(dirs.length>0){   
		for (int i = 0; i < dirs.length-1;i++) {   
			substr = dirs[i];   
		try {  
			substr = new String(substr.getBytes("8859_1"), "GB2312");   
		} catch (UnsupportedEncodingException e) {   
		// If the charset is unavailable, the segment keeps its undecoded form and processing
		// continues.
		e.printStackTrace();   
		}   
		if ("..".equals(substr)) {
			throw new IllegalArgumentException("Invalid zip entry: " + absFileName);
		}
		ret = new File(ret, substr);
		 
		}  
		MyLog.log("upZipFile", "1ret = " + ret);   
		if (!ret.exists())  
		ret.mkdirs();
		substr = dirs[dirs.length-1];   
		try {   
		substr = new String(substr.getBytes("8859_1"), "GB2312");   
		MyLog.log("upZipFile", "substr = " + substr);   
		} catch (UnsupportedEncodingException e) {   
		e.printStackTrace();   
		}   
		if ("..".equals(substr)) {
			throw new IllegalArgumentException("Invalid zip entry: " + absFileName);
		}
		ret = new File(ret, substr);   
		MyLog.log("upZipFile", "2ret = " + ret);   
		} 
		return ret; 
		}

	/**
	 * Only a segment exactly equal to ".." counts, so "..a" passes.
	 */
	private static boolean hasParentReference(String name) {
		for (String segment : name.split("/")) {
			if ("..".equals(segment)) {
				return true;
			}
		}
		return false;
	}
}
