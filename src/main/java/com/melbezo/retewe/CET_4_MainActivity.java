/*
 * Shows a full-screen list of essay entries, each row with an icon, a Chinese title and an English
 * topic, and opens a content screen for the tapped one. onCreate builds one map per row and binds
 * three of its keys to the row layout through a SimpleAdapter. A fourth key, ItemId, holds a raw
 * resource id that is never displayed. On a tap, that id is read back from the adapter and
 * stepOther passes it to CET_4_ContextActivity as an intent extra. The title back button, the Back
 * key and the menu entry all go through getMain, which returns to CETMainActivity. Both navigation
 * paths finish this activity, so it does not stay on the back stack.
 */
package com.melbezo.retewe;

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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CET_4_MainActivity extends Activity {

	/**
	 * Set once in onCreate to WhichView.CET_4_VIEW and read only by onKeyDown, so after creation
	 * the check on it there always passes.
	 */
	WhichView current;

	/**
	 * Assigned in onCreate from R.id.listview; only onCreate uses it.
	 */
	private ListView lv; // 定义ListView

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView below, because Android throws if a
		// window feature is requested after content is set. Together with the fullscreen flag,
		// this hides both the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		
		setContentView(R.layout.cet_4_main);
		current = WhichView.CET_4_VIEW;
		
		// The cast assumes R.id.back_button_title in cet_4_main is an ImageButton; any other view
		// type throws ClassCastException here.
		ImageButton backbtn = (ImageButton)findViewById(R.id.back_button_title);
		// Tapping the title-bar button leaves through getMain, the same path as the Back key and
		// the menu entry.
		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getMain();
			}
		});
		
		
		lv = (ListView) findViewById(R.id.listview); // 获取ListView
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

		// Each row map carries four keys. ItemImage, ItemTitle and ItemText are drawn by the
		// adapter, while ItemId holds the essay's raw resource and is only read back on click. The
		// order of adds is the display order, so position 0 is this January 2000 entry.
		HashMap<String, Object> map = new HashMap<String, Object>(); // map只能放<String,Object>格式的。
		map.put("ItemImage", R.drawable.tip_item);
		map.put("ItemTitle", "2000年1月四级作文");
		map.put("ItemText", "How I Finance My College Education");
		map.put("ItemId", R.raw.cet_4_00_1);
		listItem.add(map); // 把这个map元素加到动态数组里

		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("ItemImage", R.drawable.tip_item);
		map1.put("ItemTitle", "2000年6月四级作文");
		map1.put("ItemText", "Is a Test of Spoken English Necessary?");
		map1.put("ItemId", R.raw.cet_4_00_6);
		listItem.add(map1);

		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("ItemImage", R.drawable.tip_item);
		map2.put("ItemTitle", "2001年1月四级作文");
		map2.put("ItemText", "Interview");
		map2.put("ItemId", R.raw.cet_4_01_1);
		listItem.add(map2);

		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("ItemImage", R.drawable.tip_item);
		map3.put("ItemTitle", "2001年6月四级作文");
		map3.put("ItemText", "A Letter to a Schoolmate");
		map3.put("ItemId", R.raw.cet_4_01_6);
		listItem.add(map3);

		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("ItemImage", R.drawable.tip_item);
		map4.put("ItemTitle", "2002年1月四级作文");
		map4.put("ItemText", "A Letter to President ");
		map4.put("ItemId", R.raw.cet_4_02_1);
		listItem.add(map4);

		HashMap<String, Object> map5 = new HashMap<String, Object>();
		map5.put("ItemImage", R.drawable.tip_item);
		map5.put("ItemTitle", "2002年6月四级作文");
		map5.put("ItemText", "Student Use of Computer");
		map5.put("ItemId", R.raw.cet_4_02_6);
		listItem.add(map5);

		HashMap<String, Object> map6 = new HashMap<String, Object>();
		map6.put("ItemImage", R.drawable.tip_item);
		map6.put("ItemTitle", "2003年1月四级作文");
		map6.put("ItemText", "It Pays to Be Honest");
		map6.put("ItemId", R.raw.cet_4_03_1);
		listItem.add(map6);

		HashMap<String, Object> map7 = new HashMap<String, Object>();
		map7.put("ItemImage", R.drawable.tip_item);
		map7.put("ItemTitle", "2003年6月四级作文");
		map7.put("ItemText", "An Eye-Witnss Account of a Traffic");
		map7.put("ItemId", R.raw.cet_4_03_6);
		listItem.add(map7);

		HashMap<String, Object> map8 = new HashMap<String, Object>();
		map8.put("ItemImage", R.drawable.tip_item);
		map8.put("ItemTitle", "2003年9月四级作文");
		map8.put("ItemText", "The Day My Classmate Fell Ill (or Got Injured) ");
		map8.put("ItemId", R.raw.cet_4_03_9);
		listItem.add(map8);

		HashMap<String, Object> map9 = new HashMap<String, Object>();
		map9.put("ItemImage", R.drawable.tip_item);
		map9.put("ItemTitle", "2004年1月四级作文");
		map9.put("ItemText", "A Letter in Reply to a Friend");
		map9.put("ItemId", R.raw.cet_4_04_1);
		listItem.add(map9);

		HashMap<String, Object> map10 = new HashMap<String, Object>();
		map10.put("ItemImage", R.drawable.tip_item);
		map10.put("ItemTitle", "2004年6月四级作文");
		map10.put("ItemText", "A Brief Introduction");
		map10.put("ItemId", R.raw.cet_4_04_6);
		listItem.add(map10);

		HashMap<String, Object> map11 = new HashMap<String, Object>();
		map11.put("ItemImage", R.drawable.tip_item);
		map11.put("ItemTitle", "2005年1月四级作文");
		map11.put("ItemText", "A Campaign Speech");
		map11.put("ItemId", R.raw.cet_4_05_1);
		listItem.add(map11);

		HashMap<String, Object> map12 = new HashMap<String, Object>();
		map12.put("ItemImage", R.drawable.tip_item);
		map12.put("ItemTitle", "2005年6月四级作文");
		map12.put("ItemText", "Teacher's Day");
		map12.put("ItemId", R.raw.cet_4_05_6);
		listItem.add(map12);

		HashMap<String, Object> map13 = new HashMap<String, Object>();
		map13.put("ItemImage", R.drawable.tip_item);
		map13.put("ItemTitle", "2005年12月四级作文");
		map13.put("ItemText", "Should the University Campus Be Open to Tourists?");
		map13.put("ItemId", R.raw.cet_4_05_12);
		listItem.add(map13);

		HashMap<String, Object> map14 = new HashMap<String, Object>();
		map14.put("ItemImage", R.drawable.tip_item);
		map14.put("ItemTitle", "2006年6月四级作文");
		map14.put("ItemText", "On Student Selecting Lectures");
		map14.put("ItemId", R.raw.cet_4_06_6);
		listItem.add(map14);

		HashMap<String, Object> map15 = new HashMap<String, Object>();
		map15.put("ItemImage", R.drawable.tip_item);
		map15.put("ItemTitle", "2006年12月四级作文");
		map15.put("ItemText", "Spring Festival Gala On CCTV");
		map15.put("ItemId", R.raw.cet_4_06_12);
		listItem.add(map15);

		HashMap<String, Object> map16 = new HashMap<String, Object>();
		map16.put("ItemImage", R.drawable.tip_item);
		map16.put("ItemTitle", "2007年6月四级作文");
		map16.put("ItemText", "Welcome to Our Club");
		map16.put("ItemId", R.raw.cet_4_07_6);
		listItem.add(map16);

		HashMap<String, Object> map17 = new HashMap<String, Object>();
		map17.put("ItemImage", R.drawable.tip_item);
		map17.put("ItemTitle", "2007年12月四级作文");
		map17.put("ItemText", "What Electives to Choose");
		map17.put("ItemId", R.raw.cet_4_07_12);
		listItem.add(map17);

		HashMap<String, Object> map18 = new HashMap<String, Object>();
		map18.put("ItemImage", R.drawable.tip_item);
		map18.put("ItemTitle", "2008年6月四级作文");
		map18.put("ItemText", "Recreational Activities");
		map18.put("ItemId", R.raw.cet_4_08_6);
		listItem.add(map18);

		HashMap<String, Object> map19 = new HashMap<String, Object>();
		map19.put("ItemImage", R.drawable.tip_item);
		map19.put("ItemTitle", "2008年12月四级作文");
		map19.put("ItemText", "Limiting the Use of Disposable Plastic");
		map19.put("ItemId", R.raw.cet_4_08_12);
		listItem.add(map19);

		HashMap<String, Object> map20 = new HashMap<String, Object>();
		map20.put("ItemImage", R.drawable.tip_item);
		map20.put("ItemTitle", "2009年6月四级作文");
		map20.put("ItemText", "Free Admissions to Museums?");
		map20.put("ItemId", R.raw.cet_4_09_6);
		listItem.add(map20);

		HashMap<String, Object> map21 = new HashMap<String, Object>();
		map21.put("ItemImage", R.drawable.tip_item);
		map21.put("ItemTitle", "2009年12月四级作文");
		map21.put("ItemText", "Creating a Green Campus");
		map21.put("ItemId", R.raw.cet_4_09_12);
		listItem.add(map21);

		HashMap<String, Object> map22 = new HashMap<String, Object>();
		map22.put("ItemImage", R.drawable.tip_item);
		map22.put("ItemTitle", "2010年6月四级作文");
		map22.put("ItemText", "Due Attention Should Be Given to Spelling");
		map22.put("ItemId", R.raw.cet_4_10_6);
		listItem.add(map22);

		HashMap<String, Object> map23 = new HashMap<String, Object>();
		map23.put("ItemImage", R.drawable.tip_item);
		map23.put("ItemTitle", "2010年12月四级作文");
		map23.put("ItemText", "How should parents help children to be Independent?");
		map23.put("ItemId", R.raw.cet_4_10_12);
		listItem.add(map23);

		HashMap<String, Object> map24 = new HashMap<String, Object>();
		map24.put("ItemImage", R.drawable.tip_item);
		map24.put("ItemTitle", "2011年6月四级作文");
		map24.put("ItemText", "Online Shopping");
		map24.put("ItemId", R.raw.cet_4_11_6);
		listItem.add(map24);

		HashMap<String, Object> map25 = new HashMap<String, Object>();
		map25.put("ItemImage", R.drawable.tip_item);
		map25.put("ItemTitle", "2011年12月四级作文");
		map25.put("ItemText", "Nothing succeeds without a Strong Will");
		map25.put("ItemId", R.raw.cet_4_11_12);
		listItem.add(map25);

		HashMap<String, Object> map26 = new HashMap<String, Object>();
		map26.put("ItemImage", R.drawable.tip_item);
		map26.put("ItemTitle", "2012年6月四级作文");
		map26.put("ItemText", "On Excessive Packaging");
		map26.put("ItemId", R.raw.cet_4_12_6);
		listItem.add(map26);

		HashMap<String, Object> map27 = new HashMap<String, Object>();
		map27.put("ItemImage", R.drawable.tip_item);
		map27.put("ItemTitle", "2012年12月四级作文");
		map27.put("ItemText", "Education pays");
		map27.put("ItemId", R.raw.cet_4_12_12);
		listItem.add(map27);
		
		HashMap<String, Object> map28 = new HashMap<String, Object>();
		map28.put("ItemImage", R.drawable.tip_item);
		// The last five entries, positions 28 to 32, are June 2013 forecast items whose English
		// line is a numbered "Test" label rather than a topic.
		map28.put("ItemTitle", "2013年6月四级作文预测1");
		map28.put("ItemText", "Test 01");
		map28.put("ItemId", R.raw.cet_4_13_yuce_1);
		listItem.add(map28);
		
		HashMap<String, Object> map29 = new HashMap<String, Object>();
		map29.put("ItemImage", R.drawable.tip_item);
		map29.put("ItemTitle", "2013年6月四级作文预测2");
		map29.put("ItemText", "Test 02");
		map29.put("ItemId", R.raw.cet_4_13_yuce_2);
		listItem.add(map29);
		
		HashMap<String, Object> map30 = new HashMap<String, Object>();
		map30.put("ItemImage", R.drawable.tip_item);
		map30.put("ItemTitle", "2013年6月四级作文预测3");
		map30.put("ItemText", "Test 03");
		map30.put("ItemId", R.raw.cet_4_13_yuce_3);
		listItem.add(map30);
		
		HashMap<String, Object> map31 = new HashMap<String, Object>();
		map31.put("ItemImage", R.drawable.tip_item);
		map31.put("ItemTitle", "2013年6月四级作文预测4");
		map31.put("ItemText", "Test 04");
		map31.put("ItemId", R.raw.cet_4_13_yuce_4);
		listItem.add(map31);
		
		HashMap<String, Object> map32 = new HashMap<String, Object>();
		map32.put("ItemImage", R.drawable.tip_item);
		map32.put("ItemTitle", "2013年6月四级作文预测5");
		map32.put("ItemText", "Test 05");
		map32.put("ItemId", R.raw.cet_4_13_yuce_5);
		listItem.add(map32);
		
		// The from and to arrays are matched by index: ItemImage feeds R.id.ItemImage as a
		// drawable resource id, and ItemTitle and ItemText feed R.id.ItemTitle and R.id.ItemText.
		// ItemId has no target view, so it stays in the map without being drawn.
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem, // 数据源
				R.layout.listitem, // ListItem的XML实现
				// 动态数组与ItemImage,ItemTitle,ItemText对应
				new String[] { "ItemImage", "ItemTitle", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemTitle, R.id.ItemText });

		lv.setAdapter(mSimpleAdapter);

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// SimpleAdapter.getItem returns the map stored at that index of listItem, so this
				// unchecked cast matches what onCreate put there. For example, position 1 yields
				// map1, whose ItemId is R.raw.cet_4_00_6.
				HashMap<String, Object> map = (HashMap<String, Object>) parent.getAdapter().getItem(position);
				Object ItemId = map.get("ItemId");

				// 没有对应作文的条目不做跳转
				if (ItemId != null) {
					// The cast unboxes the stored Integer; a value of another type under ItemId
					// would throw ClassCastException.
					stepOther((Integer) ItemId);
				}

			}

		});

	}

	/**
	 * The only button has an empty handler, and AlertDialog dismisses itself on button clicks, so
	 * pressing it just closes the dialog.
	 */
	public void showInfo() {
		new AlertDialog.Builder(this)
				.setTitle("listview").setMessage("点击Item")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
	
	/**
	 * The id travels under the extra key "ItemId", which the receiving activity has to read with
	 * the same key as an int. Calling finish right after startActivity removes this list from the
	 * back stack, so Back on the content screen does not return to this instance.
	 */
	public void stepOther(int ItemId){
		Intent intent = new Intent(CET_4_MainActivity.this , CET_4_ContextActivity.class);
        intent.putExtra("ItemId", ItemId);
		startActivity(intent);
		finish();
	}

	/**
	 * When Back is pressed while current is CET_4_VIEW, the method calls getMain and returns false
	 * without running super.onKeyDown. For any other key it also returns false without calling
	 * super, so those keys get none of the base class handling here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && current == WhichView.CET_4_VIEW) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				getMain();
			} else {
				result = super.onKeyDown(keyCode, e);
			}
		}
		return result;
	}

	/**
	 * Starts CETMainActivity and finishes this one, so the two screens replace each other instead
	 * of stacking.
	 */
	public void getMain() {
		Intent intent = new Intent(CET_4_MainActivity.this, CETMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// R.menu.cet_4_menu supplies the menu_backmain item handled in onOptionsItemSelected;
		// returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.cet_4_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The base result is ignored. The method returns true for every item, including ones the
		// switch does not match, so all of them are reported as handled.
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
		case R.id.menu_backmain:
			getMain();
			break;
		}
		
		
		return true;
	}
}
