/*
 * Scanning screen that decodes barcodes either from a live camera preview or from an image picked
 * from the gallery. The camera opens once the preview surface exists: onResume opens it directly
 * if the surface is already there, or registers for the surface callback and opens it in
 * surfaceCreated. onPause tears down the decode handler and closes the camera. A picked image is
 * resolved to a file path and handed to ImageDecodeTask, which can use decodeImageFile and
 * decodeBitmap. handleDecodeResult shows the result or an error dialog, plays the beep, vibrates
 * and resets the inactivity timer.
 */
package com.lanviza.zxing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.common.HybridBinarizer;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.activity.CommonActivity;
import com.lanviza.zxing.camera.CameraManager;
import com.lanviza.zxing.decoding.BitmapLuminanceSource;
import com.lanviza.zxing.decoding.CaptureActivityHandler;
import com.lanviza.zxing.decoding.DecodeFormats;
import com.lanviza.zxing.decoding.InactivityTimer;
import com.lanviza.zxing.view.ViewfinderView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/** 扫描界面
 */
public class CaptureActivity extends CommonActivity implements Callback, OnClickListener {

    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    CaptureActivityHandler captureHandler;

    private LinearLayout cameraLayout = null;

    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    /**
     * Set while the preview surface exists. It decides whether onResume can open the camera now or
     * must wait for surfaceCreated.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private ViewfinderView viewfinderView;

    String text = "";
    public static String lastScanResult = null;
    Handler resultHandler = new ResultHandler(this);

    OnDialogDismissListener dismissListener = new DialogDismissListener(this);

    /**
     * 条码查询得到的结果信息Dialog
     */
    AlertDialog resultDialog = null;

