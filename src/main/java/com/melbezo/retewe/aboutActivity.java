/*
 * Shows the about raw text through PageActivity.showText, then fills the version view with the
 * versionName the package manager reports for this app's own package; back opens the main screen.
 */
package com.melbezo.retewe;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the about text and the app's versionName.
 */
public class aboutActivity extends PageActivity {

	public aboutActivity() {
		current = WhichView.ABOUT_VIEW;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(R.layout.about, R.raw.about);
		TextView version = (TextView) findViewById(R.id.version);
		try {
			version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
