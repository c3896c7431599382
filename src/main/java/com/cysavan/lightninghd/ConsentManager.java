/*
 * Requests a consent information update when created and, when the update's success callback finds
 * consentInformation.a() true, loads a consent form. A loaded form is shown only when
 * consentInformation.c() returns 2. Form load failures start new loads up to MAX_LOAD_RETRIES
 * times, and an error reported after showing starts a fresh load. Errors from the update request
 * are ignored.
 */
package com.cysavan.lightninghd;

import android.app.Activity;
import android.widget.Toast;

public class ConsentManager {
    private c.a.a.b.b_2 consentForm;
    private Activity activity;
    private c.a.a.b.c_2 consentInformation;
    private static final int MAX_LOAD_RETRIES = 3;
    /**
     * Counts consecutive load failures and is reset to 0 by each successful load. With
     * MAX_LOAD_RETRIES at 3, failures one to three each start a new load and the fourth stops,
     * leaving the count at 4 until a load succeeds.
     */
    private int loadRetries;
    public ConsentManager(Activity activity) {
        RandomUtil.getInstance();
        this.activity = activity;
        c.a.a.b.d_2.a_2 paramsBuilder = new c.a.a.b.d_2.a_2();
        paramsBuilder.b(false);
        c.a.a.b.d_2 params = paramsBuilder.a();

        consentInformation = c.a.a.b.f.a(this.activity);
        consentInformation.b(
                this.activity,
                params,
                new c.a.a.b.c_2.b_2() {
                    @Override
                    public void a() {
                        if (consentInformation.a()) {
                            loadConsentForm();
                        }
                    }
                },
                new c.a.a.b.c_2.a_2() {
                    @Override
                    public void a(c.a.a.b.e formError) {
                    }
                });
    }

    public void loadConsentForm() {
        // Loads a consent form.
        c.a.a.b.f.b(
                activity,
                new c.a.a.b.f.b_2() {
                    @Override
                    public void a(c.a.a.b.b_2 form) {
                        consentForm = form;
                        loadRetries = 0;
                        if (consentInformation.c() == 2) {
                            showConsentForm();
                        }
                    }

                },
                new c.a.a.b.f.a_2() {
                    @Override
                    public void b(c.a.a.b.e formError) {
                        // A load error starts another load, at most MAX_LOAD_RETRIES times in a row.
                        if (loadRetries++ < MAX_LOAD_RETRIES) {
                            loadConsentForm();
                        }
                    }
                }
                );
    }

    public void showConsentForm() {
        try 
        {
            // consentForm is set only by a successful load, so this must follow one; the catch
            // covers posting the Runnable, not what runs inside it.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    consentForm.a(activity,
                            new c.a.a.b.b_2.a_2() {
                        @Override
                        public void a(c.a.a.b.e formError) {
                            // Starts another load through loadConsentForm; the retry counter is
                            // not reset by this path.
                            loadConsentForm();
                        }
                    }
                    );
                }
            });
        } catch (Exception e) {
            showMessage("Error! " + e.toString(), Toast.LENGTH_LONG);
        }

    }

    // Messages are not displayed
    public void showMessage(CharSequence message, int length) {
    }
}
