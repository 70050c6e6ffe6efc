/*
 * Stand-in for the User Messaging Platform (not served by any registry), with only the members
 * this app calls. It answers as for a user outside the EEA: consent is not required and no
 * consent form is available. reset() forgets the answer.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
