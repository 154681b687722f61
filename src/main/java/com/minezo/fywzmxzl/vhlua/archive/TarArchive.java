package com.minezo.fywzmxzl.vhlua.archive;

import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TarArchive extends ArchiveBase {
	
	private TarInputStream input = null;
	private TarOutputStream output = null;
	
	public TarArchive(InputStream sIn) {
		try {
			input = new TarInputStream(new GZIPInputStream(sIn));
		}
		catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		}
		catch (IOException e) {
			throw new ArchiveException(e);
		}
	}
	
	public TarArchive(OutputStream sOut) {
		try {
			output = new TarOutputStream(new GZIPOutputStream(sOut));
			// long file name handling mode
			output.setLongFileMode(TarOutputStream.LONGFILE_GNU);
		}
		catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		}
		catch (IOException e) {
			throw new ArchiveException(e);
		}
	}
	
	private TarArchive(String path, boolean b) {
		file = new File(path);
		FileInputStream fIn = null;
		try {
			fIn = new FileInputStream(file);
			input = new TarInputStream(new GZIPInputStream(fIn));
		}
		catch (FileNotFoundException e) {
			throw new ArchiveException(e);
		}
		catch (IOException e) {
			try {
				fIn.close();
			}
			catch (IOException e2) {
				
			}
			throw new ArchiveException(e);
		}
	}
	
	public TarArchive(String path) {
		this(path, false);
	}

}
