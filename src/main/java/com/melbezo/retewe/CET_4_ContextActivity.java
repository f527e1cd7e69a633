package com.melbezo.retewe;

import android.os.Bundle;

/**
 * Shows the CET-4 essay whose raw resource id CET_4_MainActivity.stepOther sent under "ItemId";
 * back opens the CET-4 list again.
 */
public class CET_4_ContextActivity extends PageActivity {

	public CET_4_ContextActivity() {
		current = WhichView.CET_4_CONTEXT_VIEW;
		back = CET_4_MainActivity.class;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(R.layout.cet_4_context, getIntent().getIntExtra("ItemId", 0));
	}
}
