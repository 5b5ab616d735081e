/*
 * Reports the outcome of adding or removing a watch-list stock and keeps the cached lists in step.
 * The handler reads the bundle's "key" value ("true1" added, "true2" removed, "two" already
 * present, "delete_false" nothing to remove). It acts only for MainActivity, InfoActivity,
 * ValmelioSingleActivity or ValmelioTradeActivity, matched by exact class, so subclasses are
 * ignored. It updates the lists cached as "zixuanStockList" and "valmelioOptionalSingleList" and
 * shows a toast, and flushResponses always runs at the end, even after an early return or
 * exception.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 处理添加、删除自选股结果的消息回调
 */
class ZixuanChangeCallBack implements CallBack.MessageCallBack {
	final ValmelioCallbackFactory factory;

	ZixuanChangeCallBack(ValmelioCallbackFactory factory) {
		this.factory = factory;
	}

	@Override
	public void handler(Context context, int msgCode, Bundle params) {
		try {
			// A missing key throws as soon as a matching activity compares it; the catch prints
			// the trace and the finally block still flushes.
			String key = params.getString("key");
			// Only the InfoActivity add branch allows mList to be null; the other branches need
			// these lists already cached, or the exception is printed by the catch below and the
			// toast for that branch may not appear.
			ArrayList mList = (ArrayList) this.factory.memberCache.getCacheItem("valmelioOptionalSingleList");
			ArrayList zixuanStockList = (ArrayList) this.factory.memberCache.getCacheItem("zixuanStockList");
			ArrayList zixuanTradeList = (ArrayList) this.factory.memberCache.getCacheItem("zixuanTradeList");
			if (context.getClass().equals(MainActivity.class)) {
				MainActivity activity = (MainActivity) context;
				ValmelioFragment fragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
				// Returning here still runs the finally block, so responses are flushed even when
				// the fragment is absent.
				if (fragment == null)
					return;
				if (key.equals("true1")) {
					String stockName = params.getString("stock_name"); // 股票名称
					ValmelioSingleEntity entity = 
						(ValmelioSingleEntity) params.getSerializable("entity");
					Map map = new HashMap();
					map.put("market", params.getString("market")); // 市场
					map.put("stock_code", params.getString("stock_code")); // 证券代码
					zixuanStockList.add(map);
					Toast.makeText(activity.getBaseContext(), "添加<" + stockName
							+ ">成功！", Toast.LENGTH_SHORT).show();
					// New entries go to index 0, so the most recently added stock is listed first
					// once the adapter is notified.
					mList.add(0, entity);
					fragment.getOptionalSingleAdapter().notifyDataSetChanged();
				} else if (key.equals("true2")) {
					String stockCode = params.getString("stock_code"); // 证券代码
					Toast.makeText(activity.getBaseContext(), "删除自选股成功！", Toast.LENGTH_SHORT)
							.show();
					for (int i = 0; i < zixuanStockList.size(); i++) {
						if (((String) ((Map) zixuanStockList.get(i)).get("stock_code"))
								.equals(stockCode))
							zixuanStockList.remove(i);
					}
					this.factory.memberCache.getIntegerCacheItem("delete_zixuan_id");
					// The entry to drop is chosen by the "delete_zixuan_id" cache value, which
					// must be stored before this message arrives.
					mList.remove(this.factory.memberCache.getIntegerCacheItem("delete_zixuan_id"));
					fragment.getOptionalSingleAdapter().notifyDataSetChanged();
					// The change layout is hidden only when both the stock list
					// and the trade list are empty.
					if (zixuanStockList.isEmpty() && zixuanTradeList.isEmpty()) {
						fragment.getZixuanChangeLayout().setVisibility(View.GONE);
					}
				} else if (key.equals("two")) {
					Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT)
							.show();
				} else if (key.equals("delete_false")) {
					Toast.makeText(activity.getBaseContext(), "无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
				}
			}
			// These are separate if blocks, but the exact-class checks exclude each other, so at
			// most one block runs per message.
			if (context.getClass().equals(InfoActivity.class)) {
				InfoActivity activity = (InfoActivity) context;
				if (key.equals("true1")) {
					String name = params.getString("stock_name");
					ValmelioSingleEntity entity = 
							(ValmelioSingleEntity) params.getSerializable("entity");
					Map map = new HashMap();
					map.put("market", params.getString("market"));
					map.put("stock_code", params.getString("stock_code"));
					zixuanStockList.add(map);//自选股列表， 存储着market, stock_code
					if (mList != null)
						mList.add(0, entity);
					Toast.makeText(activity.getBaseContext(), "添加<" + name
							+ ">成功！", Toast.LENGTH_SHORT).show();
				} else if (key.equals("two")) {
					Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT)
							.show();
				} else if (key.equals("true2")) {
					// On InfoActivity a successful delete only shows a toast; the cached lists are
					// left as they are.
					Toast.makeText(activity.getBaseContext(), "删除自选股成功！", Toast.LENGTH_SHORT)
							.show();
				} else if (key.equals("delete_false")) {
					Toast.makeText(activity.getBaseContext(), "无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
				}
			}
			// These two activities have no "true2" branch, so a successful delete shows nothing
			// there.
			if ((context.getClass().equals(ValmelioSingleActivity.class))
					|| (context.getClass().equals(ValmelioTradeActivity.class))) {
				if (key.equals("true1")) {
					String mingcheng = params.getString("stock_name");
					ValmelioSingleEntity entity = 
						(ValmelioSingleEntity) params.getSerializable("entity");
					Map map = new HashMap();
					map.put("market", params.getString("market"));
					map.put("stock_code", params.getString("stock_code"));
					zixuanStockList.add(map);
					mList.add(0, entity);
					int size = mList.size();
					Toast.makeText(context, "添加<" + mingcheng + ">成功！", Toast.LENGTH_SHORT)
							.show();
				} else if (key.equals("two")) {
					Toast.makeText(context, "您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
				} else if (key.equals("delete_false")) {
					Toast.makeText(context, "无对应自选股票,删除失败！", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			MyApplication.getInstance().flushResponses();
		}
	}
}
