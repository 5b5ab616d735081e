package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.EnergyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 42: the 能量 tab's positive and negative energy lists (EnergyFragment, PositiveEnergyController). */
public class EnergyListTest extends StartTestBase {

  @Test
  public void theListsShowPositiveAndNegativeItemsPageOnAndOpenTheirArticle() throws Exception {
    EnergyFragment energy = openEnergy();
    ListView list = energy.getEnergyListView();
    TextView kind = (TextView) energy.findViewById(R.id.tv_pn);
    // today's good news: 海康威视's new products
    assertEquals("正能量", kind.getText().toString());
    assertEquals(names(list).toString(), List.of("海康威视"), names(list));

    kind.performClick();
    AppHost.settle(1500);
    assertEquals("0", lastForm("205019").get("direction"));
    assertEquals("负能量", kind.getText().toString());
    assertEquals(List.of("五粮液", "洋河股份"), names(list));

    // back to positive, over the last week: 18 items, two pages of 10
    kind.performClick();
    AppHost.settle(1500);
    chooseTheLastWeek(energy);
    assertEquals("1", lastForm("205019").get("date_term"));
    assertEquals("1", lastForm("205019").get("direction"));
    assertEquals(10, names(list).size());
    scrollToEnd(list);
    assertEquals("2", lastForm("205019").get("cur_page"));
    assertEquals(18, names(list).size());
    scrollToEnd(list);
    assertEquals("亲！已经是最后一页了...", ShadowToast.getTextOfLatestToast());

    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent article = shadowOf(energy).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), article.getComponent().getClassName());
    String row = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_energy_product_name)).getText().toString();
    assertTrue(row, row.endsWith(title(article.getIntExtra("article_id", 0))));
  }

  @Test
  public void aSecondScrollToTheBottomWhileThePageLoadsAddsItOnce() throws Exception {
    EnergyFragment energy = openEnergy();
    ListView list = energy.getEnergyListView();
    chooseTheLastWeek(energy);
    assertEquals(10, names(list).size());
    AppHost.startServer().hold("205019");
    try {
      scrollToEnd(list);
      scrollToEnd(list);
    } finally {
      AppHost.startServer().release("205019");
    }
    AppHost.settle(1500);
    assertEquals(18, names(list).size());
  }

  @Test
  public void tappingTheLoadingRowAtTheEndOpensNothing() throws Exception {
    EnergyFragment energy = openEnergy();
    ListView list = energy.getEnergyListView();
    // today's one item: the bottom adds the loading row, and no next page is asked for
    scrollToEnd(list);
    assertEquals(1, list.getFooterViewsCount());
    int footer = list.getAdapter().getCount() - 1;
    list.performItemClick(energy.getFooterView(), footer, footer);
    assertNull(shadowOf(energy).getNextStartedActivity());
  }

  /** The main screen's 能量 tab, as a person opens it. */
  private EnergyFragment openEnergy() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launched()).setup().get();
    AppHost.settle(300);
    ((RadioButton) main.findViewById(R.id.tb_subscription)).setChecked(true);
    EnergyFragment energy = (EnergyFragment) follow(shadowOf(main).getNextStartedActivity(), EnergyFragment.class);
    AppHost.settle(1500);
    return energy;
  }

  /** The deadline popup's second term: the last week. */
  private static void chooseTheLastWeek(EnergyFragment energy) throws Exception {
    energy.findViewById(R.id.tv_deadline).performClick();
    RadioGroup terms = (RadioGroup) shadowOf(energy.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.energy_rg_ppwind);
    ((RadioButton) terms.getChildAt(1)).setChecked(true);
    AppHost.settle(1500);
  }

  private static void scrollToEnd(ListView list) throws Exception {
    list.setSelection(list.getAdapter().getCount() - 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    AppHost.settle(1500);
  }

  private static List<String> names(ListView list) {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
      names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_energy_stock_name)).getText().toString());
    }
    return names;
  }

  /** The title of the data file's article with that id. */
  private static String title(int articleId) throws Exception {
    org.json.JSONArray articles = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
        java.nio.file.Paths.get("stubs/server/data.json")), "UTF-8")).getJSONArray("articles");
    for (int i = 0; i < articles.length(); i++) {
      if (articles.getJSONObject(i).getInt("article_id") == articleId) {
        return articles.getJSONObject(i).getString("title");
      }
    }
    return null;
  }
}
