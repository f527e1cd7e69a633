/*
 * Shows a full-screen list of essay entries and navigates from it. Each entry is a map holding an
 * icon, a title, a topic line and a raw resource ID, and a SimpleAdapter binds these maps to rows.
 * Tapping a row reads that entry's raw resource ID and passes it as the int extra "ItemId" to
 * CET_6_ContextActivity. The title-bar back button, the back key and the menu_backmain menu item
 * all go to CETMainActivity. Every navigation calls finish() right after startActivity, which
 * removes this activity from the back stack.
 */
package com.melbezo.retewe;

import android.app.Activity;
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

public class CET_6_MainActivity extends Activity {

	private ListView lv;
	/**
	 * Set to CET_6_VIEW in onCreate and read only by onKeyDown; nothing here assigns it again, so
	 * the back-key test there always sees CET_6_VIEW after creation.
	 */
	WhichView current;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws an
		// AndroidRuntimeException if window features are requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cet_6_main);

		// Must be assigned before any key event arrives, since onKeyDown compares it to decide
		// whether the back key returns to the main screen.
		current=WhichView.CET_6_VIEW;
		
		// The title-bar button does the same thing as the back key and the menu item: it calls
		// getMain.
		ImageButton backbtn = (ImageButton) findViewById(R.id.back_button_title);
		backbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				getMain();
			}
		});
		
		//获取listview对象
		lv = (ListView) findViewById(R.id.listview);
		//先声明一个列表,用来存放数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each entry gets a fresh HashMap. If one instance were reused for every add, every row
		// would show the last values put. The keys ItemImage, ItemTitle and ItemText must match
		// the from array given to the adapter, and ItemId is read back in the click handler.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2003年6月六级作文");
		map.put("ItemText", "It Pays to Be Honest");
		map.put("ItemId", R.raw.cet_6_03_1);
		listItem.add(map);

		// The order of the add calls is the row order. For example, the second row tapped has
		// position 1, and getItem(1) returns this map with its cet_6_03_6 resource ID.
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2003年6月六级作文");
		map.put("ItemText", "Changes of Ownership of Houses in China");
		map.put("ItemId", R.raw.cet_6_03_6);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2003年9月六级作文");
		map.put("ItemText", "Reading preferences of students in an American university");
		map.put("ItemId", R.raw.cet_6_03_9);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2004年1月六级作文");
		map.put("ItemText", "Reduce Waste on Campus");
		map.put("ItemId", R.raw.cet_6_04_1);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2004年6月六级作文");
		map.put("ItemText", "Letter  to  Editor");
		map.put("ItemId", R.raw.cet_6_04_6);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2005年1月六级作文");
		map.put("ItemText", "Your Help Needed");
		map.put("ItemId", R.raw.cet_6_05_1);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2005年6月六级作文");
		map.put("ItemText", "On Piracy");
		map.put("ItemId", R.raw.cet_6_05_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2005年12月六级作文");
		map.put("ItemText", "A Letter Declining a Job Offer");
		map.put("ItemId", R.raw.cet_6_05_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2006年6月六级作文");
		map.put("ItemText", "Traveling Abroad");
		map.put("ItemId", R.raw.cet_6_06_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2006年12月六级作文");
		map.put("ItemText", "The importance of Reading Classics");
		map.put("ItemId", R.raw.cet_6_06_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2007年6月六级作文");
		map.put("ItemText", "Should One Expect a Reward When Doing a Good Deed?");
		map.put("ItemId", R.raw.cet_6_07_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2007年12月六级作文");
		map.put("ItemText", "The Digital Age");
		map.put("ItemId", R.raw.cet_6_07_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2008年6月六级作文");
		map.put("ItemText", "Will e-books replacce tranditional books?");
		map.put("ItemId", R.raw.cet_6_08_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2008年12月六级作文");
		map.put("ItemText", "How to improve student's mental health");
		map.put("ItemId", R.raw.cet_6_08_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2009年6月六级作文");
		map.put("ItemText", "On The importance of Name");
		map.put("ItemId", R.raw.cet_6_09_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2009年12月六级作文");
		map.put("ItemText", "Should parents send their kids to art classes?");
		map.put("ItemId", R.raw.cet_6_09_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2010年6月六级作文");
		map.put("ItemText", "Due\u00a0Attention\u00a0Should\u00a0Be\u00a0Given\u00a0To\u00a0the\u00a0Study\u00a0of\u00a0Chinese\u00a0");
		map.put("ItemId", R.raw.cet_6_10_6);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2010年12月六级作文");
		map.put("ItemText", "University Ranking");
		map.put("ItemId", R.raw.cet_6_10_12);
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2011年6月六级作文");
		map.put("ItemText", "The Certificate Craze");
		map.put("ItemId", R.raw.cet_6_11_6);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2011年12月六级作文");
		map.put("ItemText", "The Way to Success");
		map.put("ItemId", R.raw.cet_6_11_12);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2012年6月六级作文");
		map.put("ItemText", "The Impact of the Internet on Interpersonal Communication");
		map.put("ItemId", R.raw.cet_6_12_6);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		// This month has two entries, told apart only by the A and B suffix on the title. Each
		// points at its own raw resource.
		map.put("ItemTitle", "2012年12月六级作文A");
		map.put("ItemText", "On Maintaining Trust");
		map.put("ItemId", R.raw.cet_6_12_12_a);
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.tip_item);// 图像资源的ID
		map.put("ItemTitle", "2012年12月六级作文B");
		map.put("ItemText", "Computer and Man");
		map.put("ItemId", R.raw.cet_6_12_12_b);
		listItem.add(map);
		
		map=new HashMap<String,Object>();
		map.put("ItemImage",R.drawable.tip_item);//图像资源的ID
		map.put("ItemTitle","2013年6月六级作文预测");
		map.put("ItemText", "图表类作文");
		map.put("ItemId", R.raw.cet_6_13_yuce_1);
		listItem.add(map);	
		
		//生成适配器的Item和动态数组对应的元素
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this,
												listItem,//数据来源 
												R.layout.listitem,//ListItem的XML实现
												//动态数组与ImageItem对应的子项        
												new String[] {"ItemImage","ItemTitle", "ItemText"}, 
												//ImageItem的XML文件里面的一个ImageView,两个TextView ID
												new int[] {
															R.id.ItemImage,
															R.id.ItemTitle,
															R.id.ItemText}
													); 
		//添加并且显示
		lv.setAdapter(mSimpleAdapter);

		//添加消息处理
		lv.setOnItemClickListener(new OnItemClickListener(){
		        // The position indexes straight into listItem through the adapter. The id argument
		        // is not used, because the raw resource ID comes from the map itself.
		        public void onItemClick(AdapterView<?> parent, View view,int position,
		        		long id){
		        	
		            // getItem returns the map at this position from listItem. If a map lacks
		            // ItemId, the Integer unboxing on the next step throws a NullPointerException.
		            HashMap<String,Object> item=(HashMap<String, Object>) parent.getAdapter().getItem(position);
		            
		             //取出所选Item的ItemId
			
		             int ItemId=(Integer)item.get("ItemId");
		          // The raw resource ID is the only data handed to the next screen; the title and
		          // topic text are not passed on.
		          stepOther(ItemId);
		          }
		      });
	}

	/**
	 * Builds an explicit intent to CET_6_ContextActivity and puts the chosen raw resource ID in
	 * the int extra "ItemId". It then finishes this activity, so the list is not kept underneath
	 * the opened entry.
	 */
	public void stepOther(int ItemId){
    	
		Intent intent=new Intent();
		intent.setClass(this, CET_6_ContextActivity.class);
		intent.putExtra("ItemId", ItemId);
		startActivity(intent);
		finish();
    }

	/**
	 * This is the shared exit path for the title-bar button, the back key and the menu_backmain
	 * item. It starts CETMainActivity and finishes this activity.
	 */
	public void getMain(){
		Intent intent=new Intent();
		intent.setClass(this, CETMainActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Only the back key while current is CET_6_VIEW does anything here, and that case calls
	 * getMain. Every key, including back, makes the method return false, because result is never
	 * set to true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false;
		if(keyCode==KeyEvent.KEYCODE_BACK&&current==WhichView.CET_6_VIEW){
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					getMain();
				} else {
					result = super.onKeyDown(keyCode, event);
				}
		}
		return result;
	}
    
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the cet_6_menu resource into the options menu; returning true lets the menu be
		// shown.
		getMenuInflater().inflate(R.menu.cet_6_menu, menu);
		return true;
	}
	
    public boolean onOptionsItemSelected(MenuItem item){
    	// The result of the super call is ignored. The method returns true for every item,
    	// including ones the switch does not match, so all selections are reported as handled.
    	super.onOptionsItemSelected(item);
		switch(item.getItemId()){
			// Selecting menu_backmain leaves this screen the same way as the back button, through
			// getMain.
			case R.id.menu_backmain:
				getMain();
				break;
			default:
				break;
		}
		return true;
	}
}
