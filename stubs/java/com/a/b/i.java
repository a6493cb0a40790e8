/*
 * Stand-in for the obfuscated ZXing MultiFormatReader (com.a.b.i): hands the hints and the bitmap on to
 * the served zxing core 3.3.3's MultiFormatReader (which is final).
 */
package com.a.b;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class i {

    private final MultiFormatReader reader = new MultiFormatReader();

    /** setHints(hints). */
    public void a(Map<e_2, ?> hints) {
        Map<DecodeHintType, Object> real = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        for (Map.Entry<e_2, ?> hint : hints.entrySet()) {
            Object value = hint.getValue();
            if (value instanceof Collection) {
                List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
                for (Object format : (Collection<?>) value) {
                    formats.add(BarcodeFormat.valueOf(format.toString()));
                }
                value = formats;
            }
            real.put(DecodeHintType.valueOf(hint.getKey().name()), value);
        }
        reader.setHints(real);
    }

    /** decodeWithState(bitmap). */
    public m a(c_2 bitmap) throws j {
        try {
            return new m(reader.decodeWithState(bitmap.bitmap));
        } catch (NotFoundException e) {
            throw new j(e);
        }
    }
}
