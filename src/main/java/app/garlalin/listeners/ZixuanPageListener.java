/*
 * Handles the watchlist detail page, whose MyViewPager holds a time page at 0 and a K-line page at
 * 1. register attaches this object as a click, touch, radio-group, menu or page-change listener
 * according to a type constant. The return button closes the activity, and the radio group moves
 * the pager. Page selection is not handled, so swiping between pages leaves the radios as they
 * were. setActivity and setViewPager must be called before clicks or radio changes arrive.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioZixuanActivity;
import com.jalvirex.garlalin.ui.MyViewPager;

/**
 * @说明 :自选与自选K线
 * 
 */
public class ZixuanPageListener extends ListenerControllerAdapter implements OnPageChangeListener, OnMenuItemClickListener, OnClickListener,
        OnTouchListener, OnCheckedChangeListener
{
    DataCache                         dataCache          = DataCache
    .getInstance();
     MemberCache                       memberCache        = dataCache
    .getCache();
    
    /**
     * Type codes for register; each value picks one listener interface, and unknown codes attach
     * nothing.
     */
    public final static int           clickType          = 1;
    
    public final static int           menuItemType       = 2;
    
    public final static int           touchType          = 3;
    
    public final static int           checkedType        = 4;
    
    public final static int           pageChangeType        = 5;
    
    private MyViewPager               viewPager;
    
    private ImageView                     imageView;
    
    private ValmelioZixuanActivity activity;
    
    public void setActivity(ValmelioZixuanActivity activity)
    {
        this.activity = activity;
    }
    
    public void setImageView(ImageView sanjiaoimg)
    {
        this.imageView = sanjiaoimg;
    }
    
    public void setViewPager(MyViewPager viewPager)
    {
        this.viewPager = viewPager;
    }
    
    // 事件注册需要实现事件处理接口
    @Override
    public void register(int type, View view)
    {
        // Cases cast the argument, so pageChangeType needs a ViewPager, checkedType a RadioGroup
        // and menuItemType a MenuItem.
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
            ((ViewPager)view).setOnPageChangeListener(this);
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
        case R.id.img_return_zixuan_xq:
            
            activity.finish();
            
            break;
        
        default:
            break;
        }
    }
    
    /** 单选按钮处理 */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Uses the pager's animated single-argument switch: the time radio gives page 0, the
        // K-line radio page 1, and any other id falls back to page 0.
        switch (checkedId)
        {
        //分时
        case R.id.rb_fenshi_zixuan:
            viewPager.setCurrentItem(0);
            
            break;
        //日k线    
        case R.id.rb_kline_zixuan:
            viewPager.setCurrentItem(1);
            break;
           
        default:
            viewPager.setCurrentItem(0);
                break;
        }
    }
    
    /** 触摸事件 */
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

    /** 页面切换监听 */
    @Override
    public void onPageScrollStateChanged(int state)
    {
        
    }

    /**
     * Scroll progress is ignored, like scroll state and selection.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        
    }

    @Override
    public void onPageSelected(int position)
    {
        
    }
    
}
