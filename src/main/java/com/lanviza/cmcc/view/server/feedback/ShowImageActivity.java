package com.lanviza.cmcc.view.server.feedback;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanviza.cmcc.R;

/** [反馈图片预览]：全屏显示 "imagepath" 所指的图片，点击关闭 */
public class ShowImageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showimage);
		ImageView image = (ImageView) findViewById(R.id.showimage_img);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imagepath")));
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
