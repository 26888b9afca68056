/*
 * Starts one background thread when the class loads. That thread takes each queued Business,
 * extracts the text of all its attached files, stores the joined text on the business's Document,
 * and passes that document to DocumentFactory for indexing. addBusiness only enqueues the
 * business.
 */
package com.dranolor.index.build;

import com.dranolor.index.analyze.AnalyzeFileProcess;
import com.dranolor.index.model.Business;
import com.dranolor.index.model.Document;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * 业务模型工厂类
 * 
 * 该类解析业务模型，将业务模型转化为文档模型，然后将文档模型加入文档模型列队中
 * 
 * 业务模型仓库
 * 
 *
 */
public class BusinessFactory {
	private static Logger logger = Logger.getLogger(BusinessFactory.class);
	// 业务模型阻塞列队
	private static LinkedBlockingQueue<Business> businessQueue = new LinkedBlockingQueue<Business>();

	static {
		// 定义一个只有一个进程的线程池
		Executors.newSingleThreadExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// 启动业务模型仓库之后，业务模型仓库会一直处于运行状态，因此用一个while死循环使其一直保持阻塞状态
				while (true) {
					// A business with no files makes newFixedThreadPool(0) throw
					// IllegalArgumentException, which the generic catch below logs; the loop then
					// moves on without queuing a document.
					try {
						// 获取一个业务模型
						Business business = businessQueue.take();
						// 业务模型中需要建立索引的附件的数目
						int poolSize = business.getFiles().size();
						// 定义一个含poolSize个进程的线程池，用于多线程处理一个业务下的多个附件
						ExecutorService service = Executors.newFixedThreadPool(poolSize);
						// The buffer capacity is 3*1024*1024 chars per attachment, so two files
						// reserve 6,291,456 chars up front.
						try {
							// 定义一个StringBuffer
							// 用于存放多个附件解析完成的文本内容，初始大小为3M*附件的数目
							StringBuffer text = new StringBuffer(3 * 1024 * 1024 * poolSize);
							// 循环遍历业务模型中所有需要建立索引的附件
							for (int j = 0; j < poolSize; j++) {
								// 获取一个附件
								File file = business.getFiles().get(j);
								// 构造一个解析业务模型中附件文本内容的进程
								AnalyzeFileProcess process = new AnalyzeFileProcess(file, AnalyzeFileFactory.getAnalyzeFileText(file));
								// 将该任务加入到解析业务模型方法内容的线程池中
								Future<String> future = service.submit(process);
								// Each future is waited on right after it is submitted, so
								// attachments are parsed one at a time and appended in list order.
								// A failed parse is logged and its text left out, while the other
								// attachments still go in.
								try {
									// 获取解析结果
									text.append(future.get());
								} catch (ExecutionException e) {
									logger.error("解析业务模型中附件文本内容失败", e);
								}
							}
							// All attachments are parsed, so the document is queued once with all their text.
							Document doc = business.getDoc();
							// 将解析到的附件文本内容设置到文档对象中
							doc.setText(text.toString());
							// 将该文档对象加入到文档模型列队中
							DocumentFactory.addDocument(doc);
						} finally {
							// 关闭解析业务模型方法中附件内容的线程池
							service.shutdown();
						}
					} catch (InterruptedException e) {
						logger.error("获取业务模型失败",e);
					} catch (Exception e){
						logger.error(e);
					}
				}
			}
		});
	}

	/**
	 * 添加业务模型到业务模型仓库方法
	 * 
	 * @param business
	 *            业务模型
	 */
	public static void addBusiness(Business business) {
		try {
			businessQueue.put(business);
		} catch (InterruptedException e) {
			logger.error("添加业务模型失败", e);
		}
	}
}
