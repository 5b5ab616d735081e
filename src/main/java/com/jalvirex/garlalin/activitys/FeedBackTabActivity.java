/*
 * Hosts the feedback screen as a TabHost with two tabs, each running its own activity from an
 * Intent: MoreFeedbackActivity under tag "feedback" and FAQActivity under "usualQuestion". The
 * return image gets a listener built from this activity, and the radio group gets one built from
 * both the activity and the TabHost.
 */
package com.jalvirex.garlalin.activitys;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jalvirex.android.event.R;

//意见反馈主Activity
public class FeedBackTabActivity extends TabActivity {
	private ImageView returnButton;
	private RadioGroup tabSwitchGroup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_tab_activity);
		returnButton = (ImageView) findViewById(R.id.img_return);
		tabSwitchGroup = (RadioGroup) findViewById(R.id.rg_tab_switch);
		
		
		TabHost tabHost = getTabHost();
		Intent feedBackIntent = new Intent().setClass(this, MoreFeedbackActivity.class);
		tabHost.addTab(tabHost.newTabSpec("feedback").setIndicator("意见反馈").setContent(feedBackIntent));
		
		
		Intent usualQuestionIntent = new Intent().setClass(this, FAQActivity.class);
		tabHost.addTab(tabHost.newTabSpec("usualQuestion").setIndicator("常见问题").setContent(usualQuestionIntent));
		
		// Index 0 is the first tab added, the feedback tab, so the screen opens on it.
		tabHost.setCurrentTab(0);
		returnButton.setOnClickListener(new FeedBackTabBackListener(this));
		tabSwitchGroup.setOnCheckedChangeListener(new FeedBackTabCheckListener(this, tabHost));
	}

}
