/*
 * Background thread that passes the map's "article_id" value, cast to String, to
 * InfoNotificationHelper.fetchArticle.
 */
package com.jalvirex.garlalin.tools;

import java.util.Map;

final class ArticleReadThread extends Thread {
	final Map params;

	ArticleReadThread(Map map) {
		this.params = map;
	}

	@Override
	public void run() {
		InfoNotificationHelper.fetchArticle((String) this.params.get("article_id"));
	}
}
