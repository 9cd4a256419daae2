package com.lansanex.arabictalk;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Text helpers for Arabic on old Android versions.
 */
public class Utills {

	/**
	 * Returns the text with its Arabic letters in their joined presentation forms. Everything else
	 * is left as it is.
	 */
	public static String reshape(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
