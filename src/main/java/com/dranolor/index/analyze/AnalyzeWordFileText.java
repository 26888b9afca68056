/*
 * Extracts Word text with Apache POI. Files the parent class judges to be 2003 format go through
 * the HWPF WordExtractor, and all others go through XWPFWordExtractor on an OPC package. Each POI
 * failure is rethrown as AnalyzeFileException.
 */
package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.POIXMLTextExtractor;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.xmlbeans.XmlException;

/**
 * 解析word文件文本类
 * 
 *
 */
public class AnalyzeWordFileText extends AnalyzeOfficeFileText  {

	@Override
	String get2003Text(File file) throws AnalyzeFileException {
		InputStream inputStream = null;
		WordExtractor extractor = null;
		try {
			inputStream = new FileInputStream(file);
			extractor = new WordExtractor(inputStream);
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		} finally {
			// The input stream is closed here whether or not the extractor was built, and the text
			// is taken from the extractor only after this.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				throw new AnalyzeFileException(e.getMessage(),e);
			}
		}
		return extractor.getText();
	}

	@Override
	String get2007Text(File file) throws AnalyzeFileException {
		POIXMLTextExtractor ex = null;
		OPCPackage opcPackage = null;
		try {
			// The package is opened from the file path rather than from a stream.
			opcPackage = POIXMLDocument.openPackage(file.getPath());
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		}
		try {
			ex = new XWPFWordExtractor(opcPackage);
		} catch (XmlException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		} catch (OpenXML4JException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(),e);
		}
		// The text must be read before the package is reverted below.
		String bodyText = ex.getText();
		// 不保存，关闭文件包
		opcPackage.revert();
		return bodyText;
	}

}
