package infopage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.garlalin.v3.activitys.AttentionFragment;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;
import com.jalvirex.garlalin.v3.activitys.InfoListFragment;
import com.jalvirex.garlalin.v3.activitys.LiveListFragment;
import com.jalvirex.garlalin.v3.activitys.MacroscopicFragment;
import com.jalvirex.garlalin.v3.activitys.SubscriptionFragment;

/**
 * 资讯页的分页：全部、宏观、直播、个股、关注，并保存各列表页的引用，
 * 以便推送到来的资讯能插入对应列表。
 */
public class InfoPageHolder extends FragmentPagerAdapter {

	// 个股资讯页（InfoSingleAdapter）
	public BaseInfoFragment fragment;
	// 宏观资讯页
	public BaseInfoFragment macroscopicFragment;
	// 行业资讯页（InfoTradeAdapter）
	public BaseInfoFragment tradeFragment;

	public InfoPageHolder(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new SubscriptionFragment();
		case 1:
			macroscopicFragment = new MacroscopicFragment();
			return macroscopicFragment;
		case 2:
			return new LiveListFragment();
		case 3:
			fragment = new InfoListFragment();
			return fragment;
		default:
			return new AttentionFragment();
		}
	}

	@Override
	public int getCount() {
		return 5;
	}
}
