/*
 * Acts as the hub screen: it shows a full-screen, untitled layout whose image buttons open the
 * CET-4 list, the CET-6 screen and the skills screen, a share button that hands a fixed text to
 * the system chooser, and an options menu for about, more, feedback and exit. Every navigation
 * starts the target activity and then finishes this one, so coming back here means a new instance
 * whose onCreate runs showMain again. The current field records which view is on screen and
 * decides how the back key is handled.
 */
package com.melbezo.retewe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

@SuppressLint("HandlerLeak")
public class CETMainActivity extends Activity {

	static int flag=0;
	WhichView current;

	String[][] msgg = { { "" } };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before any content view is added to the window,
		// which is why showMain, and with it setContentView, runs only after these two calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// showMain both inflates the layout and sets current to CET_MAIN_VIEW; onKeyDown depends
		// on that value to show the exit dialog.
		showMain();
	}

	/**
	 * 显示主界面
	 */
	protected void showMain() {
		setContentView(R.layout.activity_main);
		// Only CET_MAIN_VIEW makes the back key show the exit confirmation; the about, help,
		// feedback and more values send back to showMain instead.
		current = WhichView.CET_MAIN_VIEW;	
		
		ImageButton button_cet_4 = (ImageButton) findViewById(R.id.button_cet_4_composition);
		button_cet_4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CETMainActivity.this , CET_4_MainActivity.class);
				startActivity(intent);
	            // Finishing here removes the hub from the back stack; the CET-4 screen returns by
	            // starting a new CETMainActivity in its getMain.
	            finish();
			}
		});
		
		ImageButton button_cet_6 = (ImageButton) findViewById(R.id.button_cet_6_composition);
		button_cet_6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CETMainActivity.this , CET_6_MainActivity.class);
				startActivity(intent);
	            finish();
			}
		});
		
		ImageButton button_skill = (ImageButton) findViewById(R.id.button_skills);
		button_skill.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 启动另一个Activity
				Intent intent = new Intent(CETMainActivity.this , testskillActivity.class);
				startActivity(intent);
	            finish();
			}
		});
		
		
		Button button_share = (Button)findViewById(R.id.button_share);
		button_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				  // ACTION_SEND with type text/plain lets any app that accepts plain text receive
				  // the subject and body; createChooser makes the system show the picker every
				  // time rather than reuse a default app.
				  Intent intent=new Intent(Intent.ACTION_SEND);  
				  intent.setType("text/plain");  
				  intent.putExtra(Intent.EXTRA_SUBJECT, "subject");  
				  intent.putExtra(Intent.EXTRA_TEXT, "分享#英语四六级作文#@Demo_User\t  我正在用英语四六级作文，很好用，强烈推荐。拥有她，麻麻再也不用担心我的四六级。");  
				  startActivity(Intent.createChooser(intent, "分享到"));    
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Any key other than back skips every branch and returns false, reporting the key as not
		// handled.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (current == WhichView.CET_MAIN_VIEW) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Back on the main view is consumed: the dialog appears and only its positive
					// button finishes the activity, while cancel just closes the dialog and leaves
					// the screen as it was.
					new AlertDialog.Builder(CETMainActivity.this)
						.setIcon(R.drawable.dialog_tip_icon_2)
						.setTitle(R.string.dialog_tip)
						.setMessage(R.string.dialog_tip_message)
						.setNegativeButton(R.string.dialog_btn_cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								})
						.setPositiveButton(R.string.dialog_btn_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {									
										CETMainActivity.this.finish();
									}
								}).show();
					result = true;
				} else {
					result = super.onKeyDown(keyCode, e);
				}
			} else if (current == WhichView.ABOUT_VIEW
					|| current == WhichView.HELP_VIEW
					|| current == WhichView.FEEDBACK_VIEW
					|| current == WhichView.MORE_VIEW) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Re-running showMain reinflates the main layout, rebinds all button listeners
					// and resets current to CET_MAIN_VIEW.
					showMain();
				} else {
					result = super.onKeyDown(keyCode, e);
				}
			}
		}
		return result;
	}

	// 关于
	public void getAbout() {
		// getAbout, getMore and getFeedback follow one pattern: start the target screen, then
		// finish the hub.
		Intent intent = new Intent(CETMainActivity.this, aboutActivity.class);
		startActivity(intent);
		finish();
	}

	// 更多
	public void getMore() {
		Intent intent = new Intent(CETMainActivity.this, moreActivity.class);
		startActivity(intent);
		finish();
	}

	// 反馈
	public void getFeedback() {
		Intent intent = new Intent(CETMainActivity.this, feedbackActivity.class);
		startActivity(intent);
		finish();
	}

	

	/**
	 * Shows the same confirmation as the back key on the main view, so the menu exit and the back
	 * key quit the same way.
	 */
	private void exitApp() {
		new AlertDialog.Builder(CETMainActivity.this)
				.setIcon(R.drawable.dialog_tip_icon_2).setTitle(R.string.dialog_tip)
				.setMessage(R.string.dialog_tip_message)
				.setNegativeButton(R.string.dialog_btn_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setPositiveButton(R.string.dialog_btn_ok,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					CETMainActivity.this.finish();
				}
				}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The result of the superclass call is ignored; this method returns true for every item,
		// matched or not, and ids that match no case simply fall through the switch.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

		case R.id.menu_about:
			getAbout();
			break;

		case R.id.menu_more:
			getMore();
			break;

		case R.id.menu_feedback:
			getFeedback();
			break;

		case R.id.menu_exit:
			exitApp();
			break;
		}
		return true;
	}
}
