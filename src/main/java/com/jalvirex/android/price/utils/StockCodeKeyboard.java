/*
 * Drives a custom on-screen keyboard for typing stock codes into one EditText. The constructor
 * loads an English and a number Keyboard and finds the KeyboardView, prefix row and prefix buttons
 * inside the given container. It then wires them to KeyboardButtonListener and
 * KeyboardKeyListener, which reach back into this object's package-private fields. The number
 * layout is shown first. The key listener switches layouts, toggles caps through toggleCase and
 * hides the view, while showKeyboard restores visibility with the prefix row matching the current
 * layout.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvirex.android.event.R;

import java.util.List;

/**
 * 股票代码输入键盘
 *
 */
public class StockCodeKeyboard
{
    KeyboardView keyboardView;

    Keyboard englishKeyboard;
    Keyboard numberKeyboard;

    private Context context;
    EditText editText;

    // 当前状态是否为英文键盘
    public boolean isEnglishKeyboard = false;

    LinearLayout numberLayout;
    /**
     * True while the English letter keys hold upper-case labels and codes, and flipped only by
     * toggleCase.
     */
    public boolean capsLock = false;

    // 自定义键盘是否已经显示
    private boolean shown = false;

    /**
     * Both listeners receive this object before the constructor has run, but they only read its
     * fields when events arrive, after the constructor has finished.
     */
    private View.OnClickListener clickListener = new KeyboardButtonListener(this);

    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardKeyListener(this);

    private LinearLayout container;

    private Button btn600;
    private Button btn601;
    private Button btn000;
    private Button btn002;
    private Button btn300;

    /**
     * Compared against "SearchStockActivity" by the key listener to decide whether key code 7 runs
     * a search.
     */
    String activityName;

    public StockCodeKeyboard(Context context, EditText target, LinearLayout keyContainer, String activityName)
    {
        this.activityName = activityName;
        this.context = context;
        this.editText = target;
        this.container = keyContainer;

        // 创建键盘
        this.englishKeyboard = new Keyboard(this.context, R.xml.english);
        this.numberKeyboard = new Keyboard(this.context, R.xml.number);

        // 从容器中获取键盘视图和快捷按钮
        keyboardView = (KeyboardView) container.findViewById(R.id.keyboard_view);
        // The container must hold views with all these ids. findViewById returns null for a
        // missing id, and the setOnClickListener calls below then throw.
        numberLayout = (LinearLayout) container.findViewById(R.id.num_ll);
        btn600 = (Button) container.findViewById(R.id.btn_600);
        btn601 = (Button) container.findViewById(R.id.btn_601);
        btn000 = (Button) container.findViewById(R.id.btn_000);
        btn002 = (Button) container.findViewById(R.id.btn_002);
        btn300 = (Button) container.findViewById(R.id.btn_300);

        btn600.setOnClickListener(clickListener);
        btn601.setOnClickListener(clickListener);
        btn000.setOnClickListener(clickListener);
        btn002.setOnClickListener(clickListener);
        btn300.setOnClickListener(clickListener);

        // 默认显示数字键盘
        keyboardView.setKeyboard(numberKeyboard);

        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(true);
        keyboardView.setOnKeyboardActionListener(keyListener);
    }

    /**
     * Changes englishKeyboard's letter keys in place, switching the label case and shifting the
     * first code by 32, the distance between ASCII cases. For example, "a" 97 becomes "A" 65 and
     * later goes back. The caller must set the keyboard on the view again for the change to show.
     */
    final void toggleCase()
    {

        List<Keyboard.Key> keylist = englishKeyboard.getKeys();

        if (capsLock)
        {

            capsLock = false;
            for (Keyboard.Key key : keylist)
            {

                if (key.label != null && isLetter(key.label.toString()))
                {

                    key.label = key.label.toString().toLowerCase();

                    key.codes[0] = key.codes[0] + 32;

                }

            }

        } else
        {

            capsLock = true;

            for (Keyboard.Key key : keylist)
            {

                if (key.label != null && isLetter(key.label.toString()))
                {

                    key.label = key.label.toString().toUpperCase();

                    key.codes[0] = key.codes[0] - 32;

                }

            }

        }

    }

    /**
     * 如果自定义键盘已经显示,则返回
     */
    public void showKeyboard()
    {
        int visibility = keyboardView.getVisibility();

        // Acts only when the view is GONE, so a view that is VISIBLE or INVISIBLE is left as it
        // is.
        if (visibility == View.GONE || visibility == View.GONE)
        {
            if (keyboardView.getKeyboard().equals(englishKeyboard))
            {
                numberLayout.setVisibility(View.GONE);
            }
            else if (keyboardView.getKeyboard().equals(numberKeyboard))
            {
                numberLayout.setVisibility(View.VISIBLE);
            }

            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard()
    {
        int visibility = keyboardView.getVisibility();

        // A view that is not VISIBLE is left alone, and shown is then not cleared either.
        if (visibility == View.VISIBLE)
        {
            shown = false;
            numberLayout.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * Tests whether the lower-cased text occurs anywhere in the alphabet, so single letters pass
     * and so does an ordered run such as "abc".
     */
    private boolean isLetter(String str)
    {

        String wordstr = "abcdefghijklmnopqrstuvwxyz";

        if (wordstr.indexOf(str.toLowerCase()) > -1)
        {
            return true;
        }

        return false;
    }

    /**
     * Set only through setShown and cleared by hideKeyboard; showKeyboard leaves it unchanged.
     */
    public boolean getShown()
    {
        return shown;
    }

    public void setShown(boolean shown)
    {
        this.shown = shown;
    }
}
