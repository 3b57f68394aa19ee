/*
 * Shows the fixed info screen from the info layout and reads no intent data.
 */
package com.elrinor.reart;

import android.app.Activity;
import android.os.Bundle;

public class InfoActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.info);
	}
}
