package c.a.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  the consent information. The status c() is
 * 2 (required) until a consent form has been shown, then 3 (obtained); the count of forms shown is
 * kept in the app's preferences file "consent". */
public class c_2 {
    static final String SHOWN = "forms_shown";
    final SharedPreferences preferences;

    /** Told when the information is updated. */
    public interface b_2 {
        void a();
    }

    /** Told when the update fails. */
    public interface a_2 {
        void a(e formError);
    }

    c_2(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Whether a consent form is available. */
    public boolean a() {
        return true;
    }

    /** Updates the information; answers on the main looper. */
    public void b(Activity activity, d_2 parameters, final b_2 onUpdated, a_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                onUpdated.a();
            }
        });
    }

    /** The consent status. */
    public int c() {
        return preferences.getInt(SHOWN, 0) > 0 ? 3 : 2;
    }
}
