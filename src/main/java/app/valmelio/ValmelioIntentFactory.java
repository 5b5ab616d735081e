package app.valmelio;

import android.content.Intent;

import com.jalvirex.adf.core.CallBack;

public class ValmelioIntentFactory {

    /**
     * ValmelioJumpCallBack writes the intent it builds into this field.
     */
    Intent intent;


	public CallBack.MessageCallBack createCallBack(){

		return new ValmelioJumpCallBack(this);
	}
}
