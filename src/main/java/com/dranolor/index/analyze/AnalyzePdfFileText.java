/*
 * Extracts the text of every page of a PDF with PDFBox and wraps any load or read failure in
 * AnalyzeFileException.
 */
package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * 解析pdf文件文本类
 * 
 *
 */
public class AnalyzePdfFileText implements AnalyzeFileText {

	@Override
	public String analyzeFileText(File file) throws AnalyzeFileException {
		// The document is closed after getText returns, or if loading or stripping throws.
		try (PDDocument document = PDDocument.load(file)) {
			return new PDFTextStripper().getText(document);
		} catch (IOException e) {
			throw new AnalyzeFileException(e.getMessage(), e);
		}
	}

}
