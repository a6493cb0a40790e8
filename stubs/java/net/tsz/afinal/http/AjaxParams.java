/*
 * Stand-in for afinal's AjaxParams (an HTTP library that no registry serves): the fields and files of a
 * multipart form, kept as the served android-async-http's RequestParams.
 */
package net.tsz.afinal.http;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class AjaxParams {

    final RequestParams params = new RequestParams();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, File file) throws FileNotFoundException {
        params.put(key, file);
    }

    public void put(String key, InputStream stream) {
        params.put(key, stream, key);
    }

    /** The params as the served client takes them. */
    public RequestParams getRequestParams() {
        return params;
    }
}
