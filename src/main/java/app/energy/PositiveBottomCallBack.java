/*
 * Appends the next page of energy entries, delivered by PositiveBottomRequest, to the cached
 * "positiveEnergyList". This happens only when the key is "true" and the context's class is
 * exactly MainActivity. It then removes the list footer, refreshes the adapter and writes
 * "loading_ok" to the cache. A "false" key or any exception leaves both the list and the flag
 * untouched.
 */
package app.energy;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.fragments.EnergyFragment;

import java.util.ArrayList;

class PositiveBottomCallBack implements CallBack.MessageCallBack {

    private final PositiveBottomCallbackProvider provider;

    PositiveBottomCallBack(PositiveBottomCallbackProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void handler(Context context, int eventType, Bundle params) {
        try{
    		String key = params.getString("key");
        	
	        // getClass().equals matches MainActivity itself only, not a subclass of it.
	        if (key.equals("true") && context.getClass().equals(MainActivity.class)) {
	        	MainActivity mainActivity = (MainActivity)context;
	        	
	        	final EnergyFragment instance = EnergyFragment.instance;
	        	if (instance != null) {
		        	ListView listView = instance.getEnergyListView();
		        	EnergyAdapter energyAdapter = instance.getEnergyAdapter();
		        	
		        	ArrayList<ArrayList<EnergyEntity>> al = (ArrayList) params.getIntegerArrayList("list");
		        	ArrayList<EnergyEntity> energy_list = al.get(0);
		        	
		        	ArrayList<EnergyEntity> energyEntityList = (ArrayList<EnergyEntity>) provider.memberCache.getCacheItem("positiveEnergyList");
		        	// Unlike the first-page callbacks, nothing is cleared here: the new entries
		        	// are added after those already cached.
		        	energyEntityList.addAll(energy_list);
		        	
		        	
		        	// The footer is removed only when one is attached, so a repeated delivery does
		        	// not try to remove it again.
		        	if(listView.getFooterViewsCount()!=0){
		        		listView.removeFooterView(instance.getFooterView());
		        	}
		        	
		        	energyAdapter.notifyDataSetChanged();
		        	
		        	ArrayList<EnergyEntity> energyEntityList1 = (ArrayList<EnergyEntity>) provider.memberCache.getCacheItem("positiveEnergyList");
					
		        	provider.memberCache.addCacheItem("loading_ok", "loading_ok");
	        	}
	        }
	    }catch(Exception e){
            e.printStackTrace();
	    }
    }
    
}
