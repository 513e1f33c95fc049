/*
 * The Application subclass stores itself in a static field when the process starts. It holds the
 * single request queue, which is built on the first call to addToRequestQueue.
 */
package in.ixtenix.ladisamaj.Utility;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It holds the one Volley request queue that every screen adds its
 * requests to.
 */
public class AppController extends Application {

    private static AppController instance;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        // Set by onCreate, which the system runs before any activity starts.
        return instance;
    }

    /**
     * The queue is made on the first request. When the system property council.server is set
     * (for example http://127.0.0.1:8080), every request goes to that server with its path kept.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            final String server = System.getProperty("council.server");
            // A null rewriter leaves addresses unchanged. Otherwise the scheme and host, with any
            // port, are replaced by server, and the path and query are kept.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(server == null ? null : new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return originalUrl.replaceFirst("^\\w+://[^/]+", server);
                }
            }));
        }
        requestQueue.add(request);
    }
}
