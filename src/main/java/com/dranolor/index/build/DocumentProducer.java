/*
 * Adds one document to a DocumentQueue when run, so the add, which may wait for room, happens off
 * the caller's thread; the queue ignores null.
 */
package com.dranolor.index.build;

import com.dranolor.index.model.Document;

/**
 * 将文档模型加入阻塞队列的类
 * 
 */
public class DocumentProducer implements Runnable {
	// 文档模型阻塞队列
	private DocumentQueue<Document> documentQueue;
	// 需要加入阻塞队列的文档模型
	private Document document;

	/**
	 * 
	 * @param documentQueue
	 *            文档模型阻塞队列
	 * @param document
	 *            需要加入阻塞队列的文档模型
	 */
	public DocumentProducer(DocumentQueue<Document> documentQueue, Document document) {
		this.documentQueue = documentQueue;
		this.document = document;
	}

	@Override
	public void run() {
		documentQueue.offer(document);

	}

}
