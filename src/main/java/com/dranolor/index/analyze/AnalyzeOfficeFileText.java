package com.dranolor.index.analyze;

import com.dranolor.index.exception.AnalyzeFileException;
import com.dranolor.index.util.FileUtils;

import java.io.File;

/**
 * 解析office类型（包括word、excel、ppt）文件文本内容抽象类
 * 
 * 因为office有2003类型和2007类型，而处理方式不一样，所有定义抽象类
 * 
 *
 */
public abstract class AnalyzeOfficeFileText implements AnalyzeFileText {

	/**
	 * 获取Office2003类型文本内容方法
	 * 
	 * @param file 2003文件
	 * @return 文件文本内容
	 * @throws AnalyzeFileException
	 */
	abstract String get2003Text(File file) throws AnalyzeFileException;

	/**
	 * 获取Office2007类型文本内容方法
	 * 
	 * @param file 2007文件
	 * @return 文件文本内容
	 * @throws AnalyzeFileException
	 */
	abstract String get2007Text(File file) throws AnalyzeFileException;

	/**
	 * Any file that FileUtils.isOffice2003 does not recognise goes to get2007Text, so subclasses
	 * get every non-2003 input there, including unexpected formats.
	 */
	@Override
	public String analyzeFileText(File file) throws AnalyzeFileException {
		if (FileUtils.isOffice2003(file)) {
			return get2003Text(file);
		} else {
			return get2007Text(file);
		}
	}

}
