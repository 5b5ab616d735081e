/*
 * Shows the first page of positive-energy entries from PositiveRequest. When the key is "true" and
 * the fragment instance exists, it replaces the contents of the cached "positiveEnergyList",
 * refreshes the adapter, shows the list in place of the energy layout and sets the label. It then
 * stores "negative" in "tag_np" and the request's date_term in "tag_deadline". Exceptions are
 * printed and ignored.
 */
package app.energy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class PositiveCallBack implements CallBack.MessageCallBack {

    private final PositiveCallbackProvider provider;

    PositiveCallBack(PositiveCallbackProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void handler(Context context, int eventType, Bundle params) {
        try{
    		String key = params.getString("key");
        	
	        // Unlike the negative and bottom callbacks, the context is not checked here; only the
	        // static fragment instance is needed.
	        if (key.equals("true")) {
	        	final EnergyFragment instance = EnergyFragment.instance;
	        	if (instance != null) {
		        	final ListView listView = instance.getEnergyListView();
		        	final TextView textView = instance.getPnText();
		        	EnergyAdapter energyAdapter = instance.getEnergyAdapter();
		        	
		        	ArrayList<ArrayList<EnergyEntity>> al = (ArrayList) params.getIntegerArrayList("list");
		        	ArrayList<EnergyEntity> energy_list = al.get(0);
					ArrayList<EnergyEntity> energyEntityList = (ArrayList<EnergyEntity>) provider.memberCache.getCacheItem("positiveEnergyList");
	    			// Clearing before addAll makes this a replace, so earlier pages added by the
	    			// bottom callback are dropped.
	    			energyEntityList.clear();
	    			energyEntityList.addAll(energy_list);
		        	energyAdapter.notifyDataSetChanged();
		        	
		        	LinearLayout linearLayout = instance.getEnergyLayout();
		        	listView.setVisibility(View.VISIBLE);
		        	linearLayout.setVisibility(View.GONE);
		        	
					textView.setText("正能量");
					
					DebugLog.log("3333正能量", provider.memberCache.getStringCacheItem("tag_np"));
					// The flag gets the opposite label, mirroring NegativeEnergyCallBack, which
					// stores "positive".
					provider.memberCache.addCacheItem("tag_np", "negative");
					
					String date_term = params.getString("date_term");
					provider.memberCache.addCacheItem("tag_deadline", date_term);
					
					provider.memberCache.getStringCacheItem("tag_np");
	        	}
	        	
	        	
	        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
}
