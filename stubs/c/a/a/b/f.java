package c.a.a.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  its entry points. */
public class f {
    /** Told when a form is loaded. */
    public interface b_2 {
        void a(c.a.a.b.b_2 form);
    }

    /** Told when a form fails to load. */
    public interface a_2 {
        void b(e formError);
    }

    /** The consent information. */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Loads a form; answers on the main looper: loaded while the device reports an active network,
     * failed while it reports none. */
    public static void b(final Context context, final b_2 onLoaded, final a_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    onLoaded.a(new c.a.a.b.b_2(a(context)));
                } else {
                    onFailed.b(new e());
                }
            }
        });
    }
}
