/*
 * Shows the exam-skills raw text on the testskill layout; back opens the main screen through
 * PageActivity.
 */
package com.melbezo.retewe;

import android.os.Bundle;

/**
 * Shows the exam-skills text.
 */
public class testskillActivity extends PageActivity {

	public testskillActivity() {
		current = WhichView.SKILL_VIEW;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(R.layout.testskill, R.raw.examskills);
	}
}
