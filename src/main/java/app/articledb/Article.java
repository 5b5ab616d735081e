package app.articledb;

/**
 * One article row as the news list loaders build it before saving it through ArticleDao.
 */
public class Article extends ArticleDetails {
}
