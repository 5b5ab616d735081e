/*
 * Receives the index-list message that ValmelioDapanTask sends and refreshes the list on the
 * market screen. It acts only when the context's class is exactly MainActivity (getClass().equals
 * ignores subclasses) and a fragment tagged "valmelioFragment" is found. In that case it copies
 * the rows into the cached list reached through its owner factory's memberCache, tells the adapter
 * to redraw, hides the error layout and shows the list. Any exception, such as a missing cache
 * entry, a missing bundle key or a null bundle, is caught and printed, and the screen is left as
 * it was.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioDapanAdapter;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class DapanListCallBack implements CallBack.MessageCallBack {
    final ValmelioDapanCallFactory owner;

    DapanListCallBack(ValmelioDapanCallFactory owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int msgWhat, Bundle bundle) {
        try {
            // A null bundle throws here; the outer catch only prints it.
            DebugLog.log("key", bundle.getString("key"));
            if (context.getClass().equals(MainActivity.class)) {
                MainActivity mainActivity = (MainActivity) context;
                ValmelioFragment valmelioFragment = (ValmelioFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
                // If the fragment is not attached under that tag, the message is dropped with no
                // change.
                if (null != valmelioFragment) {
                    ListView dapan = (ListView) valmelioFragment.marketView.findViewById(R.id.lv_dapan);
                    ValmelioDapanAdapter valmelioDapanAdapter = (ValmelioDapanAdapter) dapan.getAdapter();
                    // The cached "valmelioDapanList" is cleared and refilled in place rather
                    // than replaced, so every holder of that same list instance sees the new rows.
                    ArrayList cachedList = ((ArrayList) owner.memberCache.getCacheItem("valmelioDapanList"));
                    ArrayList wrapper = bundle.getIntegerArrayList("list");
                    // Element 0 is the row list that ValmelioDapanTask wrapped under "list".
                    ArrayList rows = (ArrayList) wrapper.get(0);
                    cachedList.clear();
                    cachedList.addAll(rows);
                    valmelioDapanAdapter.notifyDataSetChanged();
                    LinearLayout errLayout = (LinearLayout) valmelioFragment.marketView.findViewById(R.id.dapan_layout);
                    // The error layout is hidden only on this success path, so a screen that
                    // showed an error switches back to the list.
                    errLayout.setVisibility(View.GONE);
                    dapan.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
