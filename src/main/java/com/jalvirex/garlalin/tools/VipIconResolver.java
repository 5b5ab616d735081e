/*
 * Picks a drawable resource id for a product. It uses the VIP icon only when the system config
 * IS_USE_VIP_ICON is not "0" and the cached "MY_SUBSCRIPTION_LIST" holds an entry for that product
 * with type '1' or '3'. In every other case it uses the normal icon. Both lookup switches map a
 * few product ids to fixed drawables and send every other id to a default.
 */
package com.jalvirex.garlalin.tools;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;

import java.util.List;

/**
 * 
 * <p>
 * Title: 根据订阅状态选择产品图标
 * </p>
 */
public class VipIconResolver {

	/**
	 * 获得产品图标，系统参数 IS_USE_VIP_ICON 不为 "0" 且该产品在我的订阅列表中时使用VIP图标
	 */
	@SuppressWarnings("unchecked")
	public static final int getIconResId(int productId) {
		int result;
		String useVipIcon = ConfigStore.getConfigValue("system",
				"IS_USE_VIP_ICON");
		// A null config value does not equal "0", so it also goes on to the subscription check.
		if ("0".equals(useVipIcon)) {
			result = getNormalIconResId(productId);
		} else {
			List<MySubscriptionEntity> list = (List<MySubscriptionEntity>) DataCache
					.getInstance().getCache().getCacheItem("MY_SUBSCRIPTION_LIST");// 我的订阅列表
			boolean mark = false;
			// With no cached list, mark stays false and the normal icon is returned.
			if (list != null) {
				for (MySubscriptionEntity entity : list) {
					if (entity.getProductId() == productId
							&& (entity.getType() == '1' || entity.getType() == '3')) {// 在我的订阅列表中
						mark = true;
						break;
					}
				}
			}
			result = mark ? getVipIconResId(productId)
					: getNormalIconResId(productId);
		}
		return result;
	}

	/**
	 * 获得正常的图标
	 */
	private static final int getNormalIconResId(int productId) {
		int resId;
		switch (productId) {
		case 3:// 投顾
			resId = R.drawable.ic_strategy;
			break;
		case 4:// 及时策
			resId = R.drawable.ic_time;
			break;
		case 13:// 经典见解
			resId = R.drawable.ic_classic;
			break;
		case 14:// 盯哨
			resId = R.drawable.ic_bluetin_interpretation;
			break;
		default:// 早班车
			resId = R.drawable.ic_early;
			break;
		}

		return resId;
	}

	/**
	 * 获得VIP的图标
	 */
	private static final int getVipIconResId(int productId) {
		int resId;
		switch (productId) {
		case 3:// 投顾
			resId = R.drawable.ic_strategy_vip;
			break;
		case 4:// 及时策
			resId = R.drawable.ic_time_vip;
			break;
		// Every id other than 3 and 4 lands here, including 13 and 14, which have their own normal
		// icons.
		default:// 早班车
			resId = R.drawable.ic_early_vip;
			break;
		}

		return resId;
	}
}
