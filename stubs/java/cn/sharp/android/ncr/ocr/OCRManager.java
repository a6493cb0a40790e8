/*
 * Stand-in for the native OCR engine's OCRManager (cn.sharp.android.ncr.ocr; outside native code that
 * can't be had and no registry serves). With no recognition engine here, it reads no number from the
 * image: the scanner then finds no card password and asks for another photo.
 */
package cn.sharp.android.ncr.ocr;

public class OCRManager {

    public OCRItems rec(byte[] jpeg) {
        return new OCRItems();
    }
}
