/*
 * Shows a full-screen pager of five guide images with no title bar. The window flags and the
 * no-title feature are set before setContentView, because requestWindowFeature must be called
 * before the content is added. The image ids and the "more" intent flag, which is false when
 * absent, both go to UserGuidePagerAdapter.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.UserGuidePagerAdapter;

public class UserGuideActivity extends BasicActivity {

    private ViewPager guideViewPager;

    /**
     * Read from the "more" extra and passed to the adapter.
     */
    private boolean showMoreGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏

        setContentView(R.layout.user_guide_activity);

        guideViewPager = (ViewPager) findViewById(R.id.vp_user_guide);

        // The pages appear in the order of this array.
        int[] guideImages = new int[] { R.drawable.user_guide_0, R.drawable.user_guide_1,
                R.drawable.user_guide_2, R.drawable.user_guide_3, R.drawable.user_guide_4 };

        showMoreGuide = getIntent().getBooleanExtra("more", false);

        UserGuidePagerAdapter adapter    = new UserGuidePagerAdapter(this, guideImages, showMoreGuide);

        guideViewPager.setAdapter(adapter);
    }
}
