package c.a.a.b;

import android.app.Activity;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  the consent form. Showing it records consent and
 * closes it at once. */
public class b_2 {
    private final c_2 information;

    /** Told when the form is dismissed, with no error. */
    public interface a_2 {
        void a(e formError);
    }

    b_2(c_2 information) {
        this.information = information;
    }

    /** Shows the form. */
    public void a(Activity activity, a_2 onDismissed) {
        int shown = information.preferences.getInt(c_2.SHOWN, 0);
        information.preferences.edit().putInt(c_2.SHOWN, shown + 1).apply();
        onDismissed.a(null);
    }
}
