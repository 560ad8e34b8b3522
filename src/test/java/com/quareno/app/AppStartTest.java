package com.quareno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void launchingMainActivityStartsTheAppWithItsFourModules() {
    JsSide app = JsSide.launch();

    assertTrue(app.activity.getApplication() instanceof MainApplication);
    for (String name : new String[] {"IntentMoudle", "PelraRen", "VeltaLio", "HelperModule"}) {
      assertEquals(name, JsSide.<NativeModule>module(name).getName());
    }
  }
}
