/*
 * Handles clicks on the five prefix buttons of StockCodeKeyboard by appending the prefix for the
 * clicked view's id to the outer keyboard's EditText.
 */
package com.jalvirex.android.price.utils;

import android.view.View;

import com.jalvirex.android.event.R;

class KeyboardButtonListener implements View.OnClickListener {
    
    KeyboardButtonListener(StockCodeKeyboard outer){
        this.outer = outer;
    }

    final StockCodeKeyboard outer;

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        
        // The prefix goes to the end of the text wherever the cursor is, and a view id that
        // matches no branch does nothing.
        if (id == R.id.btn_600)
        {
            outer.editText.getText().append("600");
        }
        else if (id == R.id.btn_601)
        {
            outer.editText.getText().append("601");
        }
        else if (id == R.id.btn_000)
        {
            outer.editText.getText().append("000");
        }
        else if (id == R.id.btn_002)
        {
            outer.editText.getText().append("002");
        }
        else if (id == R.id.btn_300)
        {
            outer.editText.getText().append("300");
        }
    }


};
