/*
 * Displays one phrase in English, Arabic and transliteration and lets the user step through,
 * share, play and bookmark it. onCreate calls initMain to read the start position and load the
 * text lists, then fills the three text views, sizes them from the ModelClass font settings and
 * wires the tab, share, navigation and favourite buttons. Stepping goes through nextBtnFunction,
 * which keeps folder_position inside the list bounds and refreshes the texts and the favourite
 * icon. The favourite list is shared through Session_Manager and written out with storeFavList in
 * onPause, while onResume reapplies font sizes and the icon.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cappsaapps.tools.ToolTipRelativeLayout;
import com.cappsaapps.tools.ToolTipView;
import com.belrovan.arabic.talk.free.R;

import java.util.ArrayList;

/**
 * Shows one phrase at folder_position from three parallel lists (English, transliteration, Arabic)
 * read from files under SubCategoriesActivity.main_heading. The same index also picks the entry in
 * Audio. Next/prev step through the lists, and the favourite button toggles the phrase in the
 * session's favourite list (Session_Manager).
 */
public class EnglishToArabicActivity extends Activity implements
		View.OnTouchListener {
	View more_tab_button;
	View firstTab;
	View secondTab;
	View arabic;
	View translationview;
	View englishview;
	View arabicLayout;
	View blinkingView;
	View setting;
	Activity activity;
	View drop_down_menu;
	private Typeface tf;
	private ModelClass appManager;
	private Session_Manager sManager;
	private ArrayList<String> EnglishTextArray;
	private ArrayList<String> TranslatrationArray;
	private ArrayList<String> arabicTextArray;
	/**
	 * Index into all four parallel lists; it starts from the "sub_position" intent extra (0 when
	 * absent) and afterwards is moved only by nextBtnFunction.
	 */
	private int folder_position;
	private Handler mHandler;
	/**
	 * Audio paths from the session, read at folder_position for playback and when saving a
	 * favourite; assigned in onCreate after checkForFavbutton has run.
	 */
	private ArrayList<String> Audio;
	static String AudioSeries;
	/**
	 * Reassigned from sManager on every favourite click, so each toggle starts from the current
	 * session list.
	 */
	static ArrayList<FavoriteObject> favlist;
	ImageView favourite;
	ImageView nxt;
	ImageView prev;
	ImageView share;
	/**
	 * Copies of the phrase at folder_position, taken on each favourite click; nextBtnFunction also
	 * updates fav_englishHeading.
	 */
	private String fav_englishHeading;
	private String fav_arabic;
	private String fav_audio;
	private String fav_trans;
	static String categories;
	private ToolTipView toolTipView;
	private ToolTipRelativeLayout toolTipsFrameLayout;
	TextView engText;
	TextView arabicText;
	TextView arabicEng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng_arabic_screen);
		activity = this;
		// initMain sets folder_position and loads the three lists. It must run before any
		// get(folder_position) below.
		initMain();
		initTextviews();

		nxt = (ImageView) this.findViewById(R.id.next);
		share = (ImageView) this.findViewById(R.id.share);
		favourite = (ImageView) this.findViewById(R.id.fav);
		// Needs favourite (assigned just above) and appManager (from initMain).
		checkForFavbutton();

		prev = (ImageView) this.findViewById(R.id.prev);
		// Reads from the list loaded by initMain; if that list has fewer than folder_position + 1
		// entries, ArrayList.get throws IndexOutOfBoundsException.
		engText.setText(EnglishTextArray.get(folder_position));
		Audio = sManager.getAudioList();

		// Slot 0 of font_keys sizes the English text, slot 1 the Arabic and slot 2 the
		// transliteration; onResume uses the same mapping.
		engText.setTextSize(appManager
				.getFont(ModelClass.font_keys[0]));

		tf = Typeface.createFromAsset(getAssets(), "dejavusans.ttf");
		arabicText.setTypeface(tf);
		arabicText.setText(arabicTextArray.get(folder_position));

		arabicText.setTextSize(appManager
				.getFont(ModelClass.font_keys[1]));

		firstTab = findViewById(R.id.action_bar_frstbtn);
		// The transliteration goes through Utills.reshape before display, here and in
		// nextBtnFunction, while the share text uses the raw string.
		arabicEng.setText(Utills.reshape(TranslatrationArray.get(folder_position)));

		arabicEng.setTextSize(appManager
				.getFont(ModelClass.font_keys[2]));

		arabicLayout = findViewById(R.id.arabictext_layout);
		drop_down_menu = findViewById(R.id.drop_down_list);
		secondTab = findViewById(R.id.action_bar_secndbtn);
		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		drop_down_menu.setVisibility(View.GONE);
		// Returns to MainActivity and finishes this screen, so Back from there does not come back
		// here.
		firstTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentMainActivity = new Intent(
						EnglishToArabicActivity.this, MainActivity.class);
				startActivity(intentMainActivity);
				finish();

			}
		});
		secondTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Favourites finishes itself in onResume when its list is empty, so an empty or
				// missing list is stopped here with a toast instead.
				if (sManager.getFavorite_list() != null
						&& sManager.getFavorite_list().size() > 0) {
					Intent intent = new Intent(EnglishToArabicActivity.this,
							Favourites.class);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(EnglishToArabicActivity.this,
							"list is null", Toast.LENGTH_LONG).show();
				}
			}
		});

		more_tab_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same call opens and closes the drop-down; the settings button calls it too
				// so the menu closes before Settings starts.
				appManager.showHidedroplist(drop_down_menu);
			}
		});
		setting = findViewById(R.id.forth_btn);
		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent settingIntent = new Intent(
						EnglishToArabicActivity.this, Settings.class);
				appManager.showHidedroplist(drop_down_menu);
				startActivity(settingIntent);
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends a plain-text share through the system chooser; the body holds the three
				// strings at the current position, each on its own labelled line.
				Intent es = new Intent(Intent.ACTION_SEND);
				es.setType("text/plain");
				es.putExtra(android.content.Intent.EXTRA_TEXT,
						("Learn Arabic\nEnglish:"
								+ EnglishTextArray.get(folder_position))
								+ "\nTranslatration:"
								+ TranslatrationArray.get(folder_position)
								+ "\nArabic:"
								+ arabicTextArray.get(folder_position) + "");
				es.putExtra(android.content.Intent.EXTRA_SUBJECT, "Learn Arabic");
				startActivity(Intent.createChooser(es, "Share"));
			}
		});

		nxt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				nextBtnFunction(true);
			}
		});

		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextBtnFunction(false);
			}
		});

		// favlist is the session list that every screen shows and saves. The
		// English heading is the key for membership and removal, so two phrases with the same
		// heading count as one favourite.
		favourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fav_englishHeading = EnglishTextArray.get(folder_position);
				fav_arabic = arabicTextArray.get(folder_position);
				fav_trans = TranslatrationArray.get(folder_position);
				// Audio is indexed with the same position as the text lists, so it needs at least
				// as many entries as they have.
				fav_audio = Audio.get(folder_position);
				FavoriteObject obj;
				favlist = sManager.getFavorite_list();

				// With no session list yet, a new one holding just this phrase is created and
				// stored, and the button switches to the unfavourite drawable, which marks a saved
				// phrase.
				if (favlist == null) {
					favlist = new ArrayList<FavoriteObject>();
					obj = new FavoriteObject();
					obj.setEnglishHeading(fav_englishHeading);
					obj.setArabicTranslation(fav_arabic);
					obj.setTranslatration(fav_trans);
					obj.setAudioPath(fav_audio);
					obj.setFavorite(true);
					favlist.add(obj);
					sManager.setFavorite_list(favlist);
					favourite.setBackgroundResource(R.drawable.unfavourite);
					Toast.makeText(EnglishToArabicActivity.this,
							"Added to favorite.", Toast.LENGTH_SHORT).show();
				} else {

					// A heading that is already saved is removed at the index getFavoriteIndex
					// finds in favlist; otherwise a new object is appended. Both paths store the
					// list back in the session and swap the icon.
					if (appManager.CheckiSFavrt(fav_englishHeading)) {
						favlist.remove(appManager.getFavoriteIndex(favlist,
								fav_englishHeading));
						sManager.setFavorite_list(favlist);
						favourite.setBackgroundResource(R.drawable.favourite);
						Toast.makeText(EnglishToArabicActivity.this,
								"Removed from favorite.", Toast.LENGTH_SHORT)
								.show();
					} else {

						obj = new FavoriteObject();
						obj.setEnglishHeading(fav_englishHeading);
						obj.setArabicTranslation(fav_arabic);
						obj.setTranslatration(fav_trans);
						obj.setAudioPath(fav_audio);
						obj.setFavorite(true);

						// Inserting at size() appends, so favourites keep the order in which they
						// were added.
						favlist.add(favlist.size(), obj);
						sManager.setFavorite_list(favlist);
						favourite.setBackgroundResource(R.drawable.unfavourite);
						Toast.makeText(EnglishToArabicActivity.this,
								"Added to favorite.", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});

	}

	/**
	 * Chooses the button image from whether the current English heading is saved: the unfavourite
	 * drawable when it is, the favourite drawable when it is not. Runs on create, on resume and
	 * after every step.
	 */
	private void checkForFavbutton() {
		if (appManager.CheckiSFavrt(EnglishTextArray.get(folder_position))) {
			favourite.setBackgroundResource(R.drawable.unfavourite);
		} else {
			favourite.setBackgroundResource(R.drawable.favourite);
		}
	}

	/**
	 * Persists the session's favourite list (when one exists) and closes the drop-down menu before
	 * the screen goes to the background.
	 */
	@Override
	protected void onPause() {

		if (sManager.getFavorite_list() != null)
			appManager.storeFavList(EnglishToArabicActivity.this, sManager.getFavorite_list());

		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Sizes are read again because Settings, opened from this screen without finishing it, can
		// change them while this screen is paused.
		engText.setTextSize(appManager
				.getFont(ModelClass.font_keys[0]));
		arabicEng.setTextSize(appManager
				.getFont(ModelClass.font_keys[2]));
		arabicText.setTextSize(appManager
				.getFont(ModelClass.font_keys[1]));
		checkForFavbutton();
		super.onResume();
	}

	/**
	 * Creates the helpers and reads the three text files from the folder named by
	 * SubCategoriesActivity.main_heading under ModelClass.Main_folder_name; only the Arabic read
	 * passes true as the third argument. It also starts the blinking animation on the Arabic
	 * layout and shows the custom toast_tool toast once.
	 */
	private void initMain() {
		appManager = new ModelClass(this);
		sManager = new Session_Manager();
		mHandler = new Handler();

		folder_position = getIntent().getIntExtra("sub_position", 0);
		String English_text_file = ModelClass.Main_folder_name + "/"
				+ SubCategoriesActivity.main_heading + "/"
				+ ModelClass.subHeadings_file;
		String transleration_text_file = ModelClass.Main_folder_name + "/"
				+ SubCategoriesActivity.main_heading + "/"
				+ ModelClass.Transliteration_file;
		String arabic_text_file = ModelClass.Main_folder_name + "/"
				+ SubCategoriesActivity.main_heading + "/"
				+ ModelClass.Arabic_file;
		EnglishTextArray = appManager
				.ReadFromfile(English_text_file, this, false);
		TranslatrationArray = appManager.ReadFromfile(transleration_text_file,
				this, false);
		arabicTextArray = appManager.ReadFromfile(arabic_text_file, this, true);

		toolTipsFrameLayout = (ToolTipRelativeLayout) findViewById(R.id.ToolTipFrame2);
		blinkingView = findViewById(R.id.arabictext_layout);
		blinkingView.startAnimation(appManager.blinkingAnim());
		View v = LayoutInflater.from(this).inflate(R.layout.toast_tool, null);
		ArabicToaster toast = new ArabicToaster(this);
		toast.setGravity(Gravity.CENTER, 0, -10);
		toast.setDuration(2);
		toast.setView(v);
		toast.show();
	}

	/**
	 * Finds the text views and the three speak views; each speak view sends its touches to
	 * onTouch, and the Arabic one is tagged 0.
	 */
	private void initTextviews() {
		engText = (TextView) findViewById(R.id.eng_txt);
		arabicText = (TextView) findViewById(R.id.arabic_txt);
		arabicEng = (TextView) findViewById(R.id.Transliteration_txt);
		arabic = findViewById(ModelClass.speak_btn[0]);
		translationview = findViewById(ModelClass.speak_btn[1]);
		englishview = findViewById(ModelClass.speak_btn[2]);

		arabic.setOnTouchListener(this);
		englishview.setOnTouchListener(this);
		translationview.setOnTouchListener(this);
		arabic.setTag(0);
	}

	/**
	 * Moves folder_position one step (true forward, false back), then either shows the phrase
	 * there or undoes the step. Example: with 10 entries at position 9, next gives 10, which fails
	 * the range test, so the position drops back to 9 and a toast points to Prev.
	 */
	private void nextBtnFunction(boolean isNext) {
		if (isNext) {

			folder_position++;
		} else {

			folder_position--;
		}
		// For a valid position the three files are read again before the texts are set from them.
		if ((folder_position <= (EnglishTextArray.size() - 1))
				&& folder_position >= 0) {
			String English_text_file = ModelClass.Main_folder_name + "/"
					+ SubCategoriesActivity.main_heading + "/"
					+ ModelClass.subHeadings_file;
			String transleration_text_file = ModelClass.Main_folder_name + "/"
					+ SubCategoriesActivity.main_heading + "/"
					+ ModelClass.Transliteration_file;
			String arabic_text_file = ModelClass.Main_folder_name + "/"
					+ SubCategoriesActivity.main_heading + "/"
					+ ModelClass.Arabic_file;
			EnglishTextArray = appManager.ReadFromfile(English_text_file, this,
					false);
			TranslatrationArray = appManager.ReadFromfile(
					transleration_text_file, this, false);
			arabicTextArray = appManager.ReadFromfile(arabic_text_file, this,
					true);
			engText.setText(EnglishTextArray.get(folder_position));
			arabicText.setText(arabicTextArray.get(folder_position));
			fav_englishHeading = EnglishTextArray.get(folder_position);
			arabicEng.setText(Utills.reshape(TranslatrationArray.get(folder_position)));
		} else {
			// Out of range: step back to the last valid position
			if (folder_position >= EnglishTextArray.size()) {
				folder_position--;
				Toast.makeText(getApplicationContext(),
						"Please Press Prev Button to move backward",
						Toast.LENGTH_SHORT).show();
			} else if (folder_position < 0) {
				folder_position++;
				Toast.makeText(getApplicationContext(),
						"Please Press Next Button to move Forward",
						Toast.LENGTH_SHORT).show();
			}
		}
		// Runs in both branches, so the icon always matches the heading at the final position.
		checkForFavbutton();
	}

	/**
	 * Attached to the three speak views, but plays only when the touched view is arabicLayout,
	 * using the Audio entry at folder_position. Returning true consumes every touch event on those
	 * views.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// audioPlayer is called once a touch, on its up.
		if (v == arabicLayout && event.getAction() == MotionEvent.ACTION_UP) {
			appManager.audioPlayer(this, Audio.get(folder_position));
		}
		return true;
	}

	/**
	 * Opens the store page for the package named in R.string.pro_app_package through the market
	 * scheme, and falls back to the web address when no activity can handle that intent.
	 */
	public void onRemoveAdsButtonClick(View v) {
		final String appPackageName = getResources().getString(
				R.string.pro_app_package);
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + appPackageName))); // Play
																			// Store
																			// Intent
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName))); // Fallback browser intent
		}
	}

	private Runnable hidToolTip = new Runnable() {

		@Override
		public void run() {
			Log.d("TAG","Hiding....");
			appManager.hideToolTip();

		}
	};
	private Runnable showToolTip = new Runnable() {

		@Override
		public void run() {
			appManager.showMyToolTip(toolTipView, toolTipsFrameLayout,
					blinkingView, "Touch to play audio.");

		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
