package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.tools.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Jobs 33 and 34: a product row of the info tab opens its full edition or its express list. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class InfoProductTest extends StartTestBase {

  @Test
  public void aProductRowOpensItsFullEditionAndThePickerChangesTheDate() throws Exception {
    MainActivity main = InfoNewsTest.start("13900000803");
    assertTrue(AppHost.tap(main, "上证早知道"));
    AppHost.settle(300);
    assertTrue(AppHost.tap(main, "我知道了"));
    Activity edition = follow(AppHost.awaitStartedActivity(3000), InfoSubscriptionActivity.class);
    InfoNewsTest.until(() -> ((TextView) edition.findViewById(R.id.text)).getText().length() > 0);
    // The product's latest edition, as the row showed it, with its read mark.
    assertEquals("2025-06-20", ((TextView) edition.findViewById(R.id.tv_date)).getText().toString());
    assertTrue(((TextView) edition.findViewById(R.id.text)).getText().toString().startsWith("渠道调研显示白酒动销偏弱"));
    assertEquals("1022", lastForm("205051").get("article_id"));

    edition.findViewById(R.id.layout_date).performClick();
    View picker = ((PopupWindow) ReflectionHelpers.getField(edition, "datePopup")).getContentView();
    ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2025, 5, 18);
    picker.findViewById(R.id.button_on).performClick();
    AppHost.settle(1500);
    assertEquals("2025-06-18 23:59:59", lastForm("205008").get("publish_date"));
    assertEquals("2025-06-18", ((TextView) edition.findViewById(R.id.tv_date)).getText().toString());
    assertTrue(((TextView) edition.findViewById(R.id.text)).getText().toString().startsWith("恒瑞医药公告"));
    assertEquals("1011", lastForm("205051").get("article_id"));
  }

  @Test
  public void theExpressRowListsItsArticlesPageByPageAndOneOpens() throws Exception {
    MainActivity main = InfoNewsTest.start(null);
    assertTrue(AppHost.tap(main, "上证实时速递"));
    AppHost.settle(300);
    assertTrue(AppHost.tap(main, "我知道了"));
    Activity express = follow(AppHost.awaitStartedActivity(3000), ExpressActivity.class);
    InfoNewsTest.until(() -> express.findViewById(R.id.ll_content_view).isShown());
    // The express product's articles, newest first, from the server's 205046.
    assertEquals("4", lastForm("205046").get("product_and_date").split(",")[0]);
    List<String> texts = AppHost.visibleTexts(express);
    assertEquals("海康威视推出新一代智能产品", texts.get(texts.indexOf("下拉刷新") + 1));
    assertTrue(express.findViewById(R.id.zb_dangban).isShown());

    assertTrue(AppHost.tap(express, "爱尔眼科低开"));
    Intent article = shadowOf(express).getNextStartedActivity();
    assertEquals(1017, article.getIntExtra("article_id", 0));
    Activity info = follow(article, InfoActivity.class);
    InfoNewsTest.loaded(info);
    assertEquals("爱尔眼科低开 医疗服务板块调整", ((TextView) info.findViewById(R.id.info_item_title)).getText().toString());

    assertTrue(AppHost.tap(express, "登录"));
    assertEquals(MoreUserLoginActivity.class.getName(), shadowOf(express).getNextStartedActivity().getComponent().getClassName());
  }

  /** A product 13 edition opened again for another day shows that day's articles as at first. */
  @Test
  public void anEditionOfProduct13OpenedForAnotherDayShowsThatDay() throws Exception {
    InfoNewsTest.start("13900000807");
    Intent first = new Intent(app(), InfoSubscriptionActivity.class).putExtra("product_id", "13")
        .putExtra("productName", "上证特供").putExtra("date", "2025-06-18");
    ActivityController<InfoSubscriptionActivity> edition =
        Robolectric.buildActivity(InfoSubscriptionActivity.class, first).setup();
    AppHost.settle(2000);
    assertTrue(AppHost.visibleTexts(edition.get()).contains("1.以旧换新政策加码 家电龙头受益"));
    edition.newIntent(new Intent(first).putExtra("date", "2025-06-17"));
    AppHost.settle(2000);
    assertTrue(AppHost.visibleTexts(edition.get()).contains("1.万科A公告债务展期安排 短期承压"));
  }

  /** The express list asks up to five minutes past the product's end (CommonUtils.addMinutes). */
  @Test
  public void fiveMinutesPastTheEndCarryIntoTheNextHourAndDay() {
    assertEquals("4,2015-01-01,2015-01-01 11:03:00", CommonUtils.addMinutes("4,2015-01-01,2015-01-01 10:58:00", 5));
    assertEquals("2015-01-02 00:03:59", CommonUtils.addMinutes("2015-01-01 23:58:59", 5));
  }
}
