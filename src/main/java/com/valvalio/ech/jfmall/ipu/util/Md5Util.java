/*
 * Computes MD5 as a 32-character lowercase hex string for strings, byte arrays and files. All
 * paths share one lazily built MessageDigest, and file reads also share one buffer. They are
 * reached through static synchronized methods that lock on the class, which keeps that shared
 * state to one caller at a time.
 */
package com.valvalio.ech.jfmall.ipu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 Util类，将一段String或者byte[]转化为MD5十六进制字符串, 或者计算一个文件的MD5校验.<br>
 */
public class Md5Util {
	/**
	 * Created on first use by getInstance, which is reached only from the synchronized methods.
	 */
	private static Md5Util instance = null;
	private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e','f'};
	/**
	 * 5*1024 = 5120 bytes: smaller files are read through the buffer, and larger ones are
	 * memory-mapped.
	 */
	private static int LARGE_FILE_THRESHOLD = 5*1024;
	/**
	 * Shared by every file digest; it is safe to reuse only because hexDigestByFile holds the
	 * class lock.
	 */
	private static byte[] buffer = new byte[512];
	
	private MessageDigest digest = null;

	private Md5Util(){
	    try{
			digest = MessageDigest.getInstance("MD5");
		}catch(NoSuchAlgorithmException e){
		    throw new RuntimeException(e);
		}
	}
	
	private static Md5Util getInstance(){
		if(instance == null){
			instance = new Md5Util();
		}
		
		return instance;
	}
	
	private static String toHex(byte[] src){
        StringBuilder sb = new StringBuilder(src.length * 2);
        for(int i=0; i < src.length; i++){
            // Each byte gives two characters, high nibble first: 0x3C becomes "3c".
            sb.append(HEX_DIGITS[(src[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[src[i] & 0x0f]);
        }
        return sb.toString();
    }
	
	/**
	 * 使用MD5算法计算一个字符串的摘要, 并返回其十六进制字符串.<br>
	 * 
	 * @param s
	 * @return
	 */
	public static String hexDigest(String s){
		// getBytes uses the platform default charset, so non-ASCII text can hash differently on a
		// device with another default.
		return hexDigest(s.getBytes());
	}
	
	/**
	 * 使用MD5算法计算字节数组的摘要, 并返回其十六进制字符串.<br>
	 * 
	 * @param b
	 * @return
	 */
	public static synchronized String hexDigest(byte[] b){
		// digest() returns the hash and resets the shared MessageDigest, so the next call starts
		// clean.
		MessageDigest digest = getInstance().digest;
		digest.update(b);
		return toHex(digest.digest());
	}
	
	/**
	 * 使用MD5算法计算一个文件的摘要, 并返回其十六进制字符串.<br>
	 * 
	 * @param file 文件.
	 * @return 对应于入参的一个32字符的十六进制字符串.
	 * @throws IOException
	 */
	public static synchronized String hexDigestByFile(File file) throws IOException{
		FileInputStream in = null;
		MessageDigest digest = getInstance().digest;
		try{
			in = new FileInputStream(file);
			if(file.length() < LARGE_FILE_THRESHOLD){
				int buffSize = 0;
				while((buffSize = in.read(buffer)) != -1){
					digest.update(buffer, 0, buffSize);
				}
			}else{// use new io
				// Maps the whole file read-only and feeds it to the digest in one update.
				ByteBuffer bb = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
				digest.update(bb);
			}
			return toHex(digest.digest());
		}finally{
			// Resets the digest even when reading throws, so partial data never leaks into the
			// next hash.
			digest.reset();
			try {
				if(null != in){ in.close();}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 使用MD5算法计算一个文件的摘要, 并返回其十六进制字符串.<br>
	 * 
	 * @param path 文件路径.
	 * @return 对应于入参的一个32字符的十六进制字符串.
	 * @throws IOException
	 */
	public static String hexDigestByFile(String path) throws IOException{
		File file = new File(path);
		if(!file.exists()){
			// A missing file returns null rather than throwing.
			return null;
		}
		return hexDigestByFile(file);
	}
	
	public static void main(String[] args){
		String file = "d:/a.txt";
		try {
			System.out.println(Md5Util.hexDigestByFile(new File(file)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
