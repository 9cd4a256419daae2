/*
 * Lists the subheadings under one main heading and opens a lesson screen for the row tapped.
 * initMain reads the heading and position from the launching intent, hands the heading's audio
 * names to Session_Manager, and sets up the action bar buttons and the ad. ManageList then reads
 * the subheading file from the heading's folder and shows it through MyListAdapter. The action bar
 * switches to the main screen, favourites or Settings, or toggles a drop-down menu that is hidden
 * again whenever the activity pauses.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovan.arabic.talk.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SubCategoriesActivity extends Activity implements View.OnClickListener {
	// first_btn second Third Forth
	private View firstTab, secondTab, more_tab_button, drop_down_menu, setting;

	private ListView mListView;
	private MyListAdapter adapter;
	private ModelClass appManager;
	private Session_Manager sManager;
	private AdView adView;
	private int main_position;
	/**
	 * Static, so the heading and its subheadings stay reachable outside this instance; both are
	 * replaced each time this activity is created.
	 */
	static String main_heading;
	static ArrayList<String> Sub_heading_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcategoriesscreen);
		// initMain must run first: it finds the views that setListeners wires, and it sets
		// main_heading, which ManageList uses to build the file path.
		initMain();
		setListeners();
		ManageList();
	}

	private void initMain() {
		
		appManager = new ModelClass(this);
		sManager=new Session_Manager();
		adView = (AdView) this.findViewById(R.id.adlayout);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// The extra key is spelled "Mian_heading" and must match the sender exactly, or this
		// returns null.
		main_heading = getIntent().getStringExtra("Mian_heading");
		main_position = getIntent().getIntExtra("Main_position", 0);
		sManager.setAudioList(appManager.GetAudioNameList(main_heading));

		drop_down_menu = findViewById(R.id.drop_down_list);
		secondTab = findViewById(R.id.action_bar_secndbtn);
		secondTab.setBackgroundResource(R.drawable.btn_fav);
		firstTab = findViewById(R.id.action_bar_frstbtn);
		firstTab.setBackgroundResource(R.drawable.btn_lesson);
		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		drop_down_menu.setVisibility(View.GONE);
		setting = findViewById(R.id.forth_btn);

		TextView mainhedings = (TextView) findViewById(R.id.suheading);
		Intent intent = getIntent();
		String stringhead = intent.getStringExtra("Mian_heading");
		// The title joins the position number and the heading. For example, po 3 with heading
		// "Greetings" shows "3. Greetings"; po falls back to 0 when the extra is absent.
		int po = intent.getIntExtra("po", 0);
		mainhedings.setText(po + ". " + stringhead);
	}

	private void ManageList() {

		// The path is the main folder, then the heading's own folder, then ModelClass.sub_Name.
		String fileTOread = ModelClass.Main_folder_name + "/" + main_heading
				+ "/" + ModelClass.sub_Name;
		Sub_heading_list = appManager.ReadFromfile(fileTOread, this, false);
		mListView = (ListView) findViewById(R.id.subcategoriesList);
		adapter = new MyListAdapter(this, Sub_heading_list);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View convertview,
					int position, long id) {
				// Main position 0 opens BasicsWords; every other main heading opens
				// EnglishToArabicActivity. Both get the tapped row index as sub_position and clear
				// activities above an existing instance.
				if (main_position == 0)
				{
					Intent intent = new Intent(SubCategoriesActivity.this, BasicsWords.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("sub_position", position);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(SubCategoriesActivity.this,EnglishToArabicActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("sub_position", position);
					startActivity(intent);
				}
			}
		});
	}

	private void setListeners() {

		more_tab_button.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		setting.setOnClickListener(this);

	}

	@Override
	protected void onPause() {
		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		
		case R.id.action_bar_thrdbtn:
			appManager.showHidedroplist(drop_down_menu);
			break;

		case R.id.action_bar_secndbtn:
			// Opens Favourites only when Session_Manager holds a non-empty list; a null or empty
			// list shows a toast instead.
			if (sManager.getFavorite_list() != null && sManager.getFavorite_list().size()>0)
			{
				Intent intent = new Intent(SubCategoriesActivity.this,Favourites.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else {
				Toast.makeText(SubCategoriesActivity.this, "Favorite list is empty.", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.action_bar_frstbtn:
			Intent intentMainActivity = new Intent(this, MainActivity.class);
			intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentMainActivity);
			break;

		case R.id.forth_btn:
			// Unlike the other targets, Settings is started without FLAG_ACTIVITY_CLEAR_TOP, so it
			// stacks on top of this screen.
			Intent settingIntent = new Intent(this, Settings.class);
			appManager.showHidedroplist(drop_down_menu);
			startActivity(settingIntent);
			break;

		}
	}

	/**
	 * Caches the row's TextView in the row view's tag so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView row_text_veiw;
	}

	private class MyListAdapter extends BaseAdapter {

		private LayoutInflater mInflator;
		private ArrayList<String> mList;

		public MyListAdapter(Context context, ArrayList<String> list) {
			mList = list;
			mInflator = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {

			return mList.size();
		}

		@Override
		public Object getItem(int pos) {
			return mList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ViewHolder holder;
			if (convertview == null) {
				holder = new ViewHolder();
				convertview = mInflator
						.inflate(R.layout.sub_categories_row, null);

				holder.row_text_veiw = (TextView) convertview
						.findViewById(R.id.sub_categories_textview);
				// The English font size is applied only when a row is inflated; recycled rows keep
				// the size they were created with.
				holder.row_text_veiw.setTextSize(appManager.getFont(ModelClass.font_keys[0]));

				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			holder.row_text_veiw.setText(mList.get(position));
			return convertview;
		}

	}

	@Override
	protected void onResume() {
		// Setting the adapter again makes the ListView drop its recycled rows and inflate new
		// ones, so a size saved in Settings shows up on return. This runs after onCreate, so
		// mListView is already set.
		mListView.setAdapter(adapter);
		super.onResume();
	}
	
	/**
	 * Same store launch as in Settings, but the fallback opens the web details page for that
	 * package.
	 */
	public void onRemoveAdsButtonClick(View v){ 
	    final String appPackageName = getResources().getString(R.string.pro_app_package);
       
	    try {
	     
	        		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	        } catch (ActivityNotFoundException anfe) {
	            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
	        }
	    }
	@Override
    public void onBackPressed()
    {
      
      
       super.onBackPressed();
        
    }


}
