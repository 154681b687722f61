package com.minezo.fywzmxzl.vhlua.archive;

import java.io.File;

class FileEntry implements EntryMarker {

	public FileEntry(FileArchive owner, File file, boolean isRoot) {
		this.owner = owner;
		this.file = file;
		this.visited = false;
		this.included = true;
	}
	
	final FileArchive owner;
	public File file;
	public boolean visited;
	public boolean included;
	
}
