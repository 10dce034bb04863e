/*
 * Checks that the manifest's launcher intent names the sign-in screen, and that the screen started
 * from it shows its title and inflates its code field and sign-in button.
 */
package com.lemon.ecogroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lemon.ecogroup.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFromManifestOpensSignIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives create, start and resume, so the title set in onCreate and the inflated
        // layout are both in place when asserted.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("Sign In", ((LoginActivity) activity).getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.etEmpCode));
        assertNotNull(activity.findViewById(R.id.btnLogin));
    }
}
