package com.minezo.fywzmxzl.vhlua.archive;

import java.io.File;
import java.util.Stack;

public class FileArchive extends ArchiveBase {
	
	private Stack<FileEntry> entries = new Stack<FileEntry>();
	private FileEntry current;
	
	public FileArchive(String path) {
		file = new File(path);
		entries.add(new FileEntry(this, file, true));
		current = null;
	}

}
