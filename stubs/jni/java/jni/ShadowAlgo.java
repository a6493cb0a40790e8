/*
 * Stand-in for the native library libjni's half that com.mivatix.android.jni.Algo loads (outside code
 * that can't be had). Handed to the host: under Robolectric this shadow replaces Algo's static block
 * and its natives (registered in src/test/resources/robolectric.properties).
 */
package jni;

import com.mivatix.android.jni.Algo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Algo.class)
public class ShadowAlgo {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
