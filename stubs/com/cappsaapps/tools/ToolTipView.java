/*
 * Small working replacement for the outside tooltip library (com.cappsaapps.tools): a tooltip's
 * text on a box of its colour, with dark text so that it stays readable.
 */
package com.cappsaapps.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class ToolTipView extends TextView {

	public ToolTipView(Context context, ToolTip toolTip) {
		super(context);
		setText(toolTip.text);
		setBackgroundColor(toolTip.color);
		setTextColor(Color.BLACK);
	}

	public void remove() {
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
	}
}
