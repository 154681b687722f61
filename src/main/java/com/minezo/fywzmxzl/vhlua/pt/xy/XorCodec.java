// Stand-in: the real XorCodec decodes the strings that this library hides from a reader.
// The owner forbids a working decoder, so this one decodes nothing and hands its first argument back.
package com.minezo.fywzmxzl.vhlua.pt.xy;

public class XorCodec {
	
	/**
	 * Returns data as passed, null included; key is never read, so any key yields identical
	 * output.
	 */
	public static String decodeString(String data, String key) {
		return data;
	}
	
}
