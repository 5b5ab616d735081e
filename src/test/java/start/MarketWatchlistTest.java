package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.pullDownView.PullDownView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 38: my stocks and industries on the market page (市场): adding, adding again, removing, switching. */
public class MarketWatchlistTest extends StartTestBase {

  @Test
  public void aLoggedInUserAddsStocksAndBoardsToMyListsOnce() throws Exception {
    register("13900000009", "secret9");
    // the server already holds 招商银行 for this user (added on another device)
    String userId = InfoNotificationTest.post("funcid", "205005", "login_id", "13900000009", "password", "secret9")
        .getJSONArray("results").getJSONObject(0).getString("user_id");
    InfoNotificationTest.post("funcid", "205009", "user_id", userId, "market", "SH", "stock_code", "600036", "operate_type", "0");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launched()).setup();
    MainActivity main = controller.get();
    AppHost.settle(300);
    // logs in on the login screen (更多 → 登录), then comes back
    controller.pause().stop();
    MoreUserLoginActivity login = Robolectric.buildActivity(MoreUserLoginActivity.class).setup().get();
    ((TextView) login.findViewById(R.id.user_name_edt)).setText("13900000009");
    ((TextView) login.findViewById(R.id.user_password_edt)).setText("secret9");
    login.findViewById(R.id.login_button).performClick();
    AppHost.settle(3000);
    assertTrue(login.isFinishing());
    controller.restart().resume();
    // straight to 市场: the login loaded my stocks and boards (205017, 205018)
    main.findViewById(R.id.tb_market).performClick();
    main.findViewById(R.id.rb_zx).performClick();
    AppHost.settle(1500);
    assertEquals("SH:600036", lastForm("20000").get("stock_list"));
    ListView mine = (ListView) main.findViewById(R.id.lv_optional_single_stock);
    assertEquals(1, mine.getAdapter().getCount());
    assertEquals("招商银行", name(mine, 0));

    main.findViewById(R.id.rb_stock_single).performClick();
    AppHost.settle(1500);
    ListView stocks = ((PullDownView) main.findViewById(R.id.lv_hq_single)).getListView();
    View first = stocks.getAdapter().getView(0, null, stocks);
    first.findViewById(R.id.img_single_jia).performClick();
    AppHost.settle(1000);
    assertEquals("添加<中国神华>成功！", ShadowToast.getTextOfLatestToast());
    Map<String, String> sent = lastForm("205009");
    assertEquals("0", sent.get("operate_type"));
    assertEquals("SH", sent.get("market"));
    assertEquals("601088", sent.get("stock_code"));
    first.findViewById(R.id.img_single_jia).performClick();
    AppHost.settle(1000);
    assertEquals("您已添加自选不能重复添加！", ShadowToast.getTextOfLatestToast());

    main.findViewById(R.id.rb_zx).performClick();
    AppHost.settle(1500);
    assertEquals(2, mine.getAdapter().getCount());
    assertEquals("中国神华", name(mine, 0));
    View row = mine.getAdapter().getView(0, null, mine);
    mine.getOnItemLongClickListener().onItemLongClick(mine, row, 0, 0);
    row.findViewById(R.id.delete_sure).performClick();
    AppHost.settle(1000);
    assertEquals("删除自选股成功！", ShadowToast.getTextOfLatestToast());
    assertEquals("1", lastForm("205009").get("operate_type"));
    assertEquals(1, mine.getAdapter().getCount());
    assertEquals("招商银行", name(mine, 0));

    // a board: added from the 行业 tab, then shown under my industries
    main.findViewById(R.id.rb_manage_trade).performClick();
    AppHost.settle(1500);
    ListView boards = (ListView) main.findViewById(R.id.lv_trade_stock);
    View board = boards.getAdapter().getView(0, null, boards);
    board.findViewById(R.id.trade_jia).performClick();
    AppHost.settle(1000);
    assertEquals("添加<银行>行业成功！", ShadowToast.getTextOfLatestToast());
    assertEquals("BK0475", lastForm("205010").get("industry_code"));
    board.findViewById(R.id.trade_jia).performClick();
    AppHost.settle(1000);
    assertEquals("您已添加自选不能重复添加！", ShadowToast.getTextOfLatestToast());
    main.findViewById(R.id.rb_zx).performClick();
    AppHost.settle(500);
    main.findViewById(R.id.zixuan_change_lay).performClick();
    AppHost.settle(1000);
    ListView industries = (ListView) main.findViewById(R.id.lv_optional_trade_stock);
    assertTrue(industries.isShown());
    assertEquals(1, industries.getAdapter().getCount());
  }

  private static String name(ListView list, int row) {
    return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.stock_name)).getText().toString();
  }
}
