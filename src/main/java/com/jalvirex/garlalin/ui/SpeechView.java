/*
 * Vertical layout with a full-width title text above a full-width detail text. The expanded flag,
 * given at construction and later through setExpanded, decides whether the detail is shown. The
 * setters only replace the text of one view and leave its visibility as it is.
 */
package com.jalvirex.garlalin.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpeechView extends LinearLayout {

	private TextView mTitle;
	private TextView mDialogue;

	public SpeechView(Context context, String title, String dialogue,
	    boolean isScroll) {
		super(context);

		setOrientation(VERTICAL);

		// title
		mTitle = new TextView(context);
		mTitle.setText(title);
		LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,
		    LayoutParams.WRAP_CONTENT);
		addView(mTitle, lp1);

		// detail, shown only when expanded
		mDialogue = new TextView(context);
		mDialogue.setText(dialogue);
		LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
		    LayoutParams.WRAP_CONTENT);
		addView(mDialogue, lp2);
		// GONE rather than INVISIBLE, so a collapsed view takes no space and only the title's
		// height remains.
		mDialogue.setVisibility(isScroll ? View.VISIBLE:View.GONE);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setDialogue(String text) {
		mDialogue.setText(text);
	}

	public void setExpanded(boolean isScroll) {
		mDialogue.setVisibility(isScroll ? View.VISIBLE : View.GONE);
	}
}
