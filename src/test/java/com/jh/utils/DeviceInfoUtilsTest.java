/*
 * Checks DeviceInfoUtils against a shadowed ActivityManager. A total of 3 GiB plus 1 KiB reads as
 * 3072, so memory comes in whole megabytes with the extra kilobyte dropped. The weekday follows
 * ISO numbering, with Monday as 1, and a fresh install counts as a new user.
 */
package com.jh.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;

import com.common.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilsTest {
    @Test
    public void deviceFacts() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 3221225472L + 1024;
        shadowOf(UserApp.curApp().getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        assertEquals(3072, DeviceInfoUtils.getDevMemory());
        assertEquals(LocalDate.now().getDayOfWeek().getValue(), DeviceInfoUtils.getDayOfWeek());
        assertTrue(DeviceInfoUtils.isNewUser());
    }
}
