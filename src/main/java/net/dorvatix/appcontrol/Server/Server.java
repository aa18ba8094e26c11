/*
 * One shared AsyncHttpClient sends every GET. The base is read again on each call, so setting the
 * property later still takes effect, and path is appended with no separator added.
 */
package net.dorvatix.appcontrol.Server;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Requests to the appcontrol backend at ServerConfig.BASE_URL, or at the system property
 * "appcontrol.url" where it is set.
 */
public class Server {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(System.getProperty("appcontrol.url", ServerConfig.BASE_URL) + path, params, handler);
    }
}
