/*
 * Drives AgeDialogUtils through the age dialog under Robolectric. The listener copies the
 * callback's result and child flag into answer so each step can assert them. answer is cleared
 * between calls, so a callback that never comes shows up as null.
 */
package com.jh.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;

import com.common.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AgeDialogUtilsTest {
    private final Boolean[] answer = new Boolean[2];
    private final AgeDialogUtils.ShowFinishListener listener = (result, isChild) -> {
        answer[0] = result;
        answer[1] = isChild;
    };

    @Test
    public void ageDialogPassesTheChildAnswerOn() {
        // Given the Application instead of an Activity, the callback comes at once with result
        // true and not a child.
        AgeDialogUtils.showAgeDialog(UserApp.curApp(), listener);
        assertArrayEquals(new Boolean[]{true, false}, answer);

        answer[0] = answer[1] = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgeDialogUtils.showAgeDialog(activity, listener);
        // With an Activity the callback waits for the dialog, and the user is not yet
        // age-restricted.
        assertNull(answer[0]);
        assertFalse(AgeDialogUtils.isAgeRestrictedUser());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets work posted by the click finish before the asserts; the
        // Child button then gives true, true and marks the user age-restricted.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new Boolean[]{true, true}, answer);
        assertTrue(AgeDialogUtils.isAgeRestrictedUser());
    }

    // The only test that reads child_directed_return: it is kept for the process once read.
    @Test
    public void childDirectedParamOneForbidsReturningTheAge() {
        // A stored child_directed_return of 1 comes back unchanged and makes canReturnAge false.
        AdsRulesUtilsTest.param("child_directed_return", "1");
        assertEquals("1", AgeDialogUtils.getChildDirectedOnlineParam());
        assertFalse(AgeDialogUtils.canReturnAge());
    }
}
