package com.dranolor.index.core;

/**
 * 对象内容分析接口
 * 
 */
public interface ObjectAnalyze {

	/**
	 * 分析
	 *
	 * @return 内容
	 */
	String objectAnalyze();

}
