/*
 * Checks the analyzer factory against sample files: each supported type yields its marker word,
 * rtf gets no analyzer, parsing closes every file handle, and a malformed package is reported as
 * AnalyzeFileException.
 */
package com.dranolor.index.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnalyzeFileFactoryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Paths are relative to the working directory, so the tests must run from the project root.
	 */
	private static String analyze(String name) throws Exception {
		File file = new File("src/test/resources/files/" + name);
		return AnalyzeFileFactory.getAnalyzeFileText(file).analyzeFileText(file);
	}

	@Test
	public void eachTypeGivesTheWordsWrittenIntoIt() throws Exception {
		for (String type : new String[] { "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf" }) {
			String text = analyze("sample." + type);
			// Each sample holds the marker "<type>word", for example "xlsxword" for sample.xlsx.
			assertTrue(type + ": " + text, text.contains(type + "word"));
		}
		// txt 按 GBK 解码
		assertTrue(analyze("sample.txt").contains("文本"));
		// No analyzer exists for rtf, so the factory returns null rather than throwing.
		assertNull(AnalyzeFileFactory.getAnalyzeFileText(new File("src/test/resources/files/sample.rtf")));
	}

	@Test
	public void analyzingLeavesNoFileOpen() throws Exception {
		String[] types = { "txt", "docx", "xlsx", "pptx" };
		// 第一轮加载所需的类和 jar
		for (String type : types) {
			analyze("sample." + type);
		}
		// Counts this process's open descriptors through /proc, so this test runs only on Linux.
		int open = new File("/proc/self/fd").list().length;
		// 解析副本：同一路径的 zip 文件共用一个打开的文件
		for (String type : types) {
			File copy = folder.newFile("copy." + type);
			Files.copy(new File("src/test/resources/files/sample." + type).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			AnalyzeFileFactory.getAnalyzeFileText(copy).analyzeFileText(copy);
		}
		// An unchanged count means each analyzer closed its streams or packages.
		assertEquals(open, new File("/proc/self/fd").list().length);
	}

	@Test(expected = AnalyzeFileException.class)
	public void aDocxThatIsNoPackageThrows() throws Exception {
		analyze("broken.docx");
	}
}
