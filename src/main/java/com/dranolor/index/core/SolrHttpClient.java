package com.dranolor.index.core;

import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.impl.HttpSolrServer;

/**
 * Application Solr Http Client
 * 
 */
public class SolrHttpClient {
	private HttpSolrServer server;

	/**
	 *
	 * 初始化Solr Client
	 *
	 * @param url
	 *            solr地址
	 */
	public SolrHttpClient(String url) {
		server = new HttpSolrServer(url);
	}

	/**
	 *
	 * 初始化Solr Client
	 *
	 * @param url
	 *            solr地址
	 * @param timeOut
	 *            超时时间
	 * @param maxConn
	 *            每个主机的最大连接数
	 * @param maxTotalConn
	 *            连接池中的最大总连接数
	 */
	public SolrHttpClient(String url, int timeOut, int maxConn,
			int maxTotalConn) {
		server = new HttpSolrServer(url);
		// HttpSolrServer takes the connection timeout in milliseconds.
		server.setConnectionTimeout(timeOut);
		server.setDefaultMaxConnectionsPerHost(maxConn);
		server.setMaxTotalConnections(maxTotalConn);
	}

	/**
	 * @return SolrServer
	 */
	public SolrServer getSolrServer() {
		return server;
	}

	/**
	 * 获得默认的solr server
	 * 
	 * @return SolrServer
	 */
	public static SolrServer getDefaultSolrServer() {
		// Each call builds a new HttpSolrServer aimed at the fixed local address, so callers never
		// share one instance.
		return new SolrHttpClient("http://localhost:6080/solr")
				.getSolrServer();
	}

}
