package news;

import com.jalvirex.adf.core.Parameter;

/**
 * Reports that a subscribed article was read (funcid 205051, article_id, operate "0", user_id).
 * Like the view report, the reply only matters for -2, which starts the login flow.
 */
class ArticleSubscribeTask extends BrowseReportRequest {

    ArticleSubscribeTask(Parameter params) {
        super(params);
    }
}
