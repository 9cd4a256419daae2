/*
 * Shows the top-level lesson categories as a numbered list and opens SubCategoriesActivity for a
 * tapped row. Each row pairs an English heading from one asset text file with the Arabic line at
 * the same index in another. onCreate must run initViews before setListeners and Listmanager,
 * since both use the views and the ModelClass helper it creates. Action-bar buttons toggle a
 * drop-down menu, open settings, or open favourites, the last only when the shared favourite list
 * holds entries. The back key asks for confirmation before finishing.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * English headings read from the asset file; a row position indexes this list and
	 * main_headings_Arabic in step.
	 */
	private ArrayList<String> main_headings_List;
	private ArrayList<String> main_headings_Arabic = null;
	private ListView mListView;
	private MylistAdapter listAdapter;
	private View  favTab,drop_down_menu;
	private View First_tab;
	private ModelClass appManager;
	Activity activity;
	private Session_Manager sManager; 
	private View more_tab_button,setting;
	private AdView adView ;
	
	

	// closing the activity
	@Override
	public void onBackPressed() {

		// Back press doesn't finish directly; only the dialog's Yes button calls finish().
		showExitDialog();
	}

	public void showExitDialog() {

		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setTitle(getString(R.string.app_name));
		// The later setCancelable(false) overrides the earlier true, so the dialog closes only
		// through its two buttons.
		alertDialogBuilder.setMessage("Are you sure, you want to exit?")
				.setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						finish();
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.maincategoriesscreen);
		
	
		adView = (AdView)findViewById(R.id.adlayout);
		
		activity = this;

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Order matters: initViews assigns the views and appManager that setListeners and
		// Listmanager dereference, so calling either first would throw NullPointerException.
		initViews();

		setListeners();

		Listmanager();

	}

	private void setListeners() {

		more_tab_button.setOnClickListener(this);
		First_tab.setOnClickListener(this);
		favTab.setOnClickListener(this);
		setting.setOnClickListener(this);

	}

	@Override
	protected void onPause() {

		// Hides the drop-down without animation so it is closed when the user comes back to this
		// screen.
		appManager.HideMenu(drop_down_menu);
		super.onPause();
	}

	private void initViews() {

		appManager = new ModelClass(this);
		sManager = new Session_Manager();
		// Loads saved favourites into Session_Manager's static list, where every other
		// Session_Manager instance, including the one inside ModelClass, sees the same entries.
		sManager.setFavorite_list(appManager.GetFavlist(this));
		drop_down_menu = findViewById(R.id.drop_down_list);
		more_tab_button = findViewById(R.id.action_bar_thrdbtn);
		// The menu starts hidden; showHidedroplist treats any non-visible state as closed and
		// opens it on the next tap.
		drop_down_menu.setVisibility(View.GONE);
		First_tab = findViewById(R.id.action_bar_frstbtn);
		First_tab.setBackgroundResource(R.drawable.btn_lesson_hover);
		favTab = findViewById(R.id.action_bar_secndbtn);
		mListView = (ListView) findViewById(R.id.Main_categories_list);
		setting = findViewById(R.id.forth_btn);
		

	}

	private void Listmanager() {

		main_headings_List = appManager
				.ReadFromfile(ModelClass.Main_folder_name+"/"+ModelClass.Main_Name, this, false);
		// The Arabic file is decoded as UTF-8 and the English one as windows-1252; a failed read
		// yields an empty or partial list rather than an exception.
		main_headings_Arabic = appManager
				.ReadFromfile(ModelClass.Main_folder_name+"/"+ModelClass.Main_Name_Arabic, this,true);
		listAdapter = new MylistAdapter(this, main_headings_List,
				main_headings_Arabic);
		mListView.setAdapter(listAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				Intent intent = new Intent(MainActivity.this,SubCategoriesActivity.class);
				// Extras carry the English heading, the 1-based number shown in the row and the
				// 0-based index; for the third row, position 2 gives "po" 3 and "Main_position" 2.
				intent.putExtra("Mian_heading", main_headings_List.get(position));
				intent.putExtra("po",position + 1);
				intent.putExtra("Main_position", position);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		case R.id.forth_btn:
		{
			Intent settingIntent = new Intent(this,Settings.class);
			appManager.showHidedroplist(drop_down_menu);
			startActivity(settingIntent);
		}
		break;

		case R.id.action_bar_secndbtn:{
			
			// This is the static list filled from preferences in initViews, so changes made
			// elsewhere through any Session_Manager show up here without reloading.
			if (sManager.getFavorite_list() != null && sManager.getFavorite_list().size()>0) {
				Intent intent = new Intent(this,Favourites.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				
				Toast.makeText(MainActivity.this, "Favorite List is empty.", Toast.LENGTH_LONG).show();
				return;
				
			}
			
		}
			break;

		case R.id.action_bar_thrdbtn:	
			appManager.showHidedroplist(drop_down_menu);
			break;

		default:
			break;
		}

	}


	/**
	 * Adapter over two parallel lists; getCount follows the English list, so the Arabic list needs
	 * at least as many entries or getView throws IndexOutOfBoundsException.
	 */
	private class MylistAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<String> mList;
		private ArrayList<String> mArabic_List;

		public MylistAdapter(Context context, ArrayList<String> list,
				ArrayList<String> main_headings_Arabic) {

			mList = list;
			mArabic_List = main_headings_Arabic;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			
			View rowView = convertview;
			final ViewHolder mHolder;

			// Rows are inflated once and their TextViews cached in a ViewHolder tag; recycled rows
			// reuse them, so the English font size from preferences is applied only when a row is
			// first inflated.
			if (rowView == null) {

				rowView = inflater.inflate(R.layout.main_categories_listrow,null);
				mHolder = new ViewHolder();
				mHolder.row_text_arabic = (TextView)rowView.findViewById(R.id.tv_arabic);
				mHolder.row_text_view = (TextView)rowView.findViewById(R.id.categories_row_textview);
				mHolder.row_text_view.setTextSize(appManager.getFont(ModelClass.font_keys[0]));
				rowView.setTag(mHolder);

			} else
				mHolder = (ViewHolder) rowView.getTag();

			mHolder.row_text_arabic.setText(mArabic_List.get(position));
			// Rows are numbered from 1: position 0 with heading "Food" shows "1. Food".
			mHolder.row_text_view.setText((position + 1) + ". " + mList.get(position));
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

			return position;
		}

	}

	private class ViewHolder {

		TextView row_text_arabic, row_text_view;

	}

	@Override
	protected void onResume() {
		
		// Setting the adapter again makes the ListView drop its recycled rows, so rows are
		// inflated afresh and pick up a font size changed in Settings.
		mListView.setAdapter(listAdapter);
		super.onResume();
	}

}
