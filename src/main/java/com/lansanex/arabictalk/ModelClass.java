/*
 * Shared helper for the screens: fixed asset names and view-id tables, drop-down and blink
 * animations, reading asset text files into line lists, playing asset audio, tool tips, and
 * SharedPreferences storage for favourites and font sizes. Favourites are written as indexed keys
 * plus a count and read back into FavoriteObject lists. CheckiSFavrt searches the static list held
 * by Session_Manager, so callers load that list first, as MainActivity does with GetFavlist. Each
 * instance keeps one MediaPlayer, released before every new clip, and hideToolTip depends on an
 * earlier showMyToolTip.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.cappsaapps.tools.ToolTip;
import com.cappsaapps.tools.ToolTipRelativeLayout;
import com.cappsaapps.tools.ToolTipView;
import com.belrovan.arabic.talk.free.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ModelClass extends Activity{

	public static String Main_folder_name = "LearnArabic";
	public static String Alphabet_folder_name = "Alphabets";
	public static String ThisIs_folder_name = "This-is";
	public static String subHeadings_file = "Sub Headings.txt";

	public static String Main_Name = "Main Headings.txt";
	public static String Main_Name_Arabic = "Arabic.txt";
	public static String sub_Name = "Sub Headings.txt";
	public  static String Arabic_file = "Arabic.txt";
	public static String Transliteration_file = "Transliteration.txt";
	public static String Transliteration_file2 = "Transliteration2.txt";
	/**
	 * Each id table holds 16 entries, a heading id at index 0 followed by fifteen numbered ids;
	 * TranslatationtextIDs2 shares its index-0 id with TranslatationtextIDs.
	 */
	public static int ArabictextIDs[] = {
			R.id.Arabic_heading,
			R.id.first_Arabic_heading, 
			R.id.second_Arabic_heading,
			R.id.third_Arabic_heading, 
			R.id.forth_Arabic_heading,
			R.id.fifth_Arabic_heading, 
			R.id.sixth_Arabic_heading,
			R.id.seventh_Arabic_heading, 
			R.id.eight_Arabic_heading,
			R.id.ninth_Arabic_heading, 
			R.id.tenth_Arabic_heading,
			R.id.eleventh_Arabic_heading,
			R.id.twelve_Arabic_heading,
			R.id.thirteen_Arabic_heading,
			R.id.fourteen_Arabic_heading,
			R.id.fifteen_Arabic_heading

	};
	public static int TranslatationtextIDs[] = {
			R.id.translatation_heading,
			R.id.first_translatation_heading,
			R.id.second_translatation_heading, 
			R.id.third_translatation_heading,
			R.id.forth_translatation_heading,
			R.id.fifth_translatation_heading, 
			R.id.sixth_translatation_heading,
			R.id.seventh_translatation_heading,
			R.id.eight_translatation_heading,
			R.id.ninth_translatation_heading,
			R.id.tenth_translatation_heading,
			R.id.eleventh_translatation_heading,
			R.id.twelve_translatation_heading,
			R.id.thirteen_translatation_heading,
			R.id.fourteen_translatation_heading,
			R.id.fifteen_translatation_heading

	};
	public static int TranslatationtextIDs2[] = {
			R.id.translatation_heading,
			R.id.first_translatation_heading2,
			R.id.second_translatation_heading2,
			R.id.third_translatation_heading2,
			R.id.forth_translatation_heading2,
			R.id.fifth_translatation_heading2,
			R.id.sixth_translatation_heading2,
			R.id.seventh_translatation_heading2,
			R.id.eight_translatation_heading2,
			R.id.ninth_translatation_heading2,
			R.id.tenth_translatation_heading2,
			R.id.eleventh_translatation_heading2,
			R.id.twelve_translatation_heading2,
			R.id.thirteen_translatation_heading2,
			R.id.fourteen_translatation_heading2,
			R.id.fifteen_translatation_heading2

	};
	public static int All_words_buttons[] = {
			R.id.heading_layout,
			R.id.first_word,
			R.id.second_word,
			R.id.third_word,
			R.id.forth_word,
			R.id.fifth_word,
			R.id.sixth_word,
			R.id.seventh_word,
			R.id.eight_word,
			R.id.ninth_word,
			R.id.tenth_word,
			R.id.eleventh_word,
			R.id.twelve_word,
			R.id.thirteen_word,
			R.id.fourteen_word,
			R.id.fifteen_word};
	
	public static int speak_btn[] = {
		R.id.arabictext_layout,
		R.id.Transliteration_layout,
		R.id.engtext_layout};
	
	/**
	 * These are the preference keys saveFonts and getFont use; font_keys_values holds 16 for each,
	 * the same value getFont returns when a key is unset.
	 */
	public static String font_keys[] = {"english","arabic","trans"};
	public static int   font_keys_values [] = {16,16,16};
	/**
	 * At most one clip plays per ModelClass instance, because audioPlayer releases this player
	 * before creating the next.
	 */
	private MediaPlayer mp;
	Context mContext;
	/**
	 * Static, so every constructor call reassigns it; getSimpleName gives "ModelClass".
	 */
	private static String TAG;
	private ToolTipView tipsView;
	private Session_Manager sManager;

	
	

	public ModelClass(Context context) {
		
		mContext = context;
		TAG = getClass().getSimpleName();
		sManager = new Session_Manager();
		
		
		
	}

	public ScaleAnimation opendropdown() {

		// Height scales from 0 to full over 400 ms around the default top-left pivot, so the view
		// unrolls downward; closedropdown runs the reverse.
		ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
		anim.setDuration(400);
		return anim;
	}

	public ScaleAnimation closedropdown() {
		ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
		anim.setDuration(400);
		return anim;

	}

	public Animation blinkingAnim() {

		Animation mAnimation = new AlphaAnimation(1, 0);
		mAnimation.setDuration(400);
		mAnimation.setInterpolator(new LinearInterpolator());
		// Four repeats in REVERSE mode give five 400 ms passes, 2 s in all: fade out, in, out, in,
		// out.
		mAnimation.setRepeatCount(4);
		mAnimation.setRepeatMode(Animation.REVERSE);
		return mAnimation;
	}

	public static String[] spltmystring() {

		String[] pts = null;

		// The split gives five strings, with "what" appearing twice.
		String loop = "what,what,some,work,like";
		pts = loop.split(",");
		return pts;
	}

	// this method read the text files and save the content to an arraylist

	public ArrayList<String> ReadFromfile(String fileName, Context context,boolean isArabic) {

		ArrayList<String> temparray = new ArrayList<String>();
		AssetManager assestManager = context.getAssets();
		InputStream input;
		BufferedReader bufferReader;

		try {
			// fileName is a path inside the app's assets, e.g. "LearnArabic/Main Headings.txt" as
			// built by MainActivity.
			input = assestManager.open(fileName);
			
			//if ArabicParaemeter is true, then read utf 8 encoding, else read windows.
			
			if(isArabic)
				bufferReader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			
			else
			
			bufferReader = new BufferedReader(
					new InputStreamReader(input, "windows-1252"));
			
			String line;

			// Each line becomes one element without its terminator, blank lines included; any
			// exception is logged and the lines read so far are returned, so a missing file gives
			// an empty list.
			while ((line = bufferReader.readLine()) != null) {

				temparray.add(line);

			}
			bufferReader.close();

		} catch (Exception e) {

			Log.e(TAG, "Error: " + e.toString());
		}

		return temparray;

	}

	public void audioPlayer(Context mContext, String audioName) {
		// set up MediaPlayer
		AssetFileDescriptor afd = null;
		try {
			// If the asset can't be opened, afd stays null: the previous clip is still stopped
			// below, but nothing new plays.
			afd = mContext.getAssets().openFd(audioName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		
		// play a single file
		if (null != mp) {
			// Stopping and releasing before replacing keeps at most one native player alive and
			// stops clips overlapping when another word is tapped.
			mp.stop();
			mp.release();
			mp = null;
		}
		if (null != afd) {
			mp = new MediaPlayer();
			try {
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
						afd.getLength());
				afd.close();
				// prepare() is synchronous and returns once the clip is ready, so start() can
				// follow directly.
				mp.prepare();
				mp.start();
			} catch (IllegalArgumentException e1) {
				Log.d(TAG, "IllegalArgument error: " + e1.toString());
			} catch (SecurityException e1) {
				Log.d(TAG, "Security error: " + e1.toString());
			} catch (IllegalStateException e1) {
				Log.d(TAG, "IllegalState error: " + e1.toString());
			} catch (IOException e1) {
				Log.d(TAG, "I/O error: " + e1.toString());
			}
			
		}
	}

	public String removeNum(String heading) {
		// Drops the first two characters when the text is longer than three: "1.Food" becomes
		// "Food", while "1.A" (three characters) comes back unchanged.
		if (heading.length() > 3) {
			return heading.substring(2);
		}
		return heading;

	}

	public void showHidedroplist(View v) {
		// Any state other than VISIBLE, INVISIBLE included, counts as closed. Visibility is set
		// before the animation starts, so a closing view is already GONE when its shrink begins.
		if (v.getVisibility() == View.VISIBLE) {
			v.setVisibility(View.GONE);
			v.startAnimation(closedropdown());
		} else {
			v.setVisibility(View.VISIBLE);
			v.startAnimation(opendropdown());
		}
	}

	public void showMyToolTip(ToolTipView tips,
			ToolTipRelativeLayout mainTooltipFrame, View withatachview,
			String TextTOShow) {
		tipsView = tips;

		// The view returned here, not the tips argument, is what hideToolTip later removes.
		tipsView = mainTooltipFrame.showToolTipForView(
				new ToolTip().withText(TextTOShow).withAnimationType(
						102).withColor(Color.WHITE),
				withatachview);

		

	}

	public void hideToolTip() {
		// Call only after showMyToolTip and once per tool tip: removal sets tipsView to null.
		if (tipsView.isShown()) {
			tipsView.remove();
			tipsView = null;
		}
	}

	public void storeFavList(Context context, ArrayList<FavoriteObject> list) {
		SharedPreferences.Editor pref = context.getSharedPreferences("favlist",
				Context.MODE_PRIVATE).edit();
		// Clearing first removes keys left by a longer earlier list; entry i is stored under
		// engheading<i>, arabic<i>, trans<i> and audio<i>, and "size" records the count GetFavlist
		// loops to.
		pref.clear();
		int sizeoflist = list.size();

		for (int i = 0; i < sizeoflist; i++) {

			pref.putString("engheading" + i, list.get(i).getEnglishHeading());
			pref.putString("arabic" + i, list.get(i).getArabicTranslation());
			pref.putString("trans" + i, list.get(i).getTranslatration());
			pref.putString("audio" + i, list.get(i).getAudioPath());
		}

		pref.putInt("size", sizeoflist);

		// commit writes synchronously, so a following GetFavlist sees the new list.
		pref.commit();

	}

	public ArrayList<FavoriteObject> GetFavlist(Context context) {
		ArrayList<FavoriteObject> templist = new ArrayList<FavoriteObject>();
		SharedPreferences pref = context.getSharedPreferences("favlist",
				Context.MODE_PRIVATE);
		int i = 0;
		// With nothing saved, size defaults to 0 and an empty list is returned; a missing field
		// reads as an empty string.
		int sizeoflist = pref.getInt("size", 0);

		for (i = 0; i < sizeoflist; i++) {
			FavoriteObject obj = new FavoriteObject();
			obj.setEnglishHeading(pref.getString("engheading" + i, ""));
			obj.setArabicTranslation(pref.getString("arabic" + i, ""));
			obj.setTranslatration(pref.getString("trans" + i, ""));
			obj.setAudioPath(pref.getString("audio" + i, ""));
			obj.setFavorite(true);
			templist.add(obj);

		}
		Log.d(TAG, "Get !!!");
		return templist;
	}

	public boolean CheckiSFavrt(String Engheading) {
		boolean isFound = false;
		// Reads Session_Manager's static list, which is null until some caller sets it; in that
		// case the result is false.
		ArrayList<FavoriteObject> list = sManager
				.getFavorite_list();
		if (list != null) {

			for (int i = 0; i < list.size(); i++) {

				// The match ignores case, and the scan continues after a match without changing
				// the result.
				if (list.get(i).getEnglishHeading()
						.equalsIgnoreCase(Engheading))

					isFound = true;
			}
			return isFound;
		} else
			return false;

	}

	public int getFavoriteIndex(ArrayList<FavoriteObject> list,
			String Engheading) {
		// Returns the last favourite whose heading matches, ignoring case. Every saved entry is
		// marked as a favourite. It returns 0 when nothing matches, so callers check
		// CheckiSFavrt first.
		int index = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isFavorite()) {

				if (list.get(i).getEnglishHeading()
						.equalsIgnoreCase(Engheading)) {

					index = i;
				}
			}
		}
		return index;

	}
	
	public void saveFonts(String[] keys,int[] sizes){
		
		final SharedPreferences.Editor editor = mContext.getSharedPreferences("font", Context.MODE_PRIVATE).edit();
		editor.clear();
		// keys and sizes must each hold at least three entries, as font_keys does; clear() first
		// drops every other key in the "font" preferences.
		editor.putInt(keys[0], sizes[0]);
		editor.putInt(keys[1], sizes[1]);
		editor.putInt(keys[2], sizes[2]);
		
		
		editor.commit();
	}
	public int getFont(String key){
		
		SharedPreferences prefs = mContext.getSharedPreferences("font", Context.MODE_PRIVATE);
		// Unset keys default to 16.
		int  fontSize = prefs.getInt(key, 16);
		return fontSize;
		
	}

	public void HideMenu(View menu) {
		// Unlike showHidedroplist, this hides without animation and does nothing if the menu is
		// already hidden.
		if (menu.getVisibility() == View.VISIBLE)
			menu.setVisibility(View.GONE);

	}
	
	// get audio list form the sub folder

	public ArrayList<String> GetAudioNameList(String mainHeading){
		
		ArrayList<String> templist = new ArrayList<String>();
		AssetManager mgr = mContext.getAssets();
		
		try{
		// For mainHeading "Food" this lists LearnArabic/Food/Audio and returns each name as a full
		// asset path, ready for audioPlayer; any exception leaves the list empty or partial.
		String path  = Main_folder_name+"/"+mainHeading+"/"+"Audio";
		String filelist[] = mgr.list(path);
		
		for (int i = 0; i < filelist.length; i++) {
			
			templist.add(path+"/"+filelist[i]);
		}
	}catch(Exception e){}
		
		return templist;
	}
}
