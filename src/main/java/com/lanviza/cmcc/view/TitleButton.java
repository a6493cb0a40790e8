package com.lanviza.cmcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The right buttons of the title bar (ui_detail_template). A page that gives one of them another picture gives it
 * another job there, so the button reads the word that the strings name for that picture ("&lt;picture&gt;_word");
 * a picture without one leaves the word as it is.
 */
public class TitleButton extends Button {

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        int word = resid == 0 ? 0 : getResources().getIdentifier(
                getResources().getResourceEntryName(resid) + "_word", "string", getContext().getPackageName());
        if (word != 0) {
            setText(word);
        }
    }
}
