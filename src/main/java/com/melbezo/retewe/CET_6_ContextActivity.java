package com.melbezo.retewe;

/**
 * The CET-4 essay screen for a CET-6 essay; back opens the CET-6 list again.
 */
public class CET_6_ContextActivity extends CET_4_ContextActivity {

	public CET_6_ContextActivity() {
		current = WhichView.CET_6_CONTEXT_VIEW;
		back = CET_6_MainActivity.class;
	}
}
