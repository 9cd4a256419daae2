/*
 * Holds the favourites list and an audio path list in static fields, so every instance reads and
 * writes the same process-wide values; both stay null until set.
 */
package com.lansanex.arabictalk;

import java.util.ArrayList;

public class Session_Manager {

	private static ArrayList<FavoriteObject> Favorite_list = null;
	private static ArrayList<String> audioList= null;

	public ArrayList<String> getAudioList() {
		return audioList;
	}

	public void setAudioList(ArrayList<String> audioList) {
		Session_Manager.audioList = audioList;
	}

	public ArrayList<FavoriteObject> getFavorite_list() {
		return Favorite_list;
	}

	public void setFavorite_list(ArrayList<FavoriteObject> favorite_list) {
		Favorite_list = favorite_list;
	}
	
	
}
