/*
 * Stand-in for the Taboola SDK's ProguardVerificationStub (not served). The keep rule keeps this
 * class under its own name; a() looks it up by that name.
 */
package com.taboola.android.integration_verifier.testing.tests.proguard_stub;

public class ProguardVerificationStub {

    /**
     * @return true if the keep rule was not applied, i.e. no class is found under this name.
     */
    public boolean a() {
        try {
            Class.forName("com.taboola.android.integration_verifier.testing.tests.proguard_stub.ProguardVerificationStub");
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
