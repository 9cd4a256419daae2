/*
 * Small working replacement for the outside tooltip library (com.cappsaapps.tools): the text and
 * colour of one tooltip, set by chained calls.
 */
package com.cappsaapps.tools;

public class ToolTip {

	String text;
	int color;

	public ToolTip withText(String text) {
		this.text = text;
		return this;
	}

	/** The replacement shows its tooltips without animation. */
	public ToolTip withAnimationType(int animationType) {
		return this;
	}

	public ToolTip withColor(int color) {
		this.color = color;
		return this;
	}
}
