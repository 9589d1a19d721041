/*
 * Checks the pacing counter: after thisShown the flag stays false through three tracked screens
 * and events, and it turns true on the fourth.
 */
package com.solneren.trending.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void anAdIsDueAgainAfterFourTrackedScreensOrEvents() {
        MyApplication application = MyApplication.getInstance();
        // The flag is static and starts true, so it is cleared first for the checks to mean
        // anything.
        MyApplication.shouldDisplayNow = false;
        application.thisShown(1);
        application.trackScreenView("home");
        application.trackEvent("Book", "Menu", "Rate Us");
        application.trackScreenView("home");
        assertFalse(MyApplication.shouldDisplayNow);
        application.trackEvent("Book", "Menu", "Like Us");
        assertTrue(MyApplication.shouldDisplayNow);
    }
}
