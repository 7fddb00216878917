/*
 * Runs three checks against the Robolectric application: whether the build is debuggable, whether
 * the asked permissions are granted, and whether the ProGuard check passes. Each test hands a
 * check to Outcome.run, awaits its outcome and compares the result text or, for a failure, the
 * report name and message.
 */
package verification.tests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The checks that ask the host app: debuggable, permissions granted, ProGuard keep rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppChecksTest {

    /**
     * JUnit builds a new instance for each test and Robolectric a new application, so changes to
     * this context do not reach the other tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void alertReleaseFailsForAReleaseBuildAndAbortsWithoutContext() throws Exception {
        // The flags of the application's own ApplicationInfo are changed in place: set here for
        // the passing case, cleared below for the failing one.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("success", Outcome.run(new AlertReleaseVerificationTest(1, true), context, new Bundle()).await().result);

        context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        Outcome.run(new AlertReleaseVerificationTest(1, true), context, new Bundle()).await().assertFailure("AlertReleaseVerification",
            "AlertReleaseVerificationTest | If this application instance is built for release you might want to consider turning IntegrationVerifier off.");

        // A null context gives "aborted" rather than a failure report.
        assertEquals("aborted", Outcome.run(new AlertReleaseVerificationTest(1, true), null, new Bundle()).await().result);
    }

    @Test
    public void permissionsReportsEveryMissingPermission() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        // With INTERNET granted and the other two denied, the expected message lists only CAMERA
        // and ACCESS_NETWORK_STATE, in the order asked, each followed by a space.
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE);

        assertEquals("success", Outcome.run(new PermissionsVerificationTest(2, true), context, permissions(Manifest.permission.INTERNET)).await().result);

        Outcome.run(new PermissionsVerificationTest(2, true), context,
            permissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)).await()
            .assertFailure("PermissionsVerification", "PermissionsVerificationTest | The following Taboola Permissions were not asked or permission was not granted: "
                + "android.permission.CAMERA android.permission.ACCESS_NETWORK_STATE ");
    }

    @Test
    public void proguardPassesWhileTheStubKeepsItsName() throws Exception {
        assertEquals("success", Outcome.run(new ProguardVerificationTest(3, true), context, new Bundle()).await().result);
    }

    /**
     * The list goes under the key the permissions check is given its input with, as a Bundle
     * string list.
     */
    private static Bundle permissions(String... permissions) {
        Bundle input = new Bundle();
        input.putStringArrayList("permissionsVerification_key_permissions_list", new ArrayList<>(Arrays.asList(permissions)));
        return input;
    }
}
