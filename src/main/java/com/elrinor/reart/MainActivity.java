/*
 * Wires the main screen's views to actions: it inflates the main layout, looks up its views and
 * sets click listeners that show short messages, open other activities or pop a confirmation
 * dialog. All listeners share one Intent and one dialog builder, so each listener sets the target
 * class and the dialog's buttons itself just before use. The deprecated helpers at the end are
 * small screen, toast, list and random utilities that do not depend on the listeners.
 */
package com.elrinor.reart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity  {
	
	private double quanti = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear3;
	private LinearLayout linear13;
	private Button button7;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private TextView textview2;
	
	/**
	 * One Intent is reused by every navigating listener; setClass replaces the target each time,
	 * so the class set last is the one started.
	 */
	private Intent inte = new Intent();
	/**
	 * A single builder backs every dialog here. Buttons set for one dialog stay on it, so the
	 * linear13 dialog clears the INFO button that imageview3 and textview2 set.
	 */
	private AlertDialog.Builder dia;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// Must follow setContentView, because the lookups in initialize only find views once the
		// main layout has been inflated.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear3 = findViewById(R.id.linear3);
		linear13 = findViewById(R.id.linear13);
		button7 = findViewById(R.id.button7);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		textview2 = findViewById(R.id.textview2);
		dia = new AlertDialog.Builder(this);
		
		// All three dialog buttons are set again on each click, so they always follow this
		// listener's choices.
		linear13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The title is set on each click because the imageview3 and textview2 listeners
				// change it on the same builder.
				dia.setTitle("INFO???");
				dia.setNeutralButton(null, null);
				dia.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SketchwareUtil.showMessage(getApplicationContext(), "bla bla bla");
					}
				});
				dia.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inte.setClass(getApplicationContext(), BaseActivity.class);
						startActivity(inte);
					}
				});
				// create builds a new AlertDialog from the builder's current settings, so each
				// click shows a fresh dialog.
				dia.create().show();
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				inte.setClass(getApplicationContext(), PrivacyActivity.class);
				startActivity(inte);
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Lavori in corso");
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Lavori in corso");
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// SI opens BaseActivity, INFO opens InfoActivity, and NO shows a message and then
				// ends this screen with finish.
				dia.setTitle("VUOI ANDARE AVANTI?");
				dia.setPositiveButton("SI", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inte.setClass(getApplicationContext(), BaseActivity.class);
						startActivity(inte);
					}
				});
				dia.setNeutralButton("INFO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inte.setClass(getApplicationContext(), InfoActivity.class);
						startActivity(inte);
					}
				});
				dia.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SketchwareUtil.showMessage(getApplicationContext(), "CIAO....");
						finish();
					}
				});
				dia.create().show();
			}
		});
		
		// Builds the same dialog as imageview3, so tapping either the image or this text gives
		// identical choices.
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dia.setTitle("VUOI ANDARE AVANTI?");
				dia.setPositiveButton("SI", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inte.setClass(getApplicationContext(), BaseActivity.class);
						startActivity(inte);
					}
				});
				dia.setNeutralButton("INFO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inte.setClass(getApplicationContext(), InfoActivity.class);
						startActivity(inte);
					}
				});
				dia.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SketchwareUtil.showMessage(getApplicationContext(), "CIAO....");
						finish();
					}
				});
				dia.create().show();
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Uses the application context, so the toast does not depend on this activity's window.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, measured from the window's
		// origin rather than the screen's.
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
		// The range is inclusive at both ends: for 3 and 5, nextInt(3) gives 0 to 2, which shifted
		// by 3 gives 3 to 5. If _max is below _min the bound is not positive and nextInt throws
		// IllegalArgumentException. A new Random is made on every call.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can also hold positions that are recorded as unchecked, so only entries
		// whose value is true are kept. Keys come out in ascending order, so checked positions 0
		// and 2 give [0.0, 2.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels by the current display density: at a density of 2.0, an input of
		// 10 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
