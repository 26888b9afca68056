/*
 * Supplies the two format-specific text hooks of AnalyzeOfficeFileText for presentations. The
 * binary-slide hook parses the file from a stream. The XML-package hook opens the package by path.
 * Failures are rethrown as AnalyzeFileException with the message and cause kept.
 */
package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.hslf.extractor.PowerPointExtractor;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.xslf.extractor.XSLFPowerPointExtractor;
import org.apache.xmlbeans.XmlException;

/**
 * 解析ppt文件文本类
 * 
 *
 */
public class AnalyzePptFileText extends AnalyzeOfficeFileText {

	@Override
	String get2003Text(File file) throws AnalyzeFileException {
		try (InputStream inputStream = new FileInputStream(file)) {
			// The stream stays open until the extractor returns its text, then the try block
			// closes it.
			return new PowerPointExtractor(inputStream).getText();
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(), e);
		}
	}

	@Override
	String get2007Text(File file) throws AnalyzeFileException {
		// 关闭提取器时不保存，关闭文件包
		try (XSLFPowerPointExtractor extractor = new XSLFPowerPointExtractor(POIXMLDocument.openPackage(file.getPath()))) {
			return extractor.getText();
		} catch (XmlException | OpenXML4JException | IOException e) {
			// XML, package and I/O errors all leave as one checked exception type.
			throw new AnalyzeFileException(e.getMessage(), e);
		}
	}

}
