package com.valvalio.ech.jfmall.ipu.util;

public  class RsaKeyConstants {

	/** The server's public key; the setting mc10086.server.key gives that of the server that mc10086.server points at. */
	public static final  String RSA_PUBLIC_KEY=System.getProperty("mc10086.server.key", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeFIcaW0XStt3hWDTn3+K8B4a7EfWSGQq8SixmMf3S3HRzR3R9I8"
			+ "QEVAp1GkrZ7AimlufUqnYXWoQcdKVpwOpumvwsNUBVOO552VySv6pT601rcWXX12jODkdU5drQ+QjBqU/L"
			+ "B6kWg1E7P8IB+0k+X6rQGuXE59BHEsmGk94peQIDAQAB");
}
