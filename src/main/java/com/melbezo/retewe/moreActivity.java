package com.melbezo.retewe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists further reading. A tap shows that text in this activity, as CETMainActivity switches its
 * content by WhichView; back from the text shows the list again, back from the list opens the
 * main screen.
 */
public class moreActivity extends PageActivity {

	static final String[] TITLES = { "美文欣赏", "四级词汇", "六级词汇" };
	static final int[] TEXTS = { R.raw.beautifulwords, R.raw.words_4, R.raw.words_6 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showMore();
	}

	protected void showMore() {
		showPage(R.layout.more);
		current = WhichView.MORE_VIEW;

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (String title : TITLES) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", R.drawable.tip_item);
			map.put("ItemTitle", title);
			listItem.add(map);
		}
		ListView lv = (ListView) findViewById(R.id.listview);
		lv.setAdapter(new SimpleAdapter(this, listItem, R.layout.listitem,
				new String[] { "ItemImage", "ItemTitle" },
				new int[] { R.id.ItemImage, R.id.ItemTitle }));
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showText(R.layout.cet_4_context, TEXTS[position]);
				current = WhichView.TS_CONTEXT_VIEW;
			}
		});
	}

	@Override
	public void getBack() {
		if (current == WhichView.MORE_VIEW) {
			super.getBack();
		} else {
			showMore();
		}
	}
}
