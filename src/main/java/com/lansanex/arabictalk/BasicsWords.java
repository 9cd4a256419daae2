/*
 * Shows one numbered folder of words. Each slot has Arabic text and two transliteration lines,
 * read from text files whose path is built from the ModelClass folder names and `folder_position`.
 * Releasing a touch on a word button plays that slot's mp3 from the same folder. The next and
 * previous buttons move `folder_position` by one, kept within
 * `SubCategoriesActivity.Sub_heading_list`; each move rereads the three files and refills the
 * views. `onCreate` must call `initMain` before `initTextviews`, because `initMain` loads the text
 * lists that `initTextviews` reads by slot index. The action-bar tabs open other screens or toggle
 * the drop-down menu.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.TextView;
import android.widget.Toast;

import com.cappsaapps.tools.ToolTipRelativeLayout;
import com.cappsaapps.tools.ToolTipView;
import com.belrovan.arabic.talk.free.R;

import java.util.ArrayList;

public class BasicsWords extends Activity implements OnTouchListener
{

	 Activity activity;
	/**
	 * The three TextView arrays are filled in one loop bounded by `ArabictextIDs.length`, so both
	 * transliteration ID arrays need at least that many entries.
	 */
	private TextView[] Arabictextviews = new TextView[ModelClass.ArabictextIDs.length];
	private TextView[] Traslatationtextviews = new TextView[ModelClass.TranslatationtextIDs.length];
	private TextView[] Traslatationtextviews2 = new TextView[ModelClass.TranslatationtextIDs2.length];

	/**
	 * Each button's tag is its index in this array, and `onTouch` builds the audio file name from
	 * that tag.
	 */
	private View[] word_button_array = new View[ModelClass.All_words_buttons.length];

	private ModelClass appManager;

	private ArrayList<String> ArabicTextArray;
	private ArrayList<String> TranslatrationArray;
	private ArrayList<String> TranslatrationArray2;
	/**
	 * Direction for `nextBtnFunction`: true steps forward, false steps back. The click listeners
	 * set it just before the call.
	 */
	private boolean nxtflag = true;
	private Handler mHandler;
	/**
	 * Index of the folder on screen; it is part of every text and audio path this class builds.
	 */
	private int folder_position;

	private ToolTipRelativeLayout toolTipsFrameLayout;
	private View blinkingView;
	private ToolTipView toolTipView;
	private Session_Manager sManager;


	private View secondTab;

	private View more_tab_button;
	private View firstTab;
	private View drop_down_menu;
	private View setting;




	/**
	 * Made visible by the `showToolTip` runnable.
	 */
	TextView touchToPlay;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any `findViewById` call, or every lookup below returns
		// null.
		setContentView(R.layout.alphabetscreen);
		activity = this;
		// Find Main Buttons
		View nxtBtn = findViewById(R.id.next_btn);
		View prevBtn = findViewById(R.id.prev_btn);
		setting = findViewById(R.id.forth_btn);
		touchToPlay = (TextView) findViewById(R.id.touch_play);

		secondTab = findViewById(R.id.action_bar_secndbtn);
		firstTab = findViewById(R.id.action_bar_frstbtn);
		drop_down_menu = findViewById(R.id.drop_down_list);

		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		// The menu starts hidden; the third tab toggles it, and `onPause` hides it again.
		drop_down_menu.setVisibility(View.GONE);


		firstTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{

				Intent intentMainActivity = new Intent(BasicsWords.this, MainActivity.class);
				// With `CLEAR_TOP`, if `MainActivity` is already in the task, the activities above
				// it are finished and that instance is reused instead of a new copy being stacked.
				intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMainActivity);

			}
		});
		secondTab.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				Intent intentMainActivity = new Intent(BasicsWords.this, Favourites.class);
				intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMainActivity);

			}
		});
		more_tab_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{

				// `appManager` is only assigned in `initMain`, but clicks can only arrive after
				// `onCreate` returns, so it is set by then.
				appManager.showHidedroplist(drop_down_menu);

			}
		});

		setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{

				Intent settingIntent = new Intent(BasicsWords.this, Settings.class);
				startActivity(settingIntent);

			}
		});
		// initialize
		initMain();
		// This must follow `initMain`, which loads the three text lists it reads. `initButton`
		// comes last and attaches this activity as touch listener to every word button.
		initTextviews();
		initButton();

		// applying listener to buttons
		nxtBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The flag is set before the shared step function runs; the previous button does
				// the same with false.
				nxtflag = true;
				nextBtnFunction();
			}
		});
		prevBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				nxtflag = false;
				nextBtnFunction();

			}
		});

	}

	/**
	 * Creates `ModelClass`, reads the starting folder from the intent, and loads its three text
	 * files. It also starts the heading blink and shows a toast built from the `toast_tool`
	 * layout.
	 */
	private void initMain()
	{
		appManager = new ModelClass(this);

		mHandler = new Handler();
		// While this screen is in front, the hardware volume keys adjust the media stream that the
		// word audio plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The folder comes from the `sub_position` extra; without it the screen opens folder 0.
		folder_position = getIntent().getIntExtra("sub_position", 0);

		// preparing the folder path on runtime
		String Arabic_text_file = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
				+ ModelClass.Arabic_file;

		// For position 3 this gives Main/Alphabet/3/ followed by the transliteration file name,
		// using the ModelClass constants for each part.
		String transleration_text_file = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
				+ ModelClass.Transliteration_file;

		String transleration_text_file2 = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
				+ ModelClass.Transliteration_file2;

		// reading the text file in runtime

		ArabicTextArray = appManager.ReadFromfile(Arabic_text_file, this, true);
		TranslatrationArray = appManager.ReadFromfile(transleration_text_file, this, false);
		TranslatrationArray2 = appManager.ReadFromfile(transleration_text_file2, this, false);

		// Initialize the tooltip
		toolTipsFrameLayout = (ToolTipRelativeLayout) findViewById(R.id.ToolTipFrame);
		blinkingView = findViewById(R.id.heading_layout);
		// The animation object comes from `ModelClass` and runs on the heading layout from screen
		// start.
		blinkingView.startAnimation(appManager.blinkingAnim());

		// Inflated with a null parent because it becomes the toast's own view, not part of this
		// screen's hierarchy.
		View v = LayoutInflater.from(this).inflate(R.layout.toast_tool, null);
		ArabicToaster toast = new ArabicToaster(this);
		toast.setGravity(Gravity.CENTER, 0, -170);
		toast.setDuration(2);
		toast.setView(v);
		toast.show();

	}

	/**
	 * Looks up every slot's views again on each call, then sets the sizes. Arabic text and the two
	 * transliterations at index i go into slot i. If any of the three lists is null, the sizes are
	 * still set but the old text stays. Each list needs at least as many entries as
	 * `ArabictextIDs`, or `get(i)` throws.
	 */
	private void initTextviews()
	{
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		for (int i = 0; i < ModelClass.ArabictextIDs.length; i++)
		{
			Arabictextviews[i] = (TextView) findViewById(ModelClass.ArabictextIDs[i]);
			Arabictextviews[i].setTextSize(26f);
			Traslatationtextviews[i] = (TextView) findViewById(ModelClass.TranslatationtextIDs[i]);

			Traslatationtextviews2[i] = (TextView) findViewById(ModelClass.TranslatationtextIDs2[i]);

			Traslatationtextviews2[i].setTextSize(18f);
			Traslatationtextviews[i].setTextSize(18f);

			if ((ArabicTextArray != null) && (TranslatrationArray != null) && (TranslatrationArray2 != null))
			{
				// Above API level 10, the text is set as read. On level 10 and below, the view
				// gets the `AfaratibnBlady.ttf` asset font and the text goes through
				// `Utills.reshape` first. That font is loaded again for every slot on every
				// refresh.
				if (currentapiVersion > 10)
				{
					Arabictextviews[i].setText(ArabicTextArray.get(i));
				}
				else
				{

					Arabictextviews[i].setTypeface(Typeface.createFromAsset(getAssets(), "AfaratibnBlady.ttf"));
					Arabictextviews[i].setText(Utills.reshape(ArabicTextArray.get(i)));
				}
				Traslatationtextviews[i].setText(TranslatrationArray.get(i));
				Traslatationtextviews2[i].setText(TranslatrationArray2.get(i));
			}
		}

	}

	/**
	 * Moves one folder in the direction of `nxtflag`, then checks the new index. If it is in
	 * range, the files are reread and the views refilled. If not, the step is undone and a toast
	 * tells the user which way to go.
	 */
	private void nextBtnFunction()
	{

		if (nxtflag)
		{
			folder_position = folder_position + 1;
		}
		else
		{
			folder_position = folder_position - 1;
		}
		// Valid folders are 0 to size−1. With a size of 5 at position 4, Next gives 5, which falls
		// to the next branch and is set back to 4. Prev at 0 gives −1, which the last branch
		// restores to 0.
		if ((folder_position <= (SubCategoriesActivity.Sub_heading_list.size() - 1)) && (folder_position >= 0))
		{

			// preparing the folder path on runtime
			String Arabic_text_file = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
					+ ModelClass.Arabic_file;
			String transleration_text_file = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
					+ ModelClass.Transliteration_file;
			String transleration_text_file2 = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
					+ ModelClass.Transliteration_file2;

			// reading the text file on runtime

			ArabicTextArray = appManager.ReadFromfile(Arabic_text_file, this, true);
			TranslatrationArray = appManager.ReadFromfile(transleration_text_file, this, false);
			TranslatrationArray2 = appManager.ReadFromfile(transleration_text_file2, this, false);

			// setting the text going to be read to buttons
			initTextviews();
			// `initButton` finds the same views again and sets the same tags, so the tag-to-index
			// link that `onTouch` relies on holds after a refresh.
			initButton();
		}
		else if (folder_position >= SubCategoriesActivity.Sub_heading_list.size())
		{
			folder_position = folder_position - 1;
			Toast.makeText(getApplicationContext(), "Please Press Prev Button to move backward", Toast.LENGTH_SHORT).show();

		}
		else if (folder_position < 0)
		{
			folder_position = folder_position + 1;
			Toast.makeText(getApplicationContext(), "Please Press Next Button to move Forward", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The tag is the loop index i, so the view for `All_words_buttons[i]` carries tag i; `onTouch`
	 * turns it into the audio file name.
	 */
	private void initButton()
	{
		// setting the touch listener to buttons
		for (int i = 0; i < word_button_array.length; i++)
		{
			word_button_array[i] = findViewById(ModelClass.All_words_buttons[i]);
			word_button_array[i].setOnTouchListener(this);

			word_button_array[i].setTag(i);

		}
	}

	@Override
	protected void onPause()
	{
		// Hiding the menu here means it is closed when the user comes back to this screen.
		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Each branch matches the view's ID against one entry of `All_words_buttons`. Press-down
		// does nothing; release plays Main/Alphabet/<folder>/Audio/<name>.mp3. For the first ten
		// buttons the name is "0" plus the tag, so button 3 in folder 2 plays
		// Main/Alphabet/2/Audio/03.mp3. A view whose ID matches none of the 16 compared entries
		// plays nothing.
		int id = v.getId();

		//Towards Arabic Word buttons
		if (id == ModelClass.All_words_buttons[0])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}

		}
		else if (id == ModelClass.All_words_buttons[1])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[2])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}

		else if (id == ModelClass.All_words_buttons[3])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[4])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[5])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[6])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}

		else if (id == ModelClass.All_words_buttons[7])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";
				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[8])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[9])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + "0" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[10])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// From index 10 on, the tag is already two digits, so no "0" is added: button 12
				// plays 12.mp3.
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[11])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" +  v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[12])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}

		else if (id == ModelClass.All_words_buttons[13])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[14])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		else if (id == ModelClass.All_words_buttons[15])
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				String audio_name = ModelClass.Main_folder_name + "/" + ModelClass.Alphabet_folder_name + "/" + folder_position + "/"
						+ "Audio/" + v.getTag() + ".mp3";

				appManager.audioPlayer(BasicsWords.this, audio_name);
			}
		}
		// Every event is consumed, including press-down. This keeps the release of the same
		// gesture coming to this listener, and the view's own click handling does not run.
		return true;

	}

	@Override
	public void onBackPressed()
	{
		// Falls back to the default, which finishes this activity.
		super.onBackPressed();

	}

	 /**
	  * Logs, then asks `appManager` to hide its tooltip.
	  */
	 private Runnable hidToolTip = new Runnable()
	    { // for hiding tool tip
	       public void run()
	       {
	          Log.d("TAG", "Hiding....");
	          appManager.hideToolTip();
	       }
	    };
	 
	 private Runnable showToolTip = new Runnable()
	    {
	       public void run()
	       {
	    	   // This changes a view, so it must run on the UI thread, for example when posted to
	    	   // `mHandler`, which `initMain` creates on that thread.
	    	   touchToPlay.setVisibility(View.VISIBLE);
	       }
	    };
}
