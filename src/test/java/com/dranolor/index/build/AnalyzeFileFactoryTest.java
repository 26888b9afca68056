package com.dranolor.index.build;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;

import org.junit.Test;

public class AnalyzeFileFactoryTest {

	private static String analyze(String name) throws Exception {
		File file = new File("src/test/resources/files/" + name);
		return AnalyzeFileFactory.getAnalyzeFileText(file).analyzeFileText(file);
	}

	@Test
	public void eachTypeGivesTheWordsWrittenIntoIt() throws Exception {
		for (String type : new String[] { "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf" }) {
			String text = analyze("sample." + type);
			assertTrue(type + ": " + text, text.contains(type + "word"));
		}
		// txt 按 GBK 解码
		assertTrue(analyze("sample.txt").contains("文本"));
		assertNull(AnalyzeFileFactory.getAnalyzeFileText(new File("src/test/resources/files/sample.rtf")));
	}

	@Test(expected = AnalyzeFileException.class)
	public void aDocxThatIsNoPackageThrows() throws Exception {
		analyze("broken.docx");
	}
}
