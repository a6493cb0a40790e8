package com.valvalio.ech.jfmall.ipu.util;

public  class RsaKeyConstants {

	public static final  String RSA_PUBLIC_KEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeFIcaW0XStt3hWDTn3+K8B4a7EfWSGQq8SixmMf3S3HRzR3R9I8"
			+ "QEVAp1GkrZ7AimlufUqnYXWoQcdKVpwOpumvwsNUBVOO552VySv6pT601rcWXX12jODkdU5drQ+QjBqU/L"
			+ "B6kWg1E7P8IB+0k+X6rQGuXE59BHEsmGk94peQIDAQAB";
}
