/*
 * Reads a plain-text file and returns its lines joined with carriage returns; failures to open,
 * decode or read the file all surface as AnalyzeFileException.
 */
package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 解析文本文件文本内容类
 * 
 *
 */
public class AnalyzeTxtFileText implements AnalyzeFileText {

	@Override
	public String analyzeFileText(File file) throws AnalyzeFileException {
		StringBuffer sb = new StringBuffer("");
		InputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		}
		BufferedReader reader = null;
		try {
			// Bytes are decoded as GBK whatever the file's actual encoding.
			reader = new BufferedReader(new InputStreamReader(is, "GBK"));
		} catch (UnsupportedEncodingException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		}
		String line = "";
		try {
			// 分行读取
			while ((line = reader.readLine()) != null) {
				// readLine strips each line terminator, so every line ends with a single \r
				// instead: lines "a" and "b" become "a\rb\r", and an empty file gives an empty
				// string.
				sb.append(line + "\r");
			}
		} catch (FileNotFoundException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		} finally {
			// Closing the reader also closes the FileInputStream under it.
			try {
				// 关闭读取器及其文件流
				reader.close();
			} catch (IOException e) {
				throw new AnalyzeFileException(e.getMessage(),e);
			}
		}
		return sb.toString();
	}

}
