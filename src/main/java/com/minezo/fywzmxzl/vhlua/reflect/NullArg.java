package com.minezo.fywzmxzl.vhlua.reflect;

/**
 * Marker type standing for a null argument when matching parameter types.
 */
class NullArg {
	
	// Java code must not instantiate this class
	private NullArg() {  };
	
}
