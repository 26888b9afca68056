/*
 * Runs one index round from the command line. The first argument is the document id and the rest
 * are attachment paths. The example indexes them through BusinessFactory, waits ten seconds,
 * prints each hit found by id, and forces the JVM to exit.
 */
package com.dranolor.index.example;

import com.dranolor.index.build.BusinessFactory;
import com.dranolor.index.core.SolrQueryClient;
import com.dranolor.index.model.Business;
import com.dranolor.index.model.Document;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * README 中的示例调用者：参数为文档id和附件，建立索引后按id查询并打印索引到的文本
 * 
 */
public class IndexExample {

	public static void main(String[] args) throws Exception {
		Document doc = new Document();
		doc.setId(args[0]);
		List<File> files = new ArrayList<File>();
		// Starting at 1 skips the id, so a call with only an id indexes no attachments.
		for (int i = 1; i < args.length; i++) {
			files.add(new File(args[i]));
		}
		Business business = new Business();
		business.setDoc(doc);
		business.setFiles(files);
		BusinessFactory.addBusiness(business);
		// 文档消费者在第一个文档加入 5 秒后才开始写索引
		Thread.sleep(10000);
		// Prints nothing if indexing has not finished within the wait.
		for (Document found : new SolrQueryClient().search(new String[] { "id" }, new String[] { args[0] }, null, 0, 1, false)) {
			System.out.println(found.getId() + ": " + found.getText());
		}
		// 库的工作线程不会自行结束
		System.exit(0);
	}
}
