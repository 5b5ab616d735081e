/*
 * Handles the reply of the negative-energy request on the UI side. It first resets "tag_stock" and
 * "tag_trade" in the shared member cache. When the bundle's key is "true", it replaces the
 * contents of the cached "positiveEnergyList" with the returned entities, refreshes the fragment's
 * adapter, shows the list in place of the energy layout and sets the label text. It then stores
 * "positive" in "tag_np" and the request's date_term in "tag_deadline". Any exception, including
 * one from a null key, is printed and otherwise ignored.
 */
package app.energy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class NegativeEnergyCallBack implements CallBack.MessageCallBack {

    private final NegativeEnergyCallbackProvider provider;

    NegativeEnergyCallBack(NegativeEnergyCallbackProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void handler(Context context, int eventType, Bundle params) {
        try{
        	// These flags are reset before the key is checked, so a "false" failure callback still
        	// clears them.
        	provider.memberCache.addCacheItem("tag_stock", "false");
        	provider.memberCache.addCacheItem("tag_trade", "false");
    		String key = params.getString("key");
    		
        	DebugLog.log("key",key);
	        // Runs only on the energy screen, which gets the results.
	        if (key.equals("true") && context instanceof EnergyFragment) {
	        	
	        	String stock_list = params.getString("str1");
	        	Parameter parameter = new Parameter();
	   		 	parameter.addParameter("funcno", "20000");
	   		 	parameter.addParameter("version", "1");
	        	parameter.addParameter("stock_list", stock_list);
	        	
	        	final EnergyFragment instance = EnergyFragment.instance;
	        	if (instance != null) {
		        	final ListView listView = instance.getEnergyListView();
		        	final TextView textView = instance.getPnText();
		        	EnergyAdapter energyAdapter = instance.getEnergyAdapter();
		        	
		        	// The sender nests the entity list inside an outer list under "list", and the
		        	// raw cast lets it be read back through getIntegerArrayList. Index 0 holds the
		        	// entities.
		        	ArrayList<ArrayList<EnergyEntity>> al = (ArrayList) params.getIntegerArrayList("list");
		        	ArrayList<EnergyEntity> energy_list = al.get(0);
		        	ArrayList<EnergyEntity> energyEntityList = (ArrayList<EnergyEntity>) provider.memberCache.getCacheItem("positiveEnergyList");
	    			// The cached list object is reused: it is cleared and refilled in place, and
	    			// StockNameRequest later edits these same entries.
	    			energyEntityList.clear();
	    			energyEntityList.addAll(energy_list);
		        	energyAdapter.notifyDataSetChanged();
		        	
		        	LinearLayout linearLayout = instance.getEnergyLayout();
		        	listView.setVisibility(View.VISIBLE);
		        	linearLayout.setVisibility(View.GONE);

					//文本框显示负能量
					String tag_np = provider.memberCache.getStringCacheItem("tag_np");
					tag_np = "负能量";
					textView.setText(tag_np);
					
					provider.memberCache.addCacheItem("tag_np", "positive");
					tag_np = provider.memberCache.getStringCacheItem("tag_np");
					
					String date_term = params.getString("date_term");
					provider.memberCache.addCacheItem("tag_deadline", date_term);
	        	}
	        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
}
