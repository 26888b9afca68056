/*
 * Checks FileUtils type detection. The header wins over the extension, an unknown header or a
 * binary Office header with an unknown extension yields the header hex, and only binary Office
 * samples count as 2003.
 */
package com.dranolor.index.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static File sample(String type) {
		return new File("src/test/resources/files/sample." + type);
	}

	private File copy(String type, String name) throws Exception {
		File file = new File(folder.getRoot(), name);
		// Files.copy without options fails if the target exists, so each name may be used once per
		// test.
		Files.copy(sample(type).toPath(), file.toPath());
		return file;
	}

	@Test
	public void typeComesFromTheHeaderThenTheExtension() throws Exception {
		assertEquals("txt", FileUtils.getFileType(sample("txt")));
		assertEquals("xls", FileUtils.getFileType(sample("xls")));
		assertEquals("pptx", FileUtils.getFileType(sample("pptx")));
		// 文件头优先于扩展名
		assertEquals("pdf", FileUtils.getFileType(copy("pdf", "report.doc")));
		// Office 文件头配上未知扩展名，或未知文件头：返回文件头的十六进制串
		assertEquals("D0CF11E0", FileUtils.getFileType(copy("doc", "report.bin")));
		// rtf has no known header, so its first four bytes come back as hex.
		assertEquals("7B5C7274", FileUtils.getFileType(sample("rtf")));
	}

	@Test
	public void onlyOle2OfficeFilesAre2003() throws Exception {
		assertTrue(FileUtils.isOffice2003(sample("ppt")));
		// A docx is a zip package, not the older binary format, so it returns false.
		assertFalse(FileUtils.isOffice2003(sample("docx")));
		assertFalse(FileUtils.isOffice2003(sample("pdf")));
	}
}
