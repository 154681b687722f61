/*
 * Tests archive classes. TarArchive must emit gzip output into a supplied stream as soon as it is
 * built. Both archive types must throw ArchiveException when a path is missing or the input is not
 * an archive.
 */
package com.minezo.fywzmxzl.vhlua.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ArchiveTest {
	
	@Test
	public void tarWritesGzipIntoTheGivenStream() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new TarArchive(out);
		// No entries are written, so the gzip bytes come from construction alone.
		byte[] bytes = out.toByteArray();
		// 0x1f then 0x8b is the standard gzip magic header.
		assertEquals((byte) 0x1f, bytes[0]);
		assertEquals((byte) 0x8b, bytes[1]);
	}
	
	@Test
	public void readersThrowOnMissingFilesAndBadData() {
		assertThrows(ArchiveException.class, () -> new TarArchive("target/missing.tar.gz"));
		assertThrows(ArchiveException.class, () -> new ZipArchive("target/missing.zip"));
		// Three bytes are shorter than a gzip header, so reading must fail at construction.
		assertThrows(ArchiveException.class, () -> new TarArchive(new ByteArrayInputStream(new byte[] {1, 2, 3})));
	}
	
}
