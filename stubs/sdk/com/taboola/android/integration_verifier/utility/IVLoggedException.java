/*
 * Stand-in for the Taboola SDK's IVLoggedException (not served): an unchecked exception whose
 * message is logged when it is made.
 */
package com.taboola.android.integration_verifier.utility;

import android.util.Log;

public class IVLoggedException extends RuntimeException {

    public IVLoggedException(String message) {
        super(message);
        Log.e("IntegrationVerifier", message);
    }
}
