/*
 * Holds the four string fields that SolrJ maps by @Field onto index fields of the same names. The
 * same class is written to the index and returned by searches.
 */
package com.dranolor.index.model;

import com.dranolor.index.core.DocumentIndex;

import org.apache.solr.client.solrj.beans.Field;

/**
 * 文档模型，即写入solr索引的对象
 * 
 */
public class Document implements DocumentIndex {
	// 文档id
	@Field
	private String id;
	// 标题
	@Field
	private String title;
	// 附件文本内容
	@Field
	private String text;
	// 类型
	@Field
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	/**
	 * In the business flow this receives the joined text of all readable attachments in one call.
	 */
	public void setText(String text) {
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
