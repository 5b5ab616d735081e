package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.activitys.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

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
    AppHost.settle(1500);
    // The product's latest edition, as the row showed it, with its read mark.
    assertEquals("2025-06-20", ((TextView) edition.findViewById(R.id.tv_date)).getText().toString());
    assertTrue(((TextView) edition.findViewById(R.id.text)).getText().toString().startsWith("渠道调研显示白酒动销偏弱"));
    assertEquals("1022", InfoNewsTest.lastForm("205051").get("article_id"));

    edition.findViewById(R.id.layout_date).performClick();
    View picker = ((PopupWindow) ReflectionHelpers.getField(edition, "datePopup")).getContentView();
    ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2025, 5, 18);
    picker.findViewById(R.id.button_on).performClick();
    AppHost.settle(1500);
    assertEquals("2025-06-18 23:59:59", InfoNewsTest.lastForm("205008").get("publish_date"));
    assertEquals("2025-06-18", ((TextView) edition.findViewById(R.id.tv_date)).getText().toString());
    assertTrue(((TextView) edition.findViewById(R.id.text)).getText().toString().startsWith("恒瑞医药公告"));
    assertEquals("1011", InfoNewsTest.lastForm("205051").get("article_id"));
  }
}
