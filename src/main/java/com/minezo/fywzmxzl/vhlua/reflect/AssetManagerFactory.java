package com.minezo.fywzmxzl.vhlua.reflect;

import android.content.res.AssetManager;

import com.minezo.fywzmxzl.vhlua.pt.xy.XorCodec;

/**
 * Reflective AssetManager acquisition
 */
public class AssetManagerFactory {

	// constructs the instance reflectively and passes the given path to it
	public static AssetManager getAssetManager(String path) {
		
		Reflector reflector = Reflector.forName(XorCodec.decodeString("",
			"")).construct();
		reflector.callMethod(XorCodec.decodeString("", ""), path);
		
		return reflector.get();
	}
	
}
