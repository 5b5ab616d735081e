/*
 * Pages through a fixed array of guide images in a ViewPager. Each page is inflated from one
 * layout holding the image, a bottom button and five indicator points. The last page's button
 * reads as a start button and the others as skip. Every button is wired to
 * UserGuideSkipClickListener, which reads this adapter's context and skipMain to decide whether to
 * open MainActivity before finishing.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvirex.android.event.R;

/**
 * <p>
 * 描 述：用户指导适配器 <br>
 * </p>
 */
public class UserGuidePagerAdapter extends PagerAdapter {

    /**
     * 用户指导图片
     */
    private int[] guideImages;

    /**
     * 此次使用用户指导功能页
     */
    Context context;

    /**
     * Read by UserGuideSkipClickListener: when true, the button only finishes the current activity
     * and MainActivity is not started.
     */
    boolean skipMain;

    /**
     * 构造函数
     *
     * @param context
     * @param guideImages
     */
    public UserGuidePagerAdapter(final Context context, final int[] guideImages) {
        // This constructor leaves skipMain at false, so the guide's button always goes on to
        // MainActivity.
        this.guideImages = guideImages;
        this.context = context;
    }

    public UserGuidePagerAdapter(final Context context, final int[] guideImages, final boolean skipMain) {
        this.guideImages = guideImages;
        this.context = context;
        this.skipMain = skipMain;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removes the same view instantiateItem added, which works because that view is the page
        // key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per image; a null array would throw here.
        return this.guideImages.length;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the inflated view itself as the key, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflating with a null parent gives a fresh view that is added to the pager container
        // below.
        final RelativeLayout itemContainer = (RelativeLayout) LayoutInflater.from(this.context).inflate(
                R.layout.vp_item_user_guide, null);
        final ImageView ivGuide = (ImageView) itemContainer.findViewById(R.id.iv_user_guide_img);


        final Button buttonSkip = (Button) itemContainer.findViewById(R.id.btn_user_guide_bottom);

        ivGuide.setImageResource(guideImages[position]);
        // Only the final index gets the start label: with five images, position 4 gets it and
        // positions 0 to 3 get the skip label.
        if (position==guideImages.length-1){
        	buttonSkip.setText("开始使用");
        }else{
        	 buttonSkip.setText("跳过  >>");
        }
     
        // Each page gets its own listener, but all of them read the shared skipMain and context
        // from this adapter.
        buttonSkip.setOnClickListener(new UserGuideSkipClickListener(this));

        // Each page draws its own indicator, so the red point moves with the page rather than
        // being one shared strip.
        setPageIndicator(position, itemContainer);

        // The page must be added to the container before it is returned, or the pager shows
        // nothing for it.
        container.addView(itemContainer);
        return itemContainer;
    }

    /**
     * Marks the point matching the page red and the other four white; ids for five points are
     * expected in the root view.
     */
    public void setPageIndicator(final int position, final View root) {
        switch (position) {
            case 0:
                root.findViewById(R.id.user_guide_point_0).setBackgroundResource(R.drawable.user_guide_red);
                root.findViewById(R.id.user_guide_point_1).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_2).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_3).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_4).setBackgroundResource(R.drawable.user_guide_white);
                break;
            case 1:
                root.findViewById(R.id.user_guide_point_0).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_1).setBackgroundResource(R.drawable.user_guide_red);
                root.findViewById(R.id.user_guide_point_2).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_3).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_4).setBackgroundResource(R.drawable.user_guide_white);
                break;
            case 2:
                root.findViewById(R.id.user_guide_point_0).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_1).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_2).setBackgroundResource(R.drawable.user_guide_red);
                root.findViewById(R.id.user_guide_point_3).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_4).setBackgroundResource(R.drawable.user_guide_white);
                break;
            case 3:
                root.findViewById(R.id.user_guide_point_0).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_1).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_2).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_3).setBackgroundResource(R.drawable.user_guide_red);
                root.findViewById(R.id.user_guide_point_4).setBackgroundResource(R.drawable.user_guide_white);
                break;
            case 4:
                root.findViewById(R.id.user_guide_point_0).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_1).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_2).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_3).setBackgroundResource(R.drawable.user_guide_white);
                root.findViewById(R.id.user_guide_point_4).setBackgroundResource(R.drawable.user_guide_red);
                break;
            // Positions above 4, for a sixth image or more, change no point and leave the
            // indicators as the layout drew them.
            default:
                break;
        }

    }

}
