/*
 * Supplies the two format-specific text hooks of AnalyzeOfficeFileText for spreadsheets. The
 * binary-workbook hook parses the file from a stream. The XML-package hook opens the package by
 * path. Each one returns the extractor's full text and turns any I/O or parse failure into
 * AnalyzeFileException, keeping the original as the cause.
 */
package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.xssf.extractor.XSSFExcelExtractor;
import org.apache.xmlbeans.XmlException;

/**
 * 解析excel文件文本类
 * 
 *
 */
public class AnalyzeExcelFileText extends AnalyzeOfficeFileText {

	@Override
	String get2003Text(File file) throws AnalyzeFileException {
		// The try-with-resources block closes the stream even when HSSFWorkbook throws while
		// parsing, so a bad file leaves no handle open.
		try (InputStream inputStream = new FileInputStream(file)) {
			return new ExcelExtractor(new HSSFWorkbook(inputStream)).getText();
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(), e);
		}
	}

	@Override
	String get2007Text(File file) throws AnalyzeFileException {
		// 关闭提取器时不保存，关闭文件包
		try (XSSFExcelExtractor extractor = new XSSFExcelExtractor(POIXMLDocument.openPackage(file.getPath()))) {
			return extractor.getText();
		} catch (XmlException | OpenXML4JException | IOException e) {
			// All three failure types reach the caller as a single checked exception type.
			throw new AnalyzeFileException(e.getMessage(), e);
		}
	}

}
