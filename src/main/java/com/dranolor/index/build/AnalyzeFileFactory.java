/*
 * Picks a text parser from the type string that FileUtils returns for a file, using exact,
 * case-sensitive string matches.
 */
package com.dranolor.index.build;

import com.dranolor.index.analyze.AnalyzeExcelFileText;
import com.dranolor.index.analyze.AnalyzeFileText;
import com.dranolor.index.analyze.AnalyzePdfFileText;
import com.dranolor.index.analyze.AnalyzePptFileText;
import com.dranolor.index.analyze.AnalyzeTxtFileText;
import com.dranolor.index.analyze.AnalyzeWordFileText;
import com.dranolor.index.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 解析文件文本内容工厂类
 * 
 *
 */
public final class AnalyzeFileFactory {

	/**
	 * The constructor is private because the class holds only a static method.
	 */
	private AnalyzeFileFactory() {
	}

	/**
	 * 根据文件类型实例化解析文本类型对象并获取该对象
	 * 
	 * @param file
	 *            需要解析的文件
	 * @return 解析文件文本类型对象
	 * @throws FileNotFoundException 
	 */
	public static AnalyzeFileText getAnalyzeFileText(File file) throws FileNotFoundException {
		String fileType = FileUtils.getFileType(file);
		
		// The old and new Office forms share one parser each: doc and docx both give
		// AnalyzeWordFileText, which then chooses its own 2003 or 2007 path.
		if ("txt".equals(fileType)) {
			return new AnalyzeTxtFileText();
		}else if ("doc".equals(fileType)||"docx".equals(fileType)) {
			return new AnalyzeWordFileText();
		}else if ("pdf".equals(fileType)) {
			return new AnalyzePdfFileText();
		}else if ("ppt".equals(fileType)||"pptx".equals(fileType)) {
			return new AnalyzePptFileText();
		}else if ("xls".equals(fileType)||"xlsx".equals(fileType)) {
			return new AnalyzeExcelFileText();
		}
		
		// Any other type string, such as "rtf", gets null.
		return null;
	}
}
