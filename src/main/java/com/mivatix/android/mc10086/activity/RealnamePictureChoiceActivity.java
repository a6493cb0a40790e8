/*
 * Lets the user fill two picture slots for real-name verification, by camera or by gallery, and
 * uploads both pictures. A tap on either view of a slot records the slot in selectedSlot and
 * starts a picker. onActivityResult passes the returned path or content Uri to
 * handleSelectedImage. That method compresses the file, shows a scaled bitmap in the slot, keeps
 * its path and builds an upload stream. Once both streams exist the submit button is enabled;
 * submit opens a confirm dialog, and submitRealName rebuilds both streams from the saved paths and
 * posts them with the JSON request bean.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.RealNameRequestBean;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.tools.BitmapStreamUtil;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.JsonUtil;
import com.lanviza.lib.tools.LogUtil;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import java.io.InputStream;

/**
 * 实名认证：图片选择
 */

public class RealnamePictureChoiceActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Set in initViews only when the TITLE extra equals the TURN_ADVANCED string; true sends slot
     * taps to the gallery, false sends them to the camera screen.
     */
    private boolean galleryMode;
    private String title;

    private Button submitButton = null;
    private ImageView placeholder1View = null;
    private ImageView placeholder2View = null;
    private ImageView picture1View = null;
    private ImageView picture2View = null;

    /**
     * Upload streams, one per slot; handleSelectedImage uses them only to decide when submit is
     * enabled, and submitRealName replaces them before posting.
     */
    private InputStream picture1Stream;
    private InputStream picture2Stream;

    /**
     * Holds R.id.placeholder1 or R.id.placeholder2 as set in onClick; handleSelectedImage treats
     * any value other than placeholder1 as the second slot.
     */
    private int selectedSlot;

    /**
     * Index 0 is the first slot and index 1 the second; the saved paths let submitRealName reload
     * the pictures at upload time.
     */
    private final String[] picturePaths = new String[2];
    private final Bitmap[] pictureBitmaps = new Bitmap[2];

    private final SDKDialogClickListener confirmDialogListener = new RealnameSubmitConfirmListener(this);

    final SDKDialogClickListener photoDialogListener = new RealnamePhotoDialogListener(this);

    private void initViews() {

        submitButton = (Button) findViewById(R.id.submit);
        placeholder1View = (ImageView) findViewById(R.id.placeholder1);
        placeholder2View = (ImageView) findViewById(R.id.placeholder2);
        picture1View = (ImageView) findViewById(R.id.picture1);
        picture2View = (ImageView) findViewById(R.id.picture2);
        picture1View.setOnClickListener(this);
        picture2View.setOnClickListener(this);
        placeholder1View.setOnClickListener(this);
        placeholder2View.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The launching intent must carry extras with a TITLE string, since both getExtras() and
        // title are dereferenced here.
        title = getIntent().getExtras().getString("TITLE");
        setPageName(title);
        if (title.equals(getResources().getString(R.string.TURN_ADVANCED))) {
            galleryMode = true;
        }
    }

    /**
     * 处理选择的图片文件
     */
    private void handleSelectedImage(Intent data, String compressedImagePath) {
        try {
            if (compressedImagePath != null) {
                // Camera branch: the photo screen returns a file path, which goes to
                // compressImageFile with 200 before it is loaded below.
                ImageUtil.compressImageFile(compressedImagePath, 200);

            } else {
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                // Gallery branch: the content Uri is resolved to a file path through the
                // MediaStore DATA column of the first cursor row; managedQuery leaves the cursor
                // to the activity's lifecycle.
                Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                compressedImagePath = cursor.getString(columnIndex);

                // 相册选择图片需排除网络图片
                if (compressedImagePath == null || compressedImagePath.contains("http") || compressedImagePath.contains("HTTP") || compressedImagePath.contains("https")
                        || compressedImagePath.contains("HTTPS")) {
                    // A null path, or one containing any of these four spellings, stops here with
                    // a toast and leaves both slots and the submit button as they were.
                    ModuleInterface.getInstance().showToast(context, "请选择本地图片", null, Toast.LENGTH_LONG);
                    return;
                }

                ImageUtil.compressImageFile(compressedImagePath, 200);
            }

            if (compressedImagePath != null) {

                // Either branch loads a bitmap with 64, shows it in place of the placeholder,
                // keeps the path and compresses the bitmap to a stream with 35; only the arrays
                // and views of the chosen slot change.
                if (selectedSlot == R.id.placeholder1) {
                    pictureBitmaps[0] = ImageUtil.loadBitmap(compressedImagePath, this, 64);
                    picture1View.setImageBitmap(pictureBitmaps[0]);
                    picture1View.setVisibility(View.VISIBLE);
                    placeholder1View.setVisibility(View.GONE);

                    picturePaths[0] = compressedImagePath;
                    picture1Stream = BitmapStreamUtil.compressToStream(pictureBitmaps[0], 35);

                } else {
                    pictureBitmaps[1] = ImageUtil.loadBitmap(compressedImagePath, this, 64);
                    picture2View.setImageBitmap(pictureBitmaps[1]);
                    picture2View.setVisibility(View.VISIBLE);
                    placeholder2View.setVisibility(View.GONE);

                    picturePaths[1] = compressedImagePath;
                    picture2Stream = BitmapStreamUtil.compressToStream(pictureBitmaps[1], 35);
                }

                // 如果两张图片都选择了，则将提交按钮置为可用
                if (picture1Stream != null && picture2Stream != null) {
                    // Nothing disables submit again, so replacing one picture later keeps it
                    // enabled.
                    submitButton.setBackgroundResource(R.drawable.groupbuttonlan_selector_1);
                    submitButton.setEnabled(true);
                }
            }

        } catch (Exception e) {
            // Any failure while querying, compressing or loading is only printed, and the user
            // gets no message.
            e.printStackTrace();
        }
    }

    /**
     * 提交实名验证
     */
    final void submitRealName() {

        // 组装参数
        RealNameRequestBean params = new RealNameRequestBean();
        // user_phoneNum and provinceid are inherited fields; the identity card name, number,
        // address and end time go out empty, while the card type 01 and photo type jpeg are fixed.
        params.setMobile_no(user_phoneNum);
        params.setCity(provinceid);
        params.setId_card_addr("");
        params.setId_card_type("01");
        params.setId_card_name("");
        params.setId_card_num("");
        params.setId_card_endtime("");
        params.setId_card_photo_type("jpeg");

        // 打印请求数据包
        FinalHttp restClient = new FinalHttp();
        restClient.configCharset("utf-8");
        AjaxParams paramsBuilder = new AjaxParams();
        System.out.println(JsonUtil.toJson(params));
        // The bean's JSON is printed to standard output and also sent as the jsonKey form field.
        paramsBuilder.put("jsonKey", JsonUtil.toJson(params));

        // 处理图片文件流
        pictureBitmaps[0] = ImageUtil.loadBitmap(picturePaths[0], this, 64);
        picture1Stream = BitmapStreamUtil.compressToStream(pictureBitmaps[0], 35);
        pictureBitmaps[1] = ImageUtil.loadBitmap(picturePaths[1], this, 64);
        picture2Stream = BitmapStreamUtil.compressToStream(pictureBitmaps[1], 35);

        // 发起实名验证请求
        paramsBuilder.put("Picture1", picture1Stream);
        paramsBuilder.put("Picture2", picture2Stream);
        // The progress dialog is shown before the post, and RealnameVerifyCallback receives this
        // activity to handle the response.
        ModuleInterface.getInstance().showProgressDialog(context, null);
        restClient.post(AppConfig.followServer("https://dispatch.example:9043/RealName/realNameVerify"), paramsBuilder, new RealnameVerifyCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Submit only opens a confirm dialog with cancel and sure buttons; the user's
                // choice goes to confirmDialogListener.
                ModuleInterface.getInstance().showDialog(context, context.getResources().getString(R.string.question_notice),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.sure), confirmDialogListener, "0");
                break;

            case R.id.placeholder1:
            case R.id.picture1:
                // The placeholder and the picture of a slot map to the same slot id, so tapping a
                // picture already shown picks a replacement.
                selectedSlot = R.id.placeholder1;
                if (galleryMode) {
                    openGallery();
                } else {
                    openCamera();
                }
                break;

            case R.id.placeholder2:
            case R.id.picture2:
                selectedSlot = R.id.placeholder2;
                if (galleryMode) {
                    openGallery();
                } else {
                    openCamera();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 从相册中选择图片
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 0 marks a gallery result in onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 拍照
     */
    private void openCamera() {
        Intent intent = new Intent(this, RealNameOAuthTakePhotoActivity.class);
        // Request code 1 marks a camera result, whose path comes back in the PATH extra.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果选择了本地图片
        if (resultCode != 0 && requestCode == 0) {
            // A gallery result is used only with a non-zero result code, since 0 is
            // RESULT_CANCELED, and only when data is present.
            if (data != null) {
                handleSelectedImage(data, null);
            }
            // 如果选择了拍摄的照片
        } else if (resultCode == 0 && requestCode == 1 && data != null) {
            // A camera result is used only when its result code is 0 and it carries data.
            handleSelectedImage(null, data.getStringExtra("PATH"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.print("AccountMgrActivity   onCreate");
        MC10086Application.getInstance().addActivity(this);
        // context must be set before initViews, because this screen shows its dialogs and toasts
        // with it.
        context = this;
        setContentViewItem(R.layout.activity_realname_pic_choice);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }
}
