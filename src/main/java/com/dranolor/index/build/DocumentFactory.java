package com.dranolor.index.build;

import com.dranolor.index.model.Document;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 文档模型工厂类
 * 
 * 文档模型仓库，建立消费文档模型的线程 负责更新索引，从而从根本上解决SolrServer的高并发访问问题
 * 
 *
 */
public final class DocumentFactory {
	// 文档模型阻塞队列
	private static DocumentQueue<Document> documentQueue = new DocumentQueue<Document>();

	static {
		// 核心数目*2
		int poolSize = 2 * Runtime.getRuntime().availableProcessors();
		// 多进程线程池
		ScheduledExecutorService service = Executors.newScheduledThreadPool(poolSize);

		// There are 2*cores consumers, for example 8 on 4 cores. Each first runs after 5 seconds,
		// then starts one second after its previous start, or later if a run takes longer.
		for (int i = 0; i < poolSize; i++) {
			DocumentConsumer dc = new DocumentConsumer(documentQueue);
			service.scheduleAtFixedRate(dc, 5, 1, TimeUnit.SECONDS);
		}
	}

	private DocumentFactory() {
	}

	/**
	 * 将文档模型加入列队方法
	 * 
	 * @param document
	 *            文档模型
	 */
	public static void addDocument(Document document) {
		// Adding goes through a new thread, so the caller is not held while the queue is above its
		// threshold. The executor is shut down at once, so its thread ends when the document is added.
		DocumentProducer dp = new DocumentProducer(documentQueue, document);
		ExecutorService service = Executors.newSingleThreadExecutor();
		service.execute(dp);
		service.shutdown();
	}
}
