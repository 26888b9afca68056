package com.dranolor.index.core;

import com.dranolor.index.model.Document;

import java.io.IOException;

import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;

/**
 * solr索引保存客户端
 * 
 */
public class SolrIndexClient {
	/**
	 * This initializer runs before any constructor body, so the one-argument constructor first
	 * builds a default server and then replaces it.
	 */
	private SolrServer server = SolrHttpClient.getDefaultSolrServer();

	/**
	 * @param server
	 *            SolrServer
	 */
	public SolrIndexClient(SolrServer server) {
		this.server = server;
	}

	/**
	 * 默认实例
	 */
	public SolrIndexClient() {
	}

	/**
	 * @param doc
	 *            文档对象
	 * @throws IOException
	 *             IO异常
	 * @throws SolrServerException
	 *             专业服务异常
	 */
	public void saveOrUpdateIndex(Document doc) throws IOException,
			SolrServerException {
		// Every save runs optimize and commit right away, so saving many documents pays that cost
		// once per document.
		server.addBean(doc);
		this.commit();
	}

	/**
	 * @param id
	 *            文档id
	 * @throws IOException
	 *             IO异常
	 * @throws SolrServerException
	 *             专业服务异常
	 */
	public void deleteIndexById(String id) throws IOException,
			SolrServerException {
		server.deleteById(id);
		this.commit();
	}

	/**
	 * 提交事务
	 * 
	 * @throws IOException
	 *             IO异常
	 * @throws SolrServerException
	 *             专业服务异常
	 */
	public void commit() throws IOException, SolrServerException {
		// Optimize runs before commit on each call.
		server.optimize();
		server.commit();
	}

}
