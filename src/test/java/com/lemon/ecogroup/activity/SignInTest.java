/*
 * Drives the sign-in screen against the seeded web API through ScreenTest's helpers: a correct
 * admin code and password must finish the screen and start RegisterActivity1, and each bad attempt
 * must raise its own toast.
 */
package com.lemon.ecogroup.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SignInTest extends ScreenTest {

    @Test
    public void adminSignsInToEmployeeList() throws Exception {
        LoginActivity login = signInScreen();
        signIn(login, "E001", "asha@123");
        await(login::isFinishing);
        next(login, RegisterActivity1.class);
    }

    @Test
    public void emptyFieldsWrongPairAndNonAdminAreTurnedAway() throws Exception {
        LoginActivity login = signInScreen();
        signIn(login, "", "asha@123");
        awaitToast("Enter Employee Code");
        signIn(login, "E001", "");
        awaitToast("Enter Password");

        // The earlier checks leave the screen open, so one screen serves every case in order;
        // awaitToast looks only at the latest toast.
        signIn(login, "E001", "wrong");
        awaitToast("Invalid Employee Code or Password");
        signIn(login, "E002", "ravi@123");
        awaitToast("Only an admin can sign in");
        assertFalse(login.isFinishing());
    }
}
