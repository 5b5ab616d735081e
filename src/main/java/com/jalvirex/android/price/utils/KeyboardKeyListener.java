/*
 * Turns key events from the StockCodeKeyboard's KeyboardView into edits of its EditText and into
 * changes of the keyboard's state. Each event first reads the text and cursor position. It then
 * edits at that position, switches the layout, caps and prefix-row fields shared on the outer
 * object, or hides the keyboard. Codes 1 to 7 are app-defined actions, and any other code is
 * inserted as the character it encodes.
 */
package com.jalvirex.android.price.utils;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;

import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class KeyboardKeyListener implements KeyboardView.OnKeyboardActionListener {
    
    KeyboardKeyListener(StockCodeKeyboard outer){
        this.outer = outer;
    }

    final StockCodeKeyboard outer;

    @Override
    public void onKey(int primaryCode, int[] keyCodes)
    {
        Editable editable = outer.editText.getText();       
        int selectionStart = outer.editText.getSelectionStart();
        
        // 关闭键盘
        if (primaryCode == Keyboard.KEYCODE_CANCEL)
        {
            outer.hideKeyboard();
        }
        // 删除按钮
        else if (primaryCode == Keyboard.KEYCODE_DELETE)
        {

            if (editable != null && editable.length() > 0)
            {

                if (selectionStart > 0)
                {

                    // Only the one character just before the cursor is removed, so at position 0
                    // nothing is deleted and a selected range is not removed as a whole.
                    editable.delete(selectionStart - 1, selectionStart);

                }

            }

        }
        // 切换大小写
        else if (primaryCode == Keyboard.KEYCODE_SHIFT)
        {
            // toggleCase rewrites the English keys' labels and codes in place, and setting the
            // keyboard again makes the view draw the new labels. Shift therefore always leaves the
            // English layout on screen.
            outer.toggleCase();
            outer.keyboardView.setKeyboard(outer.englishKeyboard);
        }
        // 同一页面切换英文数字键盘 (abc切换按钮)
        else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE)
        {

            // isEnglishKeyboard and the prefix row's visibility change together, so the row shows
            // only with the number layout, the same pairing that showKeyboard restores.
            if (outer.isEnglishKeyboard)
            {

                outer.isEnglishKeyboard = false;
                outer.numberLayout.setVisibility(View.VISIBLE);
                outer.keyboardView.setKeyboard(outer.numberKeyboard);

            } else
            {

                outer.isEnglishKeyboard = true;
                outer.numberLayout.setVisibility(View.GONE);
                outer.keyboardView.setKeyboard(outer.englishKeyboard);

            }

        }
        // 直接输出数字
        else if (primaryCode == 1)
        {
            // Codes 1 to 5 insert fixed three-digit prefixes at the cursor instead of a character.
            editable.insert(selectionStart, "600");
        }
        // 直接输出数字
        else if (primaryCode == 2)
        {
            editable.insert(selectionStart, "300");
        }
        // 直接输出数字
        else if (primaryCode == 3)
        {
            editable.insert(selectionStart, "000");
        }
        // 直接输出数字
        else if (primaryCode == 4)
        {
            editable.insert(selectionStart, "002");
        }
        // 直接输出数字
        else if (primaryCode == 5)
        {
            editable.insert(selectionStart, "601");
        }
        // 清空输入
        else if (primaryCode == 6)
        {
            // Empties the whole text whatever the cursor position.
            editable.clear();
        }
        else if (primaryCode == 7)
        {
            // 执行搜索
            if (outer.activityName.equals("SearchStockActivity"))
            {
                SearchStockActivity.getInstance().performSearch();
            }

        }
        // 输入按键对应的字符
        else
        {
            // The code is cast straight to a char, so letter codes already shifted by toggleCase
            // come out in the current case, for example 65 gives "A" where 97 gave "a".
            editable.insert(selectionStart, Character.toString((char) primaryCode));
            
            DebugLog.d("YUNCUNCHU",(char) primaryCode + "|||" + Character.toString((char) primaryCode));

        }

    }

    // Unused callbacks
    @Override public void onPress(int primaryCode) {}
    @Override public void onRelease(int primaryCode) {}
    @Override public void onText(CharSequence text) {}
    @Override public void swipeDown() {}
    @Override public void swipeLeft() {}
    @Override public void swipeRight() {}
    @Override public void swipeUp() {}
};
