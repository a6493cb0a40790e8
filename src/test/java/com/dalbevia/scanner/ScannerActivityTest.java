package com.dalbevia.scanner;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recharge-card scanner: it opens the camera when its surface is ready and focuses in rounds; the
 * stand-in OCR engine reads no number, so after ten rounds it shows "no result" and the confirm button
 * returns an empty password. Without a camera it cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void tenFocusRoundsWithoutANumberShowNoResultAndConfirmReturnsAnEmptyPassword() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        scanner.surfaceCreated(((android.view.SurfaceView) scanner.findViewById(id(scanner, "camera_surface"))).getHolder());
        assertTrue(shadowOf(scanner.camera).isPreviewing());
        ShadowLooper.idleMainLooper(1300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(scanner.camera).hasRequestedAutoFocus());

        for (int round = 0; round < 10; round++) {
            scanner.autoFocusCallback.onAutoFocus(true, scanner.camera);
            ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, scanner.findViewById(id(scanner, "result_layout")).getVisibility());
        assertEquals(scanner.getString(scanner.getResources().getIdentifier("no_result", "string", scanner.getPackageName())),
                ((TextView) scanner.findViewById(id(scanner, "scan_hint"))).getText().toString());

        host.Finger.tap(scanner.findViewById(id(scanner, "affirm_but")));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("", shadowOf(scanner).getResultIntent().getStringExtra("password"));
    }

    @Test
    public void withoutACameraTheScannerCancels() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).create().get();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }
}
