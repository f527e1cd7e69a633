package com.melbezo.retewe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A full-screen page under a title bar with back_button_title. The back button and the back key
 * start a fresh {@code back} activity and finish this one, as CET_4_MainActivity.getMain does,
 * because the screen that opened this page has already finished.
 */
public class PageActivity extends Activity {

	WhichView current;
	Class<?> back = CETMainActivity.class;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before the subclass calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	protected void showPage(int layout) {
		setContentView(layout);
		ImageButton backbtn = (ImageButton) findViewById(R.id.back_button_title);
		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getBack();
			}
		});
	}

	/**
	 * Shows the page with the UTF-8 text of a raw resource in its textview.
	 */
	protected void showText(int layout, int raw) {
		showPage(layout);
		TextView textview = (TextView) findViewById(R.id.textview);
		try (InputStream in = getResources().openRawResource(raw)) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				text.write(buffer, 0, n);
			}
			textview.setText(text.toString("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getBack();
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}

	public void getBack() {
		Intent intent = new Intent(this, back);
		startActivity(intent);
		finish();
	}
}
