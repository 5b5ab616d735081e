package energy;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.energy.NegativeEnergyRequest;
import app.energy.PositiveRequest;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.tools.SubscriptionHelper;

/**
 * 正/负能量页的文本与悬浮框控制器。点击正负能量文本加载 "tag_np" 所指的那一种（callbacks leave
 * "negative" after showing positive and "positive" after showing negative）；点击截止日期文本弹出
 * 悬浮框，选中第 n 项即以 date_term n 重新加载。
 */
public class EnergyController extends ListenerControllerAdapter
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    MemberCache memberCache = DataCache.getInstance().getCache();
    private EnergyFragment fragment;
    private ListView listView;
    private LinearLayout energyLayout;
    private TextView deadlineText;
    private TextView pnText;
    private FloatMenu floatMenu;
    private View popupView;

    public void setFragment(EnergyFragment fragment) {
        this.fragment = fragment;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setEnergyLayout(LinearLayout energyLayout) {
        this.energyLayout = energyLayout;
    }

    public void setDeadlineText(TextView deadlineText) {
        this.deadlineText = deadlineText;
    }

    public void setPnText(TextView pnText) {
        this.pnText = pnText;
    }

    public void setFloatMenu(FloatMenu floatMenu) {
        this.floatMenu = floatMenu;
    }

    public void setPopupView(View popupView) {
        this.popupView = popupView;
    }

    @Override
    public void register(int type, View view) {
        switch (type) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 4:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == pnText) {
            loadEnergy(memberCache.getStringCacheItem("tag_np"), memberCache.getStringCacheItem("tag_deadline"));
        } else if (view == deadlineText) {
            // The menu is built from popupView the first time it is needed.
            if (floatMenu == null) {
                floatMenu = new FloatMenu(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                floatMenu.setBackgroundDrawable(new BitmapDrawable());
            }
            floatMenu.surfacedByDropDown(deadlineText);
        }
    }

    /**
     * The position of the checked option is the new date_term; the kind shown stays the same, so
     * the request is for the other value of "tag_np".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = (RadioButton) group.findViewById(checkedId);
        if (checked == null) {
            return;
        }
        if (floatMenu != null) {
            floatMenu.close();
        }
        deadlineText.setText(checked.getText());
        String shown = "negative".equals(memberCache.getStringCacheItem("tag_np")) ? "positive" : "negative";
        loadEnergy(shown, String.valueOf(group.indexOfChild(checked)));
    }

    /**
     * Requests the first page of one kind (funcid 205019, direction "1" positive, "0" negative, as
     * EnergyFragment's first load and PositiveEnergyController's paging send them);
     * the kind's callback fills the list and updates the tags.
     */
    private void loadEnergy(String type, String dateTerm) {
        boolean negative = "negative".equals(type);
        Parameter param = new Parameter();
        param.addParameter("funcid", "205019");
        param.addParameter("direction", negative ? "0" : "1");
        param.addParameter("date_term", dateTerm == null ? "0" : dateTerm);
        param.addParameter("cur_page", "1");
        param.addParameter("product_and_date", SubscriptionHelper.getUserProductIdAndDate());
        param.addParameter("row_num", "10");
        listView.setVisibility(View.GONE);
        energyLayout.setVisibility(View.VISIBLE);
        if (negative) {
            getTaskScheduler().start(new NegativeEnergyRequest(param));
        } else {
            getTaskScheduler().start(new PositiveRequest(param));
        }
    }
}
