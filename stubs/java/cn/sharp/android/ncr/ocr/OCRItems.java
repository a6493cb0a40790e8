/*
 * Stand-in for the native OCR engine's OCRItems (cn.sharp.android.ncr.ocr; outside native code that
 * can't be had and no registry serves): the numbers read from an image.
 */
package cn.sharp.android.ncr.ocr;

public class OCRItems {

    public String[] telephone = new String[0];
}
