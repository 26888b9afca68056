package com.dranolor.index.exception;

/**
 * 解析文件文本内容异常
 * 
 */
public class AnalyzeFileException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 *            异常信息
	 * @param cause
	 *            原始异常
	 */
	public AnalyzeFileException(String message, Throwable cause) {
		// Keeps the original exception as the cause, so the full trace survives.
		super(message, cause);
	}
}
