/*
 * Exercises the Solr index and query clients against a running server. Repeated saves under one id
 * must update, results must sort and page, the highlighted title must come back, unequal field and
 * value arrays must give null, facet completion must work, and a deleted id must disappear.
 */
package com.dranolor.index.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranolor.index.model.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * 经 HTTP 访问 solr/solr.sh 启动的 Solr
 */
public class SolrClientTest {
	private final SolrIndexClient indexClient = new SolrIndexClient();
	private final SolrQueryClient queryClient = new SolrQueryClient(
			new SolrHttpClient("http://localhost:6080/solr", 5000, 10, 20).getSolrServer());

	private void save(String id, String type, String text) throws Exception {
		Document doc = new Document();
		doc.setId(id);
		doc.setTitle("solrjobs");
		doc.setType(type);
		doc.setText(text);
		indexClient.saveOrUpdateIndex(doc);
	}

	private static List<String> ids(List<Document> docs) {
		List<String> ids = new ArrayList<String>();
		for (Document doc : docs) {
			ids.add(doc.getId());
		}
		return ids;
	}

	@Test
	public void savesUpdatesSearchesCompletesAndDeletes() throws Exception {
		save("a1", "doc", "first");
		save("a2", "doc", "second completeme");
		save("a3", "pdf", "third");
		// Saving under an existing id replaces the document, so a3 then holds only "third
		// updated".
		save("a3", "pdf", "third updated");
		String[] title = { "title" };
		String[] solrjobs = { "solrjobs" };
		Map<String, Boolean> sort = new LinkedHashMap<String, Boolean>();
		sort.put("type", true);
		sort.put("id", false);
		// Type ascending puts both doc entries before pdf, and id descending orders them a2 then
		// a1, giving a2, a1, a3.
		assertEquals(Arrays.asList("a2", "a1", "a3"), ids(queryClient.search(title, solrjobs, sort, 0, 10, false)));
		// Start 1 with one row skips a2 and returns only a1.
		assertEquals(Arrays.asList("a1"), ids(queryClient.search(title, solrjobs, sort, 1, 1, false)));

		List<Document> pdfs = queryClient.search(new String[] { "title", "type" },
				new String[] { "solrjobs", "pdf" }, null, 0, 10, true);
		assertEquals(1, pdfs.size());
		assertEquals("third updated", pdfs.get(0).getText());
		// With highlighting on, the matched title comes back wrapped in a div.
		assertEquals("<div>solrjobs</div>", pdfs.get(0).getTitle());
		// Two values for one field is rejected with null rather than an exception.
		assertNull(queryClient.search(title, new String[] { "solrjobs", "pdf" }, null, 0, 10, false));

		// Finds documents matching "completeme" and returns their type facet values that occur at
		// least once, at most ten.
		assertEquals(Arrays.asList("doc"), queryClient.autoComplete(Arrays.asList("type"), "completeme", 1, 10));
		// 按分面计数：只留下至少出现 2 次的值，且不重复
		assertEquals(Arrays.asList("doc"), queryClient.autoComplete(Arrays.asList("type"), "title:solrjobs", 2, 10));

		indexClient.deleteIndexById("a3");
		// Only a3 is gone, and the order of the rest is unchanged.
		assertEquals(Arrays.asList("a2", "a1"), ids(queryClient.search(title, solrjobs, sort, 0, 10, false)));
	}
}
