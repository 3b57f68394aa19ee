/*
 * Shows a screen of image views and, when one is tapped, saves a numeric code for that image and
 * opens BaseActivity. The code goes into the private preferences file "img" under the key "img" as
 * a decimal string. Two other views leave without saving: one goes to BaseActivity and one to
 * InfoActivity, and every navigation finishes this activity. onCreate inflates the layout, then
 * initialize binds views and listeners, then initializeLogic loads a banner and an interstitial ad
 * and starts a Timer that shows the interstitial repeatedly until onDestroy cancels it. The
 * trailing helper methods are standalone utilities that nothing in this class calls.
 */
package com.elrinor.reart;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ImmaginiActivity extends Activity {
	
	/**
	 * A single Timer owned by this activity, whose background thread drives the interstitial
	 * schedule. It is cancelled in onDestroy, and a cancelled Timer cannot take new tasks, so a
	 * new activity instance is needed to restart the schedule.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Code of the most recently tapped image. It is stored as a double but cast to long before
	 * saving, so 101 is written as "101" rather than "101.0". It is only assigned inside click
	 * handlers, right before it is saved.
	 */
	private double immagini = 0;
	
	private LinearLayout linear2_fondo;
	private LinearLayout linear1;
	private LinearLayout linear7_scroll;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview2;
	private HorizontalScrollView hscroll1;
	private HorizontalScrollView hscroll3;
	private HorizontalScrollView hscroll2;
	private HorizontalScrollView hscroll4;
	private AdView adview1;
	private LinearLayout linear8;
	private TextView textview5;
	private ImageView barca_1;
	private ImageView robo;
	private ImageView paloncini;
	private ImageView lampada;
	private ImageView imageview45;
	private ImageView imageview44;
	private ImageView imageview48;
	private ImageView imageview47;
	private ImageView imageview46;
	private ImageView imageview43;
	private ImageView imageview55;
	private ImageView imageview27;
	private LinearLayout linear4;
	private TextView textview4;
	private ImageView fiocco;
	private ImageView occhiali;
	private ImageView occhialibaffi;
	private ImageView cap2;
	private ImageView cap1;
	private ImageView cravatta;
	private ImageView imageview36;
	private ImageView imageview35;
	private ImageView imageview38;
	private ImageView imageview37;
	private ImageView imageview39;
	private ImageView imageview41;
	private ImageView imageview42;
	private ImageView imageview40;
	private ImageView imageview49;
	private ImageView imageview50;
	private ImageView imageview54;
	private ImageView imageview53;
	private ImageView imageview52;
	private ImageView imageview51;
	private LinearLayout linear6;
	private TextView textview3;
	private ImageView lumaca;
	private ImageView capelli;
	private ImageView imageview18;
	private ImageView imageview19;
	private ImageView imageview30;
	private ImageView imageview32;
	private ImageView imageview31;
	private ImageView imageview29;
	private ImageView imageview34;
	private ImageView imageview33;
	private LinearLayout linear5;
	private TextView textview2;
	private ImageView logo;
	private ImageView alieno;
	private ImageView babbonatale;
	private ImageView smile;
	private ImageView smile1;
	private ImageView smile2;
	private ImageView occhi;
	private ImageView occhi1;
	private ImageView orecchiod;
	private ImageView orecchios;
	private ImageView imageview26;
	private ImageView imageview28;
	private ImageView imageview57;
	private ImageView imageview59;
	private ImageView imageview58;
	private ImageView imageview56;
	
	/**
	 * The private preferences file "img" that the image handlers write to. This class only writes
	 * the key "img" and never reads it back.
	 */
	private SharedPreferences immag;
	/**
	 * One Intent shared by every navigation handler. Each handler calls setClass first, so the
	 * target is always replaced before startActivity, and no extras are put on it anywhere in this
	 * class.
	 */
	private Intent inte = new Intent();
	/**
	 * Task built and scheduled on _timer in initializeLogic. It only forwards to the UI thread to
	 * show the interstitial.
	 */
	private TimerTask time;
	/**
	 * Interstitial created in initializeLogic and used by both the ad listener and the timer task,
	 * so neither may run before initializeLogic has assigned it.
	 */
	private InterstitialAd pub;
	/**
	 * Built at the end of initialize and attached to pub in initializeLogic. That ordering is why
	 * onCreate must call initialize before initializeLogic.
	 */
	private AdListener _pub_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize runs, because findViewById returns null
		// for ids absent from the current content view, and the setOnClickListener calls that
		// follow would then throw.
		setContentView(R.layout.immagini);
		initialize(_savedInstanceState);
		// Runs second so that _pub_ad_listener already exists when it is set on the interstitial;
		// swapping the two calls would attach a null listener.
		initializeLogic();
	}
	
	/**
	 * Binds each view field, opens the preferences file and installs one click listener per
	 * tappable view, then builds the interstitial listener. Each image handler follows the same
	 * steps: set immagini, commit it as a string under "img", point the shared Intent at
	 * BaseActivity, start it and finish this activity.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear2_fondo = findViewById(R.id.linear2_fondo);
		linear1 = findViewById(R.id.linear1);
		linear7_scroll = findViewById(R.id.linear7_scroll);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		hscroll1 = findViewById(R.id.hscroll1);
		hscroll3 = findViewById(R.id.hscroll3);
		hscroll2 = findViewById(R.id.hscroll2);
		hscroll4 = findViewById(R.id.hscroll4);
		adview1 = findViewById(R.id.adview1);
		linear8 = findViewById(R.id.linear8);
		textview5 = findViewById(R.id.textview5);
		barca_1 = findViewById(R.id.barca_1);
		robo = findViewById(R.id.robo);
		paloncini = findViewById(R.id.paloncini);
		lampada = findViewById(R.id.lampada);
		imageview45 = findViewById(R.id.imageview45);
		imageview44 = findViewById(R.id.imageview44);
		imageview48 = findViewById(R.id.imageview48);
		imageview47 = findViewById(R.id.imageview47);
		imageview46 = findViewById(R.id.imageview46);
		imageview43 = findViewById(R.id.imageview43);
		imageview55 = findViewById(R.id.imageview55);
		imageview27 = findViewById(R.id.imageview27);
		linear4 = findViewById(R.id.linear4);
		textview4 = findViewById(R.id.textview4);
		fiocco = findViewById(R.id.fiocco);
		occhiali = findViewById(R.id.occhiali);
		occhialibaffi = findViewById(R.id.occhialibaffi);
		cap2 = findViewById(R.id.cap2);
		cap1 = findViewById(R.id.cap1);
		cravatta = findViewById(R.id.cravatta);
		imageview36 = findViewById(R.id.imageview36);
		imageview35 = findViewById(R.id.imageview35);
		imageview38 = findViewById(R.id.imageview38);
		imageview37 = findViewById(R.id.imageview37);
		imageview39 = findViewById(R.id.imageview39);
		imageview41 = findViewById(R.id.imageview41);
		imageview42 = findViewById(R.id.imageview42);
		imageview40 = findViewById(R.id.imageview40);
		imageview49 = findViewById(R.id.imageview49);
		imageview50 = findViewById(R.id.imageview50);
		imageview54 = findViewById(R.id.imageview54);
		imageview53 = findViewById(R.id.imageview53);
		imageview52 = findViewById(R.id.imageview52);
		imageview51 = findViewById(R.id.imageview51);
		linear6 = findViewById(R.id.linear6);
		textview3 = findViewById(R.id.textview3);
		lumaca = findViewById(R.id.lumaca);
		capelli = findViewById(R.id.capelli);
		imageview18 = findViewById(R.id.imageview18);
		imageview19 = findViewById(R.id.imageview19);
		imageview30 = findViewById(R.id.imageview30);
		imageview32 = findViewById(R.id.imageview32);
		imageview31 = findViewById(R.id.imageview31);
		imageview29 = findViewById(R.id.imageview29);
		imageview34 = findViewById(R.id.imageview34);
		imageview33 = findViewById(R.id.imageview33);
		linear5 = findViewById(R.id.linear5);
		textview2 = findViewById(R.id.textview2);
		logo = findViewById(R.id.logo);
		alieno = findViewById(R.id.alieno);
		babbonatale = findViewById(R.id.babbonatale);
		smile = findViewById(R.id.smile);
		smile1 = findViewById(R.id.smile1);
		smile2 = findViewById(R.id.smile2);
		occhi = findViewById(R.id.occhi);
		occhi1 = findViewById(R.id.occhi1);
		orecchiod = findViewById(R.id.orecchiod);
		orecchios = findViewById(R.id.orecchios);
		imageview26 = findViewById(R.id.imageview26);
		imageview28 = findViewById(R.id.imageview28);
		imageview57 = findViewById(R.id.imageview57);
		imageview59 = findViewById(R.id.imageview59);
		imageview58 = findViewById(R.id.imageview58);
		imageview56 = findViewById(R.id.imageview56);
		// Opened once here rather than per click, so all handlers share one SharedPreferences
		// instance. MODE_PRIVATE limits the file to this app.
		immag = getSharedPreferences("img", Activity.MODE_PRIVATE);
		
		linear2_fondo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Goes back to BaseActivity without touching preferences, so whatever code an earlier tap
		// stored stays in place. finish() removes this screen, so Back from BaseActivity will not
		// return here.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		// Same pattern as the handler above but opens InfoActivity; nothing is saved.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				inte.setClass(getApplicationContext(), InfoActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		// Code 0, traced: immagini = 0, (long)0.0 = 0, String.valueOf gives "0", and "0" is stored
		// under "img". commit() writes synchronously and returns before startActivity, so the
		// value is already persisted when the next screen opens.
		barca_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 0;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		// Codes continue in order: 1 here, then 2 and 3 in the next two handlers, each with the
		// same save-then-navigate steps.
		robo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 1;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		paloncini.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 2;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		lampada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 3;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		// The next six handlers finish the first numeric block with codes 4 through 9 in the order
		// they are registered, not in the order of the view numbers.
		imageview45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 4;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 5;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 6;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 7;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 8;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview43.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 9;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview55.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Breaks the sequence with 10001, which no other view in this class uses, so this
				// tap alone produces that stored string.
				immagini = 10001;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Stores 10000. The same value is also written by imageview51, imageview33 and
				// imageview56, so these four taps leave identical preference contents and cannot
				// be told apart afterwards.
				immagini = 10000;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		fiocco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Starts the second block, 10 through 19, which runs through imageview37. The same
				// three steps are followed, only the code differs.
				immagini = 10;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		occhiali.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 11;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		occhialibaffi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 12;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		cap2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 13;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		cap1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 14;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		cravatta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 15;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 16;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 17;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 18;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 19;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Jumps to 100. This and the following handlers use 100 through 108, so stored
				// strings of three digits starting with "1" come only from this group.
				immagini = 100;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 101;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 102;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 103;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 104;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 105;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 106;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 107;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 108;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Closes the 100–108 group with 10000 instead of 109, matching imageview27,
				// imageview33 and imageview56.
				immagini = 10000;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		lumaca.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Starts the third block, 20 through 28, which runs through imageview34 before
				// imageview33 stores 10000.
				immagini = 20;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		capelli.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 21;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 22;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 23;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 24;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 25;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 26;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 27;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 28;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Another 10000 writer. Like the other three, it ends a block instead of
				// continuing that block's numbering.
				immagini = 10000;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Starts the fourth block, 30 through 39, which runs through orecchios; the
				// handlers after it switch to the 300 range.
				immagini = 30;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		alieno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 31;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		babbonatale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 32;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		smile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 33;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		smile1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 34;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		smile2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 35;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		occhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 36;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		occhi1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 37;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		orecchiod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 38;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		orecchios.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 39;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Codes 300 through 304 follow in the next handlers. For example, immagini = 300
				// is cast to 300L and saved as "300".
				immagini = 300;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 301;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 302;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 303;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview58.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				immagini = 304;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview56.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Last image handler; it stores 10000 like the other three views that end a block.
				immagini = 10000;
				immag.edit().putString("img", String.valueOf((long)(immagini))).commit();
				inte.setClass(getApplicationContext(), BaseActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		// Of the interstitial callbacks, onAdOpened shows a message and onAdClosed loads the next
		// ad for the timer to show. Load and load-failure events are ignored.
		_pub_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
				// Requests a new ad as soon as the shown one is dismissed, so pub has fresh
				// content for the timer's next show call. It builds the same test-device request
				// used for the first load.
				pub.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdOpened() {
				// Runs each time the interstitial opens, so the message appears once per
				// timer-driven display. It is shown through the application context rather than
				// this activity.
				SketchwareUtil.showMessage(getApplicationContext(), "Con un click ci aiuti a cresciere");
			}
		};
	}
	
	/**
	 * Creates and configures the interstitial, issues the first load for it and for the banner,
	 * then starts the repeating show schedule. The listener and the ad unit id are set before the
	 * first loadAd, so the request targets that unit and callbacks from the very first load
	 * already reach the listener.
	 */
	private void initializeLogic() {
		pub = new InterstitialAd(getApplicationContext());
		pub.setAdListener(_pub_ad_listener);
		pub.setAdUnitId("YOUR_AD_UNIT_ID");
		pub.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// The banner loads once here and is not reloaded by anything in this class; the
		// interstitial listener does not touch it.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// Shows the interstitial after 3 s, then every 30 s
		time = new TimerTask() {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's own background thread, while showing an ad
				// must happen on the main thread, so the call is posted with runOnUiThread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						pub.show();
					}
				});
			}
		};
		// Fixed-rate scheduling measures each run from the first start time, not from the end of
		// the previous run. With 3000 and 30000 the targets are about 3 s, 33 s, 63 s, and so on,
		// and runs that fall behind fire back to back to catch up.
		_timer.scheduleAtFixedRate(time, 3000, 30000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further runs, so no show call is posted after the activity is
		// destroyed. A run already in progress is allowed to finish. Without this, the Timer
		// thread would keep firing for the life of the process.
		_timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass. Every navigation here uses startActivity rather than
		// startActivityForResult, so no request codes arrive that this class sent.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context, so it does not depend on this
		// activity's window. Nothing in this class calls it.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2];
		// Fills a two-element array with the view's top-left corner relative to its window, not
		// the whole screen; index 0 holds x. The array must have length 2 or the platform call
		// rejects it.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		// Same window-relative lookup as getLocationX, but returns index 1, the y coordinate. For
		// a view laid out 40 px below the window's top edge, this returns 40.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Bounds are inclusive. For _min = 3 and _max = 5, nextInt(3) yields 0 to 2, and adding 3
		// gives 3 to 5. If _max < _min the bound is 0 or negative and nextInt throws
		// IllegalArgumentException. A span wider than int range overflows the bound the same way.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list must use a choice mode that tracks checks; in CHOICE_MODE_NONE the platform
		// returns null here, and _arr.size() would then throw.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can keep entries whose value is false for items that were
			// unchecked, so only true entries are kept. For entries {2:true, 5:false, 7:true} the
			// result is [2.0, 7.0], in ascending key order.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to raw pixels using the current display density. For
		// example, 16 dp at density 2.0 gives 32.0f. The result is a float, so callers that need a
		// pixel count must round or cast it.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in raw pixels from this activity's resource display metrics. Use it with getDip to
		// compare dp-based sizes in the same unit.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in raw pixels from the same display metrics as getDisplayWidthPixels.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
