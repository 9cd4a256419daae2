/*
 * Lists the session's favourite phrases by English heading and opens AllFavouriteActivity at the
 * tapped position. onCreate loads a banner ad, sets up the tab bar and drop-down menu with the
 * favourites tab highlighted, and binds the Session_Manager list to MylistAdapter. The adapter
 * holds the same list object, so onResume only calls notifyDataSetChanged to show changes made to
 * it, and finishes the screen once the list is null or empty. onPause writes the list out with
 * storeFavList.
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

import com.belrovan.arabic.talk.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Favourites extends Activity {
	Activity activity;
	private ArrayList<FavoriteObject> list;
	MylistAdapter adapter;
	private ListView mListView;
	private ModelClass appManager;
	private Session_Manager sManager;
	private View more_tab_button;
	private View firstTab;
	private View secondTab;
	private View drop_down_menu;
	private View setting;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcategoriesscreen);
		activity = this;
		appManager = new ModelClass(this);
		sManager = new Session_Manager();
		
		adView = (AdView) findViewById(R.id.adlayout);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mListView = (ListView) findViewById(R.id.subcategoriesList);
		drop_down_menu = findViewById(R.id.drop_down_list);
		firstTab = findViewById(R.id.action_bar_frstbtn);
		firstTab.setBackgroundResource(R.drawable.btn_lesson);
		secondTab = findViewById(R.id.action_bar_secndbtn);
		secondTab.setBackgroundResource(R.drawable.btn_fav_hover);
		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		drop_down_menu.setVisibility(View.GONE);
		firstTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentMainActivity = new Intent(Favourites.this,
						MainActivity.class);
				// CLEAR_TOP clears any activities above an existing MainActivity in the task, this
				// screen included.
				intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMainActivity);

			}
		});
		secondTab.setOnClickListener(new View.OnClickListener() {

			// This screen is already the favourites tab, so the tab does nothing here.
			@Override
			public void onClick(View v) {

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
				Intent settingIntent = new Intent(Favourites.this,
						Settings.class);
				appManager.showHidedroplist(drop_down_menu);
				startActivity(settingIntent);
			}
		});
		// When this is null no adapter or click listener is set, and onResume finishes the screen.
		list = sManager.getFavorite_list();

		if (list != null) {
			adapter = new MylistAdapter(this, list);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(Favourites.this,
							AllFavouriteActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The row position is passed as "sub_position", the same extra the phrase
					// screen reads its start index from.
					intent.putExtra("sub_position", position);
					startActivity(intent);
				}
			});
		}

	}

	@Override
	protected void onPause() {
		// Persists the session list shown here, with any removal made in AllFavouriteActivity.
		if (list != null)
			appManager.storeFavList(this, list);
		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Checking the list first also keeps the null adapter of the no-list case from being used.
		if (list == null || list.size() == 0) {
			finish();
		} else {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	private class MylistAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<FavoriteObject> mList;

		public MylistAdapter(Context context, ArrayList<FavoriteObject> list) {
			mList = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			View rowView = convertview;
			ViewHolder mHolder;
			// Rows are inflated once and reused through the ViewHolder tag; the font size is set
			// only when a row is inflated, so a reused row keeps the size it got then.
			if (rowView == null) {
				rowView = inflater.inflate(R.layout.main_categories_listrow,
						null);
				mHolder = new ViewHolder();
				mHolder.row_text_view = (TextView) rowView
						.findViewById(R.id.categories_row_textview);
				mHolder.row_text_view.setTextSize(appManager
						.getFont(ModelClass.font_keys[0]));
				rowView.setTag(mHolder);
			} else
				mHolder = (ViewHolder) rowView.getTag();
			mHolder.row_text_view.setText(mList.get(position)
					.getEnglishHeading());

			return rowView;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are just positions, matching the position passed on click.
			return position;
		}
	}

	private class ViewHolder {
		TextView row_text_view;
	}


	/**
	 * Same store-page link as on the phrase screen: market scheme first, web address when no
	 * activity handles it.
	 */
	public void onRemoveAdsButtonClick(View v) {
		final String appPackageName = getResources().getString(R.string.pro_app_package);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id="
							+ appPackageName))); // Play Store Intent
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName))); // Fallback browser intent
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
}
