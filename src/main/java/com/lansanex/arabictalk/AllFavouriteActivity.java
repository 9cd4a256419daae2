/*
 * Shows one saved favourite phrase (English heading, Arabic text and transliteration), chosen by
 * the "sub_position" index from the list that Session_Manager returns, with each text size read
 * from ModelClass font settings. Releasing a touch on the speak button plays the entry's audio.
 * Share sends the three strings as plain text through a chooser. The favourite icon deletes the
 * entry, writes the shorter list back and closes the screen. Action-bar buttons open the lesson,
 * favourites and settings screens or toggle the drop-down menu. On pause the list is stored
 * through ModelClass and the menu is hidden.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cappsaapps.tools.ToolTipRelativeLayout;
import com.cappsaapps.tools.ToolTipView;
import com.belrovan.arabic.talk.free.R;

import java.util.ArrayList;

public class AllFavouriteActivity extends Activity implements View.OnTouchListener {
	View firstTab, secondTab, setting, drop_down_menu, blinkingView,
			more_tab_button;
	private int main_position;
	TextView engText, arabicText, arabicEng;
	ModelClass appManager;
	ImageView nxt, prev, share, favourite;

	View arabic;
	private ArrayList<FavoriteObject> fav_list;
	private Session_Manager sManager;
	private Handler mHandler;
	private ToolTipRelativeLayout toolTipsFrameLayout;
	private ToolTipView toolTipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng_arabic_screen);
		// Creates sManager, so it must run before fav_list is read from it below.
		initMain();

		appManager = new ModelClass(AllFavouriteActivity.this);

		Intent intent = getIntent();
		// Index into the favourites list. It is 0 when the extra is absent.
		main_position = intent.getIntExtra("sub_position", 0);

		
		engText = (TextView) findViewById(R.id.eng_txt);
		arabicText = (TextView) findViewById(R.id.arabic_txt);
		arabicEng = (TextView) findViewById(R.id.Transliteration_txt);

		fav_list = sManager.getFavorite_list();
		engText.setText(fav_list.get(main_position).getEnglishHeading());
		// font_keys entries 0, 1 and 2 pick the stored size for the English, Arabic and
		// transliteration text.
		engText.setTextSize(appManager.getFont(ModelClass.font_keys[0]));
		arabicText.setText(fav_list.get(main_position).getArabicTranslation());
		arabicText.setTextSize(appManager.getFont(ModelClass.font_keys[1]));

		arabicEng.setText(fav_list.get(main_position).getTranslatration());
		arabicEng.setTextSize(appManager.getFont(ModelClass.font_keys[2]));

		// The same speak_btn[0] id is checked in onTouch to recognise this button.
		arabic = findViewById(ModelClass.speak_btn[0]);
		arabic.setOnTouchListener(this);
		arabic.setTag(0);
		drop_down_menu = findViewById(R.id.drop_down_list);
		firstTab = findViewById(R.id.action_bar_frstbtn);
		firstTab.setBackgroundResource(R.drawable.btn_lesson);

		secondTab = findViewById(R.id.action_bar_secndbtn);
		secondTab.setBackgroundResource(R.drawable.btn_fav_hover);

		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		drop_down_menu.setVisibility(View.GONE);

		firstTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intentMainActivity = new Intent(
						AllFavouriteActivity.this, MainActivity.class);
				// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
				// activities above it are closed, rather than another copy being stacked.
				intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMainActivity);

			}
		});
		secondTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentMainActivity = new Intent(
						AllFavouriteActivity.this, Favourites.class);
				intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMainActivity);
			}
		});
		

		more_tab_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				appManager.showHidedroplist(drop_down_menu);

			}
		});

		setting = findViewById(R.id.forth_btn);
		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent setting_i = new Intent(AllFavouriteActivity.this,
						Settings.class);
				// Passes the same menu view that the more button toggles, before the settings
				// screen opens.
				appManager.showHidedroplist(drop_down_menu);
				startActivity(setting_i);

			}
		});
		nxt = (ImageView) findViewById(R.id.next);
		share = (ImageView) findViewById(R.id.share);
		favourite = (ImageView) findViewById(R.id.fav);
		// This screen only lists saved favourites, so the icon offers removal.
		favourite.setBackgroundResource(R.drawable.unfavourite);

		prev = (ImageView) findViewById(R.id.prev);
		// Only one entry is shown, so there is no paging.
		prev.setVisibility(View.GONE);
		nxt.setVisibility(View.GONE);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Builds e.g. "Learn Arabic\nEnglish:Hello\nArabic:…\nTranslation:…", each field
				// on its own line after its label.
				String shareBody = "Learn Arabic" + "\n" + "English:"
						+ fav_list.get(main_position).getEnglishHeading() + "\n"
						+ "Arabic:"
						+ fav_list.get(main_position).getArabicTranslation()
						+ "\n" + "Translation:"
						+ fav_list.get(main_position).getTranslatration();
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Learn Arabic");
				startActivity(Intent.createChooser(sharingIntent, "Share"));

			}
		});

		favourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removing by index shifts later entries down one place. The list is saved and the
				// activity finishes straight away, so main_position is never used against the
				// shortened list.
				fav_list.remove(main_position);
				sManager.setFavorite_list(fav_list);
				Toast.makeText(AllFavouriteActivity.this,
						"Removed from favorite.", Toast.LENGTH_LONG).show();
				finish();

			}
		});

	}

	private void initMain() {
		sManager = new Session_Manager();
	}

	@Override
	protected void onPause() {
		// The null check covers a pause before fav_list was assigned. Otherwise the list is stored
		// whether or not it changed.
		if (fav_list != null)
			appManager.storeFavList(this, fav_list);
		// Closes the drop-down so it is not left open when the screen returns.
		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();

		if (id == ModelClass.speak_btn[0] && event.getAction() == MotionEvent.ACTION_UP) {
			appManager
					.audioPlayer(this, fav_list.get(main_position).getAudioPath());
		}

		// audioPlayer runs once a touch, on its up. Returning true consumes all its events.
		return true;
	}

	void ShowMsg(String msg) {
		// A null listener on the neutral button means OK just dismisses the dialog.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setNeutralButton("OK", null);
		alert.create().show();
	}

	public void onRemoveAdsButtonClick(View view) {
		final String appPackageName = getResources().getString(
				R.string.pro_app_package);
		// The market: URI opens the store app. If no activity handles it, the
		// ActivityNotFoundException path opens the web page for the same package instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
