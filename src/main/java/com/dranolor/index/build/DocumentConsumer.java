/*
 * Each run takes one document from the shared queue, waiting until one is present, and sends it to
 * Solr through a single client shared by all consumers. IO and Solr errors are logged, not
 * rethrown.
 */
package com.dranolor.index.build;

import com.dranolor.index.core.SolrIndexClient;
import com.dranolor.index.model.Document;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrServerException;

/**
 * 消费文档模型的消费者
 * 
 *
 */
public class DocumentConsumer implements Runnable {
	private static Logger logger = Logger.getLogger(DocumentConsumer.class);
	// 文档模型阻塞队列
	private DocumentQueue<Document> documentQueue;
	// 索引客户端
	private static SolrIndexClient solrIndexClient;

	static {
		// The client is built once when the class loads and used by every consumer instance.
		solrIndexClient = new SolrIndexClient();
	}

	public DocumentConsumer(DocumentQueue<Document> documentQueue) {
		this.documentQueue = documentQueue;
	}

	@Override
	public void run() {
		// 从文档模型阻塞队列中取出文档模型
		Document doc = documentQueue.poll();
		try {
			// 更新索引
			solrIndexClient.saveOrUpdateIndex(doc);
		} catch (IOException e) {
			logger.error("创建或更新索引失败 " + e);
		} catch (SolrServerException e) {
			logger.error("创建或更新索引失败 " + e);
		}
	}
}
