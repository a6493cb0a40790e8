/*
 * Stand-in for afinal's obfuscated AjaxParams (net.tsz.afinal.e.b): the same form under its short
 * names.
 */
package net.tsz.afinal.e;

import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class b extends AjaxParams {

    /** put(key, value). */
    public void a(String key, String value) {
        put(key, value);
    }

    /** put(key, file). */
    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }

    /** put(key, stream). */
    public void a(String key, InputStream stream) {
        put(key, stream);
    }
}