    /**
     * Works out a power-free downscale factor from the image's real size. Example: a 1080x1920
     * image asked to fit 240x360 gives round(1920/360)=5 and round(1080/240)=5, so the result is
     * 5. Images already within the requested size keep a factor of 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            // Choose the larger ratio as inSampleSize value, so that the
            // decoded image roughly fits within the requested size.
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Returns a new bitmap turned by the given number of degrees, with filtering on. A null input
     * gives null.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * Decodes a still bitmap in one pass and returns null when no barcode is found.
     */
    Result decodeBitmap(Bitmap bitmap) {
        Result result = null;
        MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<BarcodeFormat> decodeFormatsT = new Vector<BarcodeFormat>();
        // The vector was just created and is empty, so this branch always runs and the allowed
        // formats are always the union of the 1D, QR and Data Matrix sets.
        if (decodeFormatsT == null || decodeFormatsT.isEmpty()) {
            decodeFormatsT = new Vector<BarcodeFormat>();
            decodeFormatsT.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormatsT.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormatsT.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormatsT);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        reader.setHints(hints);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))));
        } catch (NotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void showResultDialog(final Context context, String tip) {
        // An earlier result dialog that is still open is closed first, so only one result dialog
        // is shown at a time.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        resultDialog = new AlertDialog.Builder(context).create();
        // show() comes before the custom layout is set on the window, because the dialog installs
        // its own layout when it is first shown and would replace content set before that.
        resultDialog.show();
        resultDialog.setCancelable(true);
        resultDialog.setCanceledOnTouchOutside(false);
        Window window = resultDialog.getWindow();
        window.setContentView(R.layout.show_scan_result_dialog);
        Button cancelButton = (Button) window.findViewById(R.id.tv_scan_result_cancel);
        Button confirmButton = (Button) window.findViewById(R.id.tv_scan_result_confirm);
        TextView tv = (TextView) window.findViewById(R.id.tv_scan_result_tip);
        tv.setText(tip + "");
        // LinkMovementMethod makes any links in the decoded text clickable inside the dialog.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setFocusableInTouchMode(true);

        resultDialog.setOnDismissListener(new ScanDismissListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        // The confirm button is given the raw result text.
        confirmButton.setOnClickListener(new CopyResultClickListener(this, tip));
    }

    /**
     * Opens the camera on the given surface. If opening fails with an IO or runtime error it
     * returns quietly, and the capture handler is not created.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The handler is created only when none exists; onPause clears it, so each resume with a
        // working camera gets a new one.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Normal, mirrored or missing tags,
     * and unreadable files, all give 0.
     */
    private int readImageOrientation(String filePath) {
        ExifInterface exif;
        int exifOrientation;
        int rotate = 0;
        try {
            exif = new ExifInterface(filePath);
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    private void initBeepSound() {
        // Builds the player only once, and only while beeping is allowed.
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading fails the player stays null, and playBeepAndVibrate then skips the
                // sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * 提示音播放完成时的回调
     */
    private final OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);

    // 提示声音与震动
    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            // Sound depends on both playBeep, which reflects the ringer mode, and a player that
            // prepared without error. Vibration depends only on the vibrate flag.
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    public Bitmap decodeImageFile(String filePath) {
        BitmapFactory.Options bpo = new BitmapFactory.Options();
        Bitmap bitmap = null;
        // First pass: with bounds-only decoding, no pixels are loaded and only the width and
        // height are filled in, so they can be used for the sample size.
        bpo.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(filePath, bpo);
        // The image is sized to fit about 240x360. The second pass then decodes at that reduced
        // size, and the result is turned to match the EXIF orientation.
        int inSampleSize = calculateInSampleSize(bpo, 240, 360);
        bpo.inSampleSize = inSampleSize;
        bpo.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(filePath, bpo);
        if (bitmap != null) {
            bitmap = rotateBitmap(bitmap, readImageOrientation(filePath));
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Returns null when the file cannot be decoded as an image.
        return bitmap;
    }

    /**
     * Every result, good or bad, ends with the beep and vibration and resets the inactivity timer.
     */
    public void handleDecodeResult(Result result) {
        if (result != null && !"".equals(result)) {
            showResultDialog(this, result.toString());
        } else {
            // A null result shows the error text in the shared module dialog, with dismissListener
            // attached.
            String tip = getResources().getString(R.string.error_result);
            ModuleInterface.getInstance().showDialog(this, tip, "", getResources().getString(R.string.confirm), null, "", false, dismissListener);
        }
        playBeepAndVibrate();
        inactivityTimer.onActivity();
    }

    public boolean isCameraAvailable() {
        PackageManager pm = getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Only shows a toast when the device reports no camera; it opens nothing.
     */
    public void checkCamera() {
        if (!isCameraAvailable()) {
            Toast.makeText(this, "Camera Unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while the screen is paused or when the camera failed to open.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Request code 1 is the one that onActivityResult treats as a gallery image.
     */
    public void openImagePicker() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here, but the superclass is always called
        // afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // For request code 0, message 6 is posted with a one-second delay and message
                    // 5 is sent right away. Message 5 carries the "password" extra with all spaces
                    // removed, or an empty string when the extra is missing or empty.
                    resultHandler.sendEmptyMessageDelayed(6, 1000);
                    String password = data.getStringExtra("password");
                    Message msg = new Message();
                    msg.what = 5;
                    if (password != null && !"".equals(password))
                        msg.obj = password.replace(" ", "");
                    else
                        msg.obj = "";
                    resultHandler.sendMessage(msg);
                    break;
                }
                case 1: { // sdcard pic
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 获取游标
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    String imagePath = null;
                    // The path stays null when the query returns no cursor or no row, or when the
                    // data column is missing. In that case the error dialog is shown instead of
                    // decoding.
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                imagePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (imagePath != null && !"".equals(imagePath)) {
                        // Decoding the file runs in ImageDecodeTask, outside this method.
                        new ImageDecodeTask(this).execute(imagePath);
                    } else {
                        String tip = getResources().getString(R.string.error_result);
                        ModuleInterface.getInstance().showDialog(this, tip, "", getResources().getString(R.string.confirm), null, "", false, dismissListener);
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightbtn:
                openImagePicker();
                break;
            case R.id.open_camera_view:
                try {
                    checkCamera();
                } catch (Exception ex) {
                    // Any exception from the camera check is reported to the user as an
                    // unsupported device.
                    Toast.makeText(this, "您好，暂未适配您的机型", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_camera);
        showtitleShareBtnSetBtnbg(R.drawable.nav_right_open_camera_icon_selector, this);
        setPageName(getResources().getString(R.string.title_activity_read_card));

        // The camera manager must be set up here, before onResume and the surface callbacks use
        // its instance.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        cameraLayout = (LinearLayout) findViewById(R.id.open_camera_view);
        cameraLayout.setOnClickListener(this);

        surfaceHolder = surfaceView.getHolder();
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and releases the beep player, so a later initBeepSound would
        // build a new player.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The capture handler is stopped and cleared before the camera closes; clearing it lets
        // the next initCamera create a fresh handler.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        // 关闭摄像头
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onResume() {
        // Vibration is switched back on each time the screen resumes.
        vibrate = true;
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffers surface type is what camera preview needs on older Android
            // versions; newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Beeping is switched off in silent or vibrate mode, and initBeepSound then builds no
        // player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        super.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes sure the camera is opened only once per surface, even if onResume has
        // already opened it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;
        // 在窗口被销毁时，停止预览
        CameraManager.getInstance().stopPreview();
    }
}
