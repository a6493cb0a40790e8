package com.lanviza.zxing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lanviza.lib.tools.QRCodeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.lanviza.sdk.LoginSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR scanner reading a picture from the gallery: the title's right button opens the picker, the
 * chosen image is decoded with zxing, the result dialog shows the text and "copy" puts it on the
 * clipboard. A picture without a code gets the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() {
        // the phone is on silent: no beep (closing the sound's file descriptor needs java.io opened
        // to the test JVM)
        android.media.AudioManager audio = (android.media.AudioManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    }

    private static String pick(CaptureActivity capture, File image) {
        android.widget.TextView album = capture.findViewById(capture.getResources().getIdentifier("rightbtn", "id", capture.getPackageName()));
        assertEquals("相册", album.getText().toString()); // the title button opens the album
        host.Finger.tap(album);
        Intent picker = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // the gallery app answers with a content URI whose DATA column is the file
        Uri uri = Uri.parse("content://gallery.standin/images/7");
        org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
        cursor.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] {{image.getAbsolutePath()}});
        shadowOf(capture.getContentResolver()).setCursor(uri, cursor);
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor("result shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the result dialog's text, or the SDK dialog's message when nothing was read
        TextView text = dialog.getWindow().findViewById(capture.getResources().getIdentifier("tv_scan_result_tip", "id",
                capture.getPackageName()));
        if (text == null) {
            text = dialog.getWindow().findViewById(capture.getResources().getIdentifier("message", "id", capture.getPackageName()));
        }
        return text.getText().toString();
    }

    @Test
    public void aQrCodeInAGalleryPictureIsReadAndCopied() {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File image = new File(capture.getFilesDir(), "qr.jpg");
        assertTrue(QRCodeUtil.createQRImage("http://www.mobile-client.example/share?id=7", 300, 300, null, image.getAbsolutePath()));

        assertEquals("http://www.mobile-client.example/share?id=7", pick(capture, image));
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.Finger.tap(dialog.getWindow().findViewById(capture.getResources().getIdentifier("tv_scan_result_confirm", "id",
                capture.getPackageName())));
        ClipboardManager clipboard = (ClipboardManager) capture.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.mobile-client.example/share?id=7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("http://www.mobile-client.example/share?id=7", CaptureActivity.lastScanResult);
    }

    @Test
    public void aPictureWithoutACodeGetsTheErrorDialog() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File image = new File(capture.getFilesDir(), "plain.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(capture.getString(capture.getResources().getIdentifier("error_result", "string", capture.getPackageName())),
                pick(capture, image));
    }
}
