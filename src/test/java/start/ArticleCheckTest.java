package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.jalvirex.android.price.activities.ArticleDetailActivity;
import com.jalvirex.android.price.activities.ProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Job 28, the screens no other screen starts: the article screen's access check (205001) and
 * the product screen's two-press exit.
 */
public class ArticleCheckTest extends StartTestBase {

  @Test
  public void theArticleScreenChecksItsArticleWithTheServer() throws Exception {
    Intent intent = new Intent(app(), ArticleDetailActivity.class);
    intent.putExtra("article_id", "1001").putExtra("product_id", "2").putExtra("from", "from_mainactivity");
    ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    AppHost.settle(1000);
    Map<String, String> last = AppHost.startServer().received().get(AppHost.startServer().received().size() - 1);
    assertEquals("205001", last.get("funcid"));
    assertEquals("1001", last.get("article_id"));
    // the user's fields go with it, empty for a visitor
    assertEquals("", last.get("user_id"));
    assertTrue(AppHost.visibleTexts(article).contains("其他人也在看"));
  }

  @Test
  public void theProductScreensFirstBackOnlyWarns() throws Exception {
    ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
    assertTrue(product.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertEquals("再按一次退出应用,资讯可能无法正常推送!", ShadowToast.getTextOfLatestToast());
    assertFalse(product.isFinishing());
  }
}
