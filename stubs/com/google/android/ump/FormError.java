/*
 * Stand-in for the User Messaging Platform (not served by any registry), with only the members
 * this app calls. It answers as for a user outside the EEA: consent is not required and no
 * consent form is available. reset() forgets the answer.
 */
package com.google.android.ump;

public class FormError {
    public FormError(int errorCode, String message) {
    }
}
