package com.minezo.fywzmxzl.vhlua.reflect;

/**
 * Thrown when a reflective operation fails.
 */
public class ReflectException extends RuntimeException {
	
	public ReflectException(String message) {
		super(message);
	}
	
	public ReflectException() {
		super();
	}
	
	public ReflectException(Throwable throwable) {
		super(throwable);
	}
	
}
