package com.dranolor.index.core;

import com.dranolor.index.model.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.response.FacetField;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocument;

/**
 * Solr查询客户端，支持分页，高亮，排序
 * 
 */
public class SolrQueryClient {
	private SolrServer solrServer = SolrHttpClient.getDefaultSolrServer();

	/**
	 * @param solrServer
	 *            SolrServer
	 */
	public SolrQueryClient(SolrServer solrServer) {
		this.solrServer = solrServer;
	}

	/**
	 * 默认实例
	 */
	public SolrQueryClient() {
	}

	/**
	 * 查询索引
	 * 
	 * @param field
	 *            搜索字段
	 * @param key
	 *            搜索关键字，
	 * @param sortField
	 *            key是字段，value是否正序：value为false时倒序，否则正序
	 * @param start
	 *            分页开始行号
	 * @param rows
	 *            分页大小
	 * @param highlight
	 *            是否高亮显示
	 * @return List Document
	 * @throws SolrServerException
	 *             solr专业服务异常
	 */
	public List<Document> search(String[] field, String[] key,
			Map<String, Boolean> sortField, int start, int rows,
			boolean highlight) throws SolrServerException {
		// Returns null rather than an empty list when either array is empty or the lengths differ,
		// so callers must check for null.
		if (ArrayUtils.isEmpty(field) || ArrayUtils.isEmpty(key)
				|| field.length != key.length) {
			return null;
		}
		// The main query matches every document. Each field/key pair becomes its own filter query,
		// so a document must match all pairs. For example, field {"title","type"} with key
		// {"a","pdf"} adds fq title:a and fq type:pdf.
		SolrQuery solrQuery = new SolrQuery("*:*");
		for (int i = 0; i < field.length; i++) {
			solrQuery.addFilterQuery(field[i] + ":" + key[i]);
		}
		solrQuery.setStart(start).setRows(rows);
		// 排序字段
		if (MapUtils.isNotEmpty(sortField)) {
			for (Map.Entry<String, Boolean> sf : sortField.entrySet()) {
				// Each entry adds its sort clause in map iteration order. A null value sorts
				// ascending; only false sorts descending.
				solrQuery.addSort(
						sf.getKey(),
						null != sf.getValue() && !sf.getValue() ? SolrQuery.ORDER.desc
								: SolrQuery.ORDER.asc);
			}
		}
		// 开启高亮
		if (highlight) {
			solrQuery.setHighlight(true);
			// The main query *:* has no terms to mark, so the pairs are highlighted instead.
			solrQuery.set("hl.q", StringUtils.join(solrQuery.getFilterQueries(), " "));
			for (String s : field) {
				solrQuery.addHighlightField(s);
			}
			// The "text" field is highlighted as well as the searched fields.
			solrQuery.addHighlightField("text");

			solrQuery.setHighlightSimplePre("<div>");
			solrQuery.setHighlightSimplePost("</div>");

			solrQuery.setHighlightSnippets(1);
			// At most one snippet of about 20 characters is returned per highlighted field.
			solrQuery.setHighlightFragsize(20);
		}
		QueryResponse resp = solrServer.query(solrQuery);
		// 用高亮片段替换文档中对应字段的值，id 保持原值
		if (highlight) {
			for (SolrDocument sd : resp.getResults()) {
				Map<String, List<String>> hl = resp.getHighlighting().get(sd.getFieldValue("id"));
				for (Map.Entry<String, List<String>> h : hl.entrySet()) {
					if (!"id".equals(h.getKey())) {
						sd.setField(h.getKey(), h.getValue().get(0));
					}
				}
			}
		}
		return resp.getBeans(Document.class);
	}

	/**
	 * 自动补全
	 * 
	 * @param fields
	 *            查询的字段
	 * @param prefix
	 *            前缀关键字
	 * @param minCount
	 *            最小匹配数
	 * @param limit
	 *            匹配结果的数量
	 * @return List String
	 * @throws SolrServerException
	 *             专业服务异常
	 */
	public List<String> autoComplete(List<String> fields, String prefix,
			int minCount, int limit) throws SolrServerException {
		List<String> texts = new ArrayList<String>();
		SolrQuery solrQuery = new SolrQuery().setQuery(prefix).setFacet(true)
				.setFacetMinCount(minCount).setFacetLimit(limit);
		for (String field : fields) {
			solrQuery.addFacetField(field);
		}
		QueryResponse resp = solrServer.query(solrQuery);
		// A null response gives an empty list, not null.
		if (null == resp) {
			return texts;
		}
		// Values are the facet values (not their counts) of the matched documents: each occurs at least
		// minCount times, and at most limit come per field.
		for (FacetField facetField : resp.getFacetFields()) {
			for (FacetField.Count count : facetField.getValues()) {
				texts.add(count.getName());
			}
		}
		return texts;
	}
}
