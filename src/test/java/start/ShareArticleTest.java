package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Job 64: sharing an article tells the user sharing is not available; nothing is shared. */
public class ShareArticleTest extends StartTestBase {

  @Test
  public void sharingAnArticleSaysItIsNotAvailable() throws Exception {
    // The article screen as the energy list's row opens it.
    Intent intent = new Intent(app(), InfoActivity.class);
    intent.putExtra("article_id", 1001);
    intent.putExtra("product_id", "2");
    intent.putExtra("productName", "上证早知道");
    Activity article = follow(intent, InfoActivity.class);
    AppHost.settle(1500);

    article.findViewById(R.id.qqzone).performClick();
    assertEquals("分享功能暂不可用", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, article.findViewById(R.id.share_ll).getVisibility());
    for (Map<String, String> form : new ArrayList<Map<String, String>>(AppHost.startServer().received())) {
      assertTrue(!"205059".equals(form.get("funcid")));
    }
  }
}
