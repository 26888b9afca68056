/*
 * Indexes one document with three attachments through BusinessFactory, then polls a live Solr
 * until the pdf text appears. It checks attachment order, that rtf is skipped, that the text is
 * set once, and that the adding threads finish.
 */
package com.dranolor.index.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranolor.index.core.SolrQueryClient;
import com.dranolor.index.model.Business;
import com.dranolor.index.model.Document;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * 经 HTTP 访问 solr/solr.sh 启动的 Solr
 */
public class BusinessFactoryTest {

	private static File sample(String type) {
		return new File("src/test/resources/files/sample." + type);
	}

	@Test
	public void indexesTheReadableAttachmentsInListOrder() throws Exception {
		String id = "business" + System.currentTimeMillis();
		// 记下交给文档的每段文本
		final List<String> texts = new Vector<String>();
		// This anonymous subclass records every setText call, so the test can prove the text is
		// set exactly once.
		Document doc = new Document() {
			@Override
			public void setText(String text) {
				texts.add(text);
				super.setText(text);
			}
		};
		doc.setId(id);
		Business business = new Business();
		business.setDoc(doc);
		// The rtf sits between two readable files, so the order check also shows that skipping it
		// does not reorder the rest.
		business.setFiles(Arrays.asList(sample("docx"), sample("rtf"), sample("pdf")));
		BusinessFactory.addBusiness(business);

		SolrQueryClient client = new SolrQueryClient();
		String text = "";
		// 文档消费者在第一个文档加入 5 秒后才开始写索引
		for (int i = 0; i < 60 && !text.contains("pdfword"); i++) {
			Thread.sleep(1000);
			List<Document> docs = client.search(new String[] { "id" }, new String[] { id }, null, 0, 1, false);
			if (!docs.isEmpty()) {
				text = docs.get(0).getText();
			}
		}
		assertTrue(text, text.indexOf("docxword") >= 0 && text.indexOf("docxword") < text.indexOf("pdfword"));
		assertFalse(text, text.contains("rtfword"));
		// 文档只以全部文本入队一次
		assertEquals(Arrays.asList(text), texts);

		// 加入文档的线程在加入后结束
		int threads = Thread.activeCount();
		DocumentFactory.addDocument(doc);
		DocumentFactory.addDocument(doc);
		Thread.sleep(1000);
		// Two more adds must not leave extra live threads once a second has passed.
		assertTrue(Thread.activeCount() <= threads);
	}
}
