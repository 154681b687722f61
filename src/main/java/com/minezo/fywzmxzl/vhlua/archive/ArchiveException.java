package com.minezo.fywzmxzl.vhlua.archive;

public class ArchiveException extends RuntimeException {
	
	public ArchiveException(String message) {
		super(message);
	}
	
	public ArchiveException(Throwable throwable) {
		super(throwable);
	}
	
	public ArchiveException() {
		super();
	}
	
}
