/*
 * Stand-in for the User Messaging Platform (not served by any registry), with only the members
 * this app calls. It answers as for a user outside the EEA: consent is not required and no
 * consent form is available. reset() forgets the answer.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
