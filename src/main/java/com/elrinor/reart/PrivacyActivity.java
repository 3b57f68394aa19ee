package com.elrinor.reart;

import android.app.Activity;
import android.os.Bundle;

public class PrivacyActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The privacy note ships in the layout; nothing is fetched.
		setContentView(R.layout.privacy);
	}
}
