/*
 * Holds one saved phrase: English heading, Arabic text, transliteration, audio path and a
 * favourite flag, each behind a getter and setter. The phrase screen fills one from its current
 * position when a favourite is added.
 */
package com.lansanex.arabictalk;

public class FavoriteObject {
/**
 * The phrase screen checks and removes favourites by this heading.
 */
private String EnglishHeading;
private String ArabicTranslation;
private String Translatration;
private String AudioPath;
/**
 * Defaults to false. Set to true wherever a favourite is made or loaded from preferences.
 */
private boolean isFavorite;

public boolean isFavorite() {
	return isFavorite;
}
public void setFavorite(boolean isFavorite) {
	this.isFavorite = isFavorite;
}
public String getAudioPath() {
	return AudioPath;
}
public void setAudioPath(String audioPath) {
	AudioPath = audioPath;
}
public String getEnglishHeading() {
	return EnglishHeading;
}
public void setEnglishHeading(String englishHeading) {
	EnglishHeading = englishHeading;
}
public String getArabicTranslation() {
	return ArabicTranslation;
}
public void setArabicTranslation(String arabicTranslation) {
	ArabicTranslation = arabicTranslation;
}
public String getTranslatration() {
	return Translatration;
}
public void setTranslatration(String translatration) {
	Translatration = translatration;
}

}
