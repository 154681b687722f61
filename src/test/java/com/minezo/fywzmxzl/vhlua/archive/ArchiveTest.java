package com.minezo.fywzmxzl.vhlua.archive;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ArchiveTest {
	
	@Test
	public void tarWritesGzipIntoTheGivenStream() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new TarArchive(out);
		byte[] bytes = out.toByteArray();
		assertEquals((byte) 0x1f, bytes[0]);
		assertEquals((byte) 0x8b, bytes[1]);
	}
	
	@Test
	public void readersSwallowMissingFilesAndBadData() {
		new TarArchive("target/missing.tar.gz");
		new ZipArchive("target/missing.zip");
		new TarArchive(new ByteArrayInputStream(new byte[] {1, 2, 3}));
	}
	
}
