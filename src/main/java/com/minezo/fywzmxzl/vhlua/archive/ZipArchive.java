package com.minezo.fywzmxzl.vhlua.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipArchive extends ArchiveBase {
	
	private ZipOutputStream output = null;
	private ZipInputStream input = null;
	
	private ZipArchive(String path, boolean b) {
		file = new File(path);
		try {
			input = new ZipInputStream(new FileInputStream(file));
		}
		catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		}
	}
	
	public ZipArchive(String path) {
		this(path, false);		
	}
	
}
