/*
 * Shows the feedback page and, on submit, sends the typed text as a plain-text ACTION_SEND intent
 * wrapped in a system chooser, while blank input only shows a toast. Back opens the main screen
 * through PageActivity.
 */
package com.melbezo.retewe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Hands the typed feedback on through the system chooser, as the main screen's share button does.
 */
public class feedbackActivity extends PageActivity {

	public feedbackActivity() {
		current = WhichView.FEEDBACK_VIEW;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showPage(R.layout.feedback);

		// Declared final so the anonymous click listener can read it.
		final EditText edt = (EditText) findViewById(R.id.feed_back_edt);
		Button submit = (Button) findViewById(R.id.submit_btn);
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edt.getText().toString();
				// Trimming makes input of only spaces, such as "  ", count as empty, so no chooser
				// starts.
				if (text.trim().isEmpty()) {
					Toast.makeText(feedbackActivity.this, R.string.feedback_detail, Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, text);
				startActivity(Intent.createChooser(intent, getString(R.string.feedback_title)));
			}
		});
	}
}
