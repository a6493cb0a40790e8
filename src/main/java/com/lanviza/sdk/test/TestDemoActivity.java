/*
 * Test screen built in code: a ListView filled from menuItems in array order, with
 * MenuClickListener handling taps by row position.
 */
package com.lanviza.sdk.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 
  * @ClassName: TestDemoActivity
  * @Description: 测试DEMO
 */
public class TestDemoActivity extends Activity {
	
	/**
	 * Order matters: MenuClickListener switches on the row index, so inserting or moving a label
	 * shifts which call each row runs.
	 */
	String []menuItems = 
		{
			"登录框测试",
			"对话框测试",
			"Toast测试",
			"积分商城是否显示图片",
			"获取当前是否登录状态",
			"获取当前登录的手机号码",
			"获取当前会话",
			"获取积分缓存路径",
			"超时调用接口",
			"加载进度条",
			"关闭进度条",
		};
	
	private ListView listView = null;
	private ArrayAdapter<String> adapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		adapter  = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1);
		for (int i = 0; i < menuItems.length; i++) {
			adapter.add(menuItems[i]);
		}
		listView.setAdapter(adapter);
		setContentView(listView);
		listView.setOnItemClickListener(new MenuClickListener(this));
	
	}
	
	

	

}
