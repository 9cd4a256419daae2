/*
 * Small working replacement for the outside tooltip library (com.cappsaapps.tools): the text and
 * colour of one tooltip, set by chained calls.
 */
package com.cappsaapps.tools;

public class ToolTip {

	String text;
	int animationType;
	int color;

	public ToolTip withText(String text) {
		this.text = text;
		return this;
	}

	public ToolTip withAnimationType(int animationType) {
		this.animationType = animationType;
		return this;
	}

	public ToolTip withColor(int color) {
		this.color = color;
		return this;
	}
}
