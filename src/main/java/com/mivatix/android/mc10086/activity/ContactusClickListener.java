package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedBackHistoryEnterBean;

/**
 * 意见反馈页：添加/移除图片、提交意见、标题栏按钮查看反馈历史(96)
 */
class ContactusClickListener implements View.OnClickListener {
	final ContactusActivity activity;

	ContactusClickListener(ContactusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.add_photo_btn || id == R.id.btn_photo || id == R.id.add_photo) {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					0);
		} else if (id == R.id.btn_remove_photo) {
			activity.clearPhotoPath();
			activity.hasPhoto = false;
			activity.photoPreview.setImageBitmap(null);
			activity.photoLayout.setVisibility(View.GONE);
			activity.addPhotoButton.setVisibility(View.VISIBLE);
		} else if (id == R.id.submit_button) {
			if (activity.contentEdit.getText().toString().trim().length() == 0) {
				ModuleInterface.getInstance().showToast(activity, "请输入您的意见或建议", null, 1);
			} else if (activity.hasPhoto && activity.photoPath != null) {
				try {
					activity.uploadPhoto(activity.photoPath);
				} catch (java.io.FileNotFoundException e) {
					activity.submitMessage(null);
				}
			} else {
				activity.submitMessage(null);
			}
		} else {
			FeedBackHistoryEnterBean bean = new FeedBackHistoryEnterBean();
			bean.setCodeValue(96);
			bean.setPhoneNum(activity.user_phoneNum);
			bean.setPage("1");
			bean.setUnit("10");
			bean.setFdback_tm(activity.preferences.getString("unreadtime", ""));
			BusinessManager.getInstance().executeInterface(activity, MindHistoryListActivity.class, bean, null);
		}
	}
}
