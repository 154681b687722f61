package com.minezo.fywzmxzl.vhlua.archive;

public interface Archive {
	
}
