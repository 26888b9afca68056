/*
 * Pairs one Document with the list of attachment files whose text is to be indexed into it. Both
 * fields start null and are set independently.
 */
package com.dranolor.index.model;

import java.io.File;
import java.util.List;

/**
 * 业务模型，即一个文档模型及其需要建立索引的附件
 * 
 */
public class Business {
	// 文档模型
	private Document doc;
	// 需要建立索引的附件
	private List<File> files;

	public Document getDoc() {
		return doc;
	}

	public void setDoc(Document doc) {
		this.doc = doc;
	}

	public List<File> getFiles() {
		return files;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}
}
