package com.minezo.fywzmxzl.vhlua.placeholder;

public abstract class AbstractStub {
	
}
