/*
 * Small working replacement for the outside tooltip library (com.cappsaapps.tools): a
 * RelativeLayout that shows a tooltip just below a view inside it.
 */
package com.cappsaapps.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ToolTipRelativeLayout extends RelativeLayout {

	public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolTipView showToolTipForView(ToolTip toolTip, View view) {
		int[] layoutAt = new int[2];
		int[] viewAt = new int[2];
		getLocationInWindow(layoutAt);
		view.getLocationInWindow(viewAt);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = viewAt[0] - layoutAt[0];
		params.topMargin = viewAt[1] - layoutAt[1] + view.getHeight();
		ToolTipView toolTipView = new ToolTipView(getContext(), toolTip);
		addView(toolTipView, params);
		return toolTipView;
	}
}
