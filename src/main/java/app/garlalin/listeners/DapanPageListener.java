/*
 * Drives the market detail page, which pages between a time chart on page 0 and a daily K-line
 * chart on page 1. register attaches this object as a click, touch, radio-group, menu or
 * page-change listener according to a type constant. Radio checks move the pager and toggle which
 * chart is displayed, and page selections check the matching radio, so the pager and the radios
 * are kept in step from both sides. The refresh button builds a quote request from the activity's
 * market and stock codes and starts it through the activity. The activity, the pager and the four
 * radio buttons must be set before events arrive.
 */
package app.garlalin.listeners;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.ui.MyViewPager;

import app.valmelio.DapanInfoScheduler;

/**
 * @说明 : 大盘与日K线
 * 
 */
public class DapanPageListener extends ListenerControllerAdapter implements OnPageChangeListener, OnMenuItemClickListener, OnClickListener,
        OnTouchListener, OnCheckedChangeListener
{
    DataCache                        dataCache             = DataCache
                                                                   .getInstance();
    MemberCache                      memberCache           = dataCache
                                                                   .getCache();
    
    /**
     * Type codes for register; pageChangeType is the one code this listener accepts beyond the
     * four of the comment page.
     */
    public final static int          clickType             = 1;
    
    public final static int          menuItemType          = 2;
    
    public final static int          touchType             = 3;
    
    public final static int          checkedType           = 4;
    
    public final static int          pageChangeType        = 5;
    
    private ValmelioDapanActivity activity;
    
    private MyViewPager              viewPager;
    
    private RadioButton              fenshiRadio;
    
    private RadioButton              klineRadio;
    
    private RadioButton              weekRadio;
    
    private RadioButton              monthRadio;
    

    public void setActivity(ValmelioDapanActivity activity)
    {
        this.activity = activity;
    }
    
    public void setViewPager(MyViewPager viewPager)
    {
        this.viewPager = viewPager;
    }
    
    public void setFenshiRadio(RadioButton fenshiRadio)
    {
        this.fenshiRadio = fenshiRadio;
    }
    
    public void setKlineRadio(RadioButton klineRadio)
    {
        this.klineRadio = klineRadio;
    }
    
    public void setWeekRadio(RadioButton weekRadio)
    {
        this.weekRadio = weekRadio;
    }
    
    public void setMonthRadio(RadioButton monthRadio)
    {
        this.monthRadio = monthRadio;
    }
    
    // 事件注册需要实现事件处理接口
    @Override
    public void register(int type, View view)
    {
        // Cases cast the argument, so pageChangeType needs a ViewPager, checkedType a RadioGroup
        // and menuItemType a MenuItem; unknown codes attach nothing.
        switch (type)
        {
        // 菜单按钮点击事件
        case menuItemType:
            ((MenuItem) view).setOnMenuItemClickListener(this);
            break;
        
        // 按钮点击事件
        case clickType:
            view.setOnClickListener(this);
            break;
        
        // 触摸事件
        case touchType:
            view.setOnTouchListener(this);
            break;
        
        // 单选、复选按钮
        case checkedType:
            ((RadioGroup) view).setOnCheckedChangeListener(this);
            break;
        
        // page改变
        case pageChangeType:
            ((ViewPager) view).setOnPageChangeListener(this);
            break;
        
        default:
            break;
        }
    }
    
    /** 单击处理 */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.img_return_dapan_xq:
            
            activity.finish();
            
            break;
        
        case R.id.but_dptitlebar_refresh:
            
            Parameter parameter = new Parameter();
            // The literal "funcno" has the same text as RequestKeys.funcNoKey.
            parameter.addParameter("funcno", "20000");
            parameter.addParameter("version", "1");
            // stock_list joins the market and the stock code with a colon, so market "A" and code
            // "123" give "A:123"; the field list is sent as a fixed colon-separated string.
            parameter.addParameter(
                    "stock_list",
                    activity.getMarketCode() + ":" + activity.getStockCode());
            parameter.addParameter("field",
                    "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
            // The request is started through the activity, not through this listener's task
            // scheduler.
            activity.startTask(new DapanInfoScheduler(parameter));
            
            break;
        
        default:
            break;
        }
    }
    
    /** 单选按钮处理 */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        DataCache.getInstance().getCache()
                .getStringCacheItem("chart");
        switch (checkedId)
        {
        // 分时线
        case R.id.rb_fenshi_dapan:
            
            // The chart being left is switched off first, then the pager jumps to page 0 without
            // animation, and then the time chart is switched on.
            activity.getKLineChart().displayMe(false);
            viewPager.setCurrentItem(0, false);
            activity.getTimeChart().displayMe(true);
            
            break;
        
        // 日K线
        case R.id.rb_daykline_dapan:
            
            // Mirror of the case above: the time chart goes off, the pager jumps to page 1 without
            // animation, and then the K-line chart comes on.
            activity.getTimeChart().displayMe(false);
            viewPager.setCurrentItem(1, false);
            activity.getKLineChart().displayMe(true);
            
            break;
        
        }
    }
    
    /** 页面切换监听 */
    @Override
    public void onPageScrollStateChanged(int state)
    {
        
    }
    
    /**
     * Scroll progress and scroll state are ignored; only the selected page drives the radios.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        
    }
    
    @Override
    public void onPageSelected(int index)
    {
        
        // Page index 0 checks the time-chart radio, 1 the K-line radio and 4 the week radio; every
        // other index, such as 2 or 3, checks the month radio. If the radio belongs to the
        // RadioGroup registered here and the check changes the selection, onCheckedChanged runs
        // and re-selects the same page without animation.
        switch (index)
        {
        // 分时 
        case 0:
            fenshiRadio.setChecked(true);
            break;
        // 日K
        case 1:
            klineRadio.setChecked(true);
            break;
        case 4:
            weekRadio.setChecked(true);
            break;
        
        default:
            monthRadio.setChecked(true);
            break;
        }
        
    }
    
    /** touch事件 */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
    
    /** 菜单事件 */
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Returning false leaves the menu click unconsumed.
        return false;
    }
}
