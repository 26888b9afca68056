package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;

/**
 * 解析文本内容接口
 * 
 *
 */
public interface AnalyzeFileText {
	/**
	 * 
	 * @param file
	 * @return 解析到的文本内容
	 * @throws AnalyzeFileException 
	 */
	String analyzeFileText(File file) throws AnalyzeFileException;
}
