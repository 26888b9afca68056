/*
 * Wraps one file and its parser as a Callable so an executor can run the parse and hand back the
 * extracted text through a Future.
 */
package com.dranolor.index.analyze;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 解析业务模型中附件文本内容进程类
 * 
 * 任务方法返回解析结果
 * 
 *
 */
public class AnalyzeFileProcess implements Callable<String> {
	private File file;
	private AnalyzeFileText analyzeFileText;

	public AnalyzeFileProcess(File file, AnalyzeFileText analyzeFileText) {
		this.file = file;
		this.analyzeFileText = analyzeFileText;
	}

	@Override
	public String call() throws Exception {
		return analyzeFileText.analyzeFileText(file);
	}

}
