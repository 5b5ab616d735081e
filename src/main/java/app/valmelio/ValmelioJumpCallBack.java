/*
 * Opens a quote screen for the entity that DapanEntityLoader sends. The handler unwraps the entity
 * from dapanlist at get(0).get(0). It builds an intent for StockDetailsActivity when type is
 * dapan, or for StockActivity when type is gegu. The intent is stored in the owning
 * ValmelioIntentFactory and then started. Any exception is logged.
 */
package app.valmelio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;

import java.util.ArrayList;

class ValmelioJumpCallBack implements CallBack.MessageCallBack{


final ValmelioIntentFactory owner;


	ValmelioJumpCallBack(ValmelioIntentFactory owner){

		this.owner = owner;
	}
	
	 @Override
	    public void handler(Context context, int what, Bundle data) {
	        try {
	        	// A bundle without dapanlist, such as the key_dapan false one, throws here and
	        	// ends in the log without starting anything.
	        	ValmelioDapanEntity dapanEntity = (ValmelioDapanEntity) ((ArrayList) data.getParcelableArrayList("dapanlist").get(0)).get(0);
	            if (data.getString("type").equals("dapan")) {
	           // The dapan screen also gets the code type as type; the gegu screen gets only name,
	           // code and market.
	           this.owner.intent = new Intent(context, StockDetailsActivity.class);
	           this.owner.intent.putExtra("name",dapanEntity.getStock_name());
	           this.owner.intent.putExtra("code",dapanEntity.getStock_code());
	           this.owner.intent.putExtra("market",dapanEntity.getMarket_code());
	           this.owner.intent.putExtra("type",dapanEntity.getCode_type());
	            } else if (data.getString("type").equals("gegu")) {
	            	this.owner.intent = new Intent(context, StockActivity.class);
	            	this.owner.intent.putExtra("name",dapanEntity.getStock_name());
	            	this.owner.intent.putExtra("code",dapanEntity.getStock_code());
	            	this.owner.intent.putExtra("market",dapanEntity.getMarket_code());
	            }
	            
	            context.startActivity(this.owner.intent);
	        } catch (Exception e) {
	            Logger.info(ValmelioIntentFactory.class, "行情跳转异常!", e);
	        }
	    }
}
