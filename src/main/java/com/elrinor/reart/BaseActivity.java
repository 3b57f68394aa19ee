/*
 * Shows one image picked by a key saved in preferences, lets the user scale it up and down in
 * fixed steps, hides or shows a toolbar, and loads an interstitial ad every minute. onCreate
 * inflates the layout, initialize binds views and registers the click and ad listeners, and
 * initializeLogic then builds the ad, starts the timer and chooses the drawable. The zoom field is
 * shared by the zoom-in and zoom-out buttons, each reading and stepping it. The timer is stopped
 * in onDestroy.
 */
package com.elrinor.reart;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BaseActivity extends Activity {
	
	/**
	 * Its background thread runs the periodic ad task scheduled in initializeLogic; onDestroy
	 * cancels it so the task does not keep firing after the screen is gone.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Tap counter for imageview5 that cycles 0, 1, 0; small whole numbers stay exact as doubles,
	 * so the == tests hold.
	 */
	private double click = 0;
	/**
	 * Current zoom step, shared by both zoom buttons: 0 is scale 1, 1 is 1.5, 2 is 2.5, 3 is 3.5
	 * and 4 is 4.5.
	 */
	private double zoom = 0;
	private double zoomin = 0;
	/**
	 * Image key read from preferences in initializeLogic and matched against the literal keys
	 * there.
	 */
	private String sposta = "";
	
	private LinearLayout linear1;
	private LinearLayout linear3_zoom_base;
	private LinearLayout linear5;
	private LinearLayout linear4;
	private ImageView imageview5;
	private LinearLayout linear_barra_zoom;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview4;
	private ImageView imageview3;
	private ImageView img_base;
	
	private SharedPreferences immag;
	/**
	 * One Intent reused for navigation; only the imageview1 handler sets its target class.
	 */
	private Intent inte = new Intent();
	
	private InterstitialAd pub;
	private AdListener _pub_ad_listener;
	private TimerTask time;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initialize, because findViewById only finds views once
		// the layout is inflated. initialize must come before initializeLogic, which uses immag,
		// img_base and _pub_ad_listener set there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear3_zoom_base = findViewById(R.id.linear3_zoom_base);
		linear5 = findViewById(R.id.linear5);
		linear4 = findViewById(R.id.linear4);
		imageview5 = findViewById(R.id.imageview5);
		linear_barra_zoom = findViewById(R.id.linear_barra_zoom);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview4 = findViewById(R.id.imageview4);
		imageview3 = findViewById(R.id.imageview3);
		img_base = findViewById(R.id.img_base);
		immag = getSharedPreferences("img", Activity.MODE_PRIVATE);
		
		linear3_zoom_base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// First tap makes click 1, hides the zoom bar and shows the right chevron. The
				// second tap makes it 2, shows the bar, restores the left chevron and resets the
				// counter to 0.
				click = click + 1;
				if (click == 1) {
					linear_barra_zoom.setVisibility(View.GONE);
					imageview5.setImageResource(R.drawable.ic_chevron_right_black);
				} else {
					if (click == 2) {
						linear_barra_zoom.setVisibility(View.VISIBLE);
						click = 0;
						imageview5.setImageResource(R.drawable.ic_chevron_left_black);
					}
				}
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens ImmaginiActivity and finishes this screen, so Back does not return to it.
				inte.setClass(getApplicationContext(), ImmaginiActivity.class);
				startActivity(inte);
				finish();
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each tap moves one step up and sets the matching scale; for example zoom 1
				// becomes 2 with scale 2.5. The tap at step 3 sets 4.5, leaves zoom at 4 and shows
				// a message. From 4 on, further taps match no branch and do nothing.
				if (zoom == 0) {
					zoom = zoom + 1;
					img_base.setScaleX(1.5f);
					img_base.setScaleY(1.5f);
				} else {
					if (zoom == 1) {
						zoom = zoom + 1;
						img_base.setScaleX(2.5f);
						img_base.setScaleY(2.5f);
					} else {
						if (zoom == 2) {
							img_base.setScaleX(3.5f);
							img_base.setScaleY(3.5f);
							zoom = zoom + 1;
						} else {
							if (zoom == 3) {
								img_base.setScaleX(4.5f);
								img_base.setScaleY(4.5f);
								zoom = zoom + 1;
								SketchwareUtil.showMessage(getApplicationContext(), "zoom finito");
							}
						}
					}
				}
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Mirrors the zoom-in steps, one step down per tap; for example zoom 4 becomes 3
				// with scale 3.5. Step 1 returns to scale 1 and zoom 0 and shows a message. At 0
				// no branch matches and the tap does nothing.
				if (zoom == 5) {
					zoom = zoom - 1;
					img_base.setScaleX(4.5f);
					img_base.setScaleY(4.5f);
				} else {
					if (zoom == 4) {
						zoom = zoom - 1;
						img_base.setScaleX(3.5f);
						img_base.setScaleY(3.5f);
					} else {
						if (zoom == 3) {
							zoom = zoom - 1;
							img_base.setScaleX(2.5f);
							img_base.setScaleY(2.5f);
						} else {
							if (zoom == 2) {
								zoom = zoom - 1;
								img_base.setScaleX(1.5f);
								img_base.setScaleY(1.5f);
							} else {
								if (zoom == 1) {
									zoom = 0;
									img_base.setScaleX(1f);
									img_base.setScaleY(1f);
									SketchwareUtil.showMessage(getApplicationContext(), "zoom finito");
								}
							}
						}
					}
				}
			}
		});
		
		img_base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		_pub_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad is shown as soon as it loads, so each successful load started by the
				// timer opens an interstitial.
				pub.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			
			@Override
			public void onAdOpened() {
				SketchwareUtil.showMessage(getApplicationContext(), "Con un click ci aiuti a crescere");
			}
			
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Loads an interstitial ad once a minute; the listener shows it once it has loaded
		pub = new InterstitialAd(getApplicationContext());
		// The listener must exist before this call, which is why initialize runs before
		// initializeLogic.
		pub.setAdListener(_pub_ad_listener);
		pub.setAdUnitId("YOUR_AD_UNIT_ID");
		time = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's background thread; the ad is loaded on the UI
				// thread instead.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						pub.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
					}
				});
			}
		};
		// First load comes 60 000 ms after start, then one every 60 000 ms at a fixed rate, until
		// onDestroy cancels the timer.
		_timer.scheduleAtFixedRate(time, 60000, 60000);
		// Counters start at zero so the zoom steps begin from scale 1 and the first tap on
		// imageview5 hides the bar.
		click = 0;
		zoom = 0;
		// An absent key yields "", which matches none of the branches below, so img_base keeps the
		// image from the layout.
		sposta = immag.getString("img", "");
		// The keys in these independent checks are all distinct, so at most one sets the image.
		// Several keys share a drawable: for example "3" and "101" both give fiocco, and "302" and
		// "304" both give capelli5.
		if (sposta.equals("10000")) {
			img_base.setImageResource(R.drawable.logo);
		}
		if (sposta.equals("0")) {
			img_base.setImageResource(R.drawable.barca);
		}
		if (sposta.equals("1")) {
			img_base.setImageResource(R.drawable.babbo);
		}
		if (sposta.equals("2")) {
			img_base.setImageResource(R.drawable.palloncini);
		}
		if (sposta.equals("3")) {
			img_base.setImageResource(R.drawable.fiocco);
		}
		if (sposta.equals("4")) {
			img_base.setImageResource(R.drawable.alberonatale);
		}
		if (sposta.equals("5")) {
			img_base.setImageResource(R.drawable.pupazzo);
		}
		if (sposta.equals("6")) {
			img_base.setImageResource(R.drawable.pacco);
		}
		if (sposta.equals("7")) {
			img_base.setImageResource(R.drawable.palla);
		}
		if (sposta.equals("8")) {
			img_base.setImageResource(R.drawable.pallanat);
		}
		if (sposta.equals("9")) {
			img_base.setImageResource(R.drawable.candella);
		}
		if (sposta.equals("10001")) {
			img_base.setImageResource(R.drawable.foglia);
		}
		if (sposta.equals("10002")) {
			img_base.setImageResource(R.drawable.default_image);
		}
		if (sposta.equals("10")) {
			img_base.setImageResource(R.drawable.occhiali4);
		}
		if (sposta.equals("11")) {
			img_base.setImageResource(R.drawable.occhiali3);
		}
		if (sposta.equals("12")) {
			img_base.setImageResource(R.drawable.occhili2);
		}
		if (sposta.equals("13")) {
			img_base.setImageResource(R.drawable.occhiali1);
		}
		if (sposta.equals("14")) {
			img_base.setImageResource(R.drawable.occhiali_1);
		}
		if (sposta.equals("15")) {
			img_base.setImageResource(R.drawable.occhiali);
		}
		if (sposta.equals("16")) {
			img_base.setImageResource(R.drawable.occhibaffi);
		}
		if (sposta.equals("17")) {
			img_base.setImageResource(R.drawable.occhibaffi2);
		}
		if (sposta.equals("18")) {
			img_base.setImageResource(R.drawable.barba);
		}
		if (sposta.equals("19")) {
			img_base.setImageResource(R.drawable.baffi);
		}
		if (sposta.equals("100")) {
			img_base.setImageResource(R.drawable.cravata);
		}
		if (sposta.equals("101")) {
			img_base.setImageResource(R.drawable.fiocco);
		}
		if (sposta.equals("102")) {
			img_base.setImageResource(R.drawable.cravatta);
		}
		if (sposta.equals("103")) {
			img_base.setImageResource(R.drawable.cuffia);
		}
		if (sposta.equals("104")) {
			img_base.setImageResource(R.drawable.capello);
		}
		if (sposta.equals("105")) {
			img_base.setImageResource(R.drawable.vestito);
		}
		if (sposta.equals("106")) {
			img_base.setImageResource(R.drawable.vestito1);
		}
		if (sposta.equals("107")) {
			img_base.setImageResource(R.drawable.vestito3);
		}
		if (sposta.equals("108")) {
			img_base.setImageResource(R.drawable.vestito6);
		}
		if (sposta.equals("109")) {
			img_base.setImageResource(R.drawable.logo);
		}
		if (sposta.equals("110")) {
			img_base.setImageResource(R.drawable.default_image);
		}
		if (sposta.equals("20")) {
			img_base.setImageResource(R.drawable.palma);
		}
		if (sposta.equals("21")) {
			img_base.setImageResource(R.drawable.scimmia);
		}
		if (sposta.equals("22")) {
			img_base.setImageResource(R.drawable.scimmia1);
		}
		if (sposta.equals("23")) {
			img_base.setImageResource(R.drawable.giraffa);
		}
		if (sposta.equals("24")) {
			img_base.setImageResource(R.drawable.leone);
		}
		if (sposta.equals("25")) {
			img_base.setImageResource(R.drawable.ipo);
		}
		if (sposta.equals("26")) {
			img_base.setImageResource(R.drawable.uccellino);
		}
		if (sposta.equals("27")) {
			img_base.setImageResource(R.drawable.orso);
		}
		if (sposta.equals("28")) {
			img_base.setImageResource(R.drawable.renna);
		}
		if (sposta.equals("29")) {
			img_base.setImageResource(R.drawable.default_image);
		}
		if (sposta.equals("30")) {
			img_base.setImageResource(R.drawable.logo1);
		}
		if (sposta.equals("31")) {
			img_base.setImageResource(R.drawable.bambino);
		}
		if (sposta.equals("32")) {
			img_base.setImageResource(R.drawable.babbo);
		}
		if (sposta.equals("33")) {
			img_base.setImageResource(R.drawable.smile);
		}
		if (sposta.equals("34")) {
			img_base.setImageResource(R.drawable.smile1);
		}
		if (sposta.equals("35")) {
			img_base.setImageResource(R.drawable.smile2);
		}
		if (sposta.equals("36")) {
			img_base.setImageResource(R.drawable.occhi);
		}
		if (sposta.equals("37")) {
			img_base.setImageResource(R.drawable.occhi1);
		}
		if (sposta.equals("38")) {
			img_base.setImageResource(R.drawable.orecchios);
		}
		if (sposta.equals("39")) {
			img_base.setImageResource(R.drawable.orecchio);
		}
		if (sposta.equals("300")) {
			img_base.setImageResource(R.drawable.capelli1);
		}
		if (sposta.equals("301")) {
			img_base.setImageResource(R.drawable.capelli);
		}
		if (sposta.equals("302")) {
			img_base.setImageResource(R.drawable.capelli5);
		}
		if (sposta.equals("303")) {
			img_base.setImageResource(R.drawable.capelli4);
		}
		if (sposta.equals("304")) {
			img_base.setImageResource(R.drawable.capelli5);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the repeating ad task; the Timer thread would otherwise keep posting ad loads to a
		// destroyed activity.
		_timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast built with the application context rather than this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, both relative to the window
		// rather than the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are inclusive: min 2, max 5 gives nextInt(4), which is 0 to 3, plus 2, so 2 to
		// 5. When max equals min the bound is 1 and min is returned. A max below min gives a bound
		// of zero or less, which nextInt rejects with IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries whose value is false, so only positions still marked
		// true are added. They come out in ascending key order, converted to doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the display density; for example 10 dp at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels taken from the current resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
