package com.dorlerex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.quareno.app.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperModuleTest {
  @Test
  public void checkPushNotificationPermissionFollowsTheUsersSetting() {
    JsSide app = JsSide.launch();
    HelperModuleModule helper = JsSide.module("HelperModule");

    JsSide.Answer allowed = new JsSide.Answer();
    helper.checkPushNotificationPermission(allowed);
    assertEquals(true, allowed.get());

    shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE))
        .setNotificationsEnabled(false);
    JsSide.Answer refused = new JsSide.Answer();
    helper.checkPushNotificationPermission(refused);
    assertEquals(false, refused.get());
  }
}
