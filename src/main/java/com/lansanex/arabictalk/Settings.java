/*
 * Lets the user pick text sizes for English, Arabic and transliteration text, previewing each size
 * on a sample line read from the "This is" folder. initViews loads the samples and the stored
 * sizes through ModelClass, maps each size onto a seek bar, and wires listeners that track the
 * chosen size and resize the preview when a drag ends. Finish copies the three sizes into the
 * shared font_keys_values array, in the same index order as ModelClass.font_keys, saves them and
 * closes the screen. Both the save button and the back key go through Finish.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrovan.arabic.talk.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Settings extends Activity {
	private AdView adView;

	ModelClass appManager;
	private TextView english_sample, arabic_sample, trans_sample;
	/**
	 * Chosen text sizes in the 16 to 30 range; Finish saves these values, not the seek bar
	 * positions.
	 */
	private int englishProgress, arabicProgress, transProgress;
	private SeekBar englishSeekBar, arabicSeekBar, transSeekBar;
	/**
	 * Static, so it is shared across instances; index 0 is English, 1 Arabic and 2
	 * transliteration, matching ModelClass.font_keys. It starts at the minimum size of 16 and is
	 * overwritten on each Finish.
	 */
	public static int[] font_keys_values = { 16, 16, 16 };
	private ArrayList<String> arabic_sample_List, english_sample_List,
			trans_sample_List;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingscreen);
		initViews();
	}

	private void initViews() {

		// Created before anything else here because file reading, font lookup and saving all go
		// through it.
		appManager = new ModelClass(this);
		englishSeekBar = (SeekBar) findViewById(R.id.english_seekbar);
		arabicSeekBar = (SeekBar) findViewById(R.id.arabic_seekbar);
		transSeekBar = (SeekBar) findViewById(R.id.trans_seekbar);

		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Finish();
			}

		});
		
		/// for ads
		
		adView = (AdView) this.findViewById(R.id.adlayout);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		

		// The Arabic file is read with true and the other two with false. The first entry of each
		// list becomes the preview text below, so each file needs at least one line or get(0)
		// throws.
		arabic_sample_List = appManager.ReadFromfile(ModelClass.Main_folder_name
				+ "/" + "This is" + "/" + "Arabic.txt", this, true);
		trans_sample_List = appManager.ReadFromfile(ModelClass.Main_folder_name
				+ "/" + "This is" + "/" + "Transliteration.txt", this, false);
		english_sample_List = appManager.ReadFromfile(ModelClass.Main_folder_name
				+ "/" + "This is" + "/" + "Sub Headings.txt", this, false);

		english_sample = (TextView) findViewById(R.id.english_sampletextview);
		english_sample.setText(english_sample_List.get(0));
		arabic_sample = (TextView) findViewById(R.id.arabic_sampletextview);
		arabic_sample.setText(arabic_sample_List.get(0));
		trans_sample = (TextView) findViewById(R.id.trans_sampletextview);
		trans_sample.setText(trans_sample_List.get(0));

		englishProgress = appManager.getFont(ModelClass.font_keys[0]);
		arabicProgress = appManager.getFont(ModelClass.font_keys[1]);
		transProgress = appManager.getFont(ModelClass.font_keys[2]);
		english_sample.setTextSize(appManager.getFont(ModelClass.font_keys[0]));
		arabic_sample.setTextSize(appManager.getFont(ModelClass.font_keys[1]));
		trans_sample.setTextSize(appManager.getFont(ModelClass.font_keys[2]));

		// Seek bars hold an offset from 16, so a max of 14 spans sizes 16 to 30. A stored size of
		// 20 becomes progress 4, and moving the bar to 9 gives size 25.
		englishSeekBar.setMax(14);
		englishSeekBar.setProgress(englishProgress - 16);
		englishSeekBar.setKeyProgressIncrement(1);
		arabicSeekBar.setMax(14);
		arabicSeekBar.setProgress(arabicProgress - 16);
		arabicSeekBar.setKeyProgressIncrement(1);
		transSeekBar.setMax(14);
		transSeekBar.setProgress(transProgress - 16);
		transSeekBar.setKeyProgressIncrement(1);

		englishSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// Only records the size; the preview is resized in onStopTrackingTouch, so
						// it changes when the drag ends rather than on each step.
						englishProgress = progress + 16;

					}

					@Override
					public void onStartTrackingTouch(
							SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(
							SeekBar seekBar) {
						english_sample.setTextSize(englishProgress);

					}
				});

		arabicSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						arabicProgress = progress + 16;

					}

					@Override
					public void onStartTrackingTouch(
							SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(
							SeekBar seekBar) {
						arabic_sample.setTextSize(arabicProgress);

					}
				});

		transSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						transProgress = progress + 16;
					}

					@Override
					public void onStartTrackingTouch(
							SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(
							SeekBar seekBar) {
						trans_sample.setTextSize(transProgress);

					}
				});
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
		case (KeyEvent.KEYCODE_BACK): {
			// Routes the back key through Finish so the sizes are saved before the screen closes.
			Finish();
			break;
		}

		}
		return super.onKeyDown(keyCode, event);
	}

	void Finish() {
		font_keys_values[0] = englishProgress;
		font_keys_values[1] = arabicProgress;
		font_keys_values[2] = transProgress;
		// Keys and values are paired by index, so the array order above must match
		// ModelClass.font_keys.
		appManager.saveFonts(ModelClass.font_keys, font_keys_values);
		Log.d("TAG", "taatatatat");

		finish();
	}
	
	/**
	 * Opens the store page of the package named by R.string.pro_app_package through the market
	 * scheme. If no app handles that scheme, the ActivityNotFoundException is caught and a web
	 * store page opens instead.
	 */
	public void onRemoveAdsButtonClick(View v){ 
	    final String appPackageName = getResources().getString(R.string.pro_app_package);
       
	    try {
	      
	    	 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	        } catch (ActivityNotFoundException anfe) {
	            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
	        }
	    }

	@Override
	public void onBackPressed()
	{
		
		super.onBackPressed();
	}

}
