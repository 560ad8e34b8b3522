package com.pelraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSBundleLoader;
import com.quareno.app.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PelraRenTest {
  private static final String SHIPPED = "assets://index.android.bundle";

  private final Context app = RuntimeEnvironment.getApplication();

  /** A downloaded bundle under the files dir, as the JS side stores it, then the path chosen. */
  private String download(String path, int version) throws Exception {
    File dir = new File(app.getFilesDir(), path);
    new File(dir, "raw").mkdirs();
    Files.write(new File(dir, "main.jsbundle").toPath(), "bundle".getBytes());
    Files.write(new File(dir, "raw/jsbundle.json").toPath(), ("{\"jsbundleVersion\": " + version + "}").getBytes());
    app.getSharedPreferences(PelraRen.Companion.getSpKey(), Context.MODE_PRIVATE).edit()
        .putString(PelraRen.Companion.getJSBundlePath(), path).commit();
    return new File(dir, "main.jsbundle").getPath();
  }

  @Test
  public void bundlePathsKeepTheCurrentAndTheLastOne() {
    JsSide.launch();
    PelraRenModule pelraRen = JsSide.module("PelraRen");
    assertEquals("", JsSide.call(pelraRen::getCurrentJSBundlePath));
    assertEquals("", JsSide.call(pelraRen::getLastJSBundlePath));

    pelraRen.setJSBundlePath("b1");
    pelraRen.setJSBundlePath("b2");
    assertEquals("b2", JsSide.call(pelraRen::getCurrentJSBundlePath));
    assertEquals("b1", JsSide.call(pelraRen::getLastJSBundlePath));
  }

  @Test
  public void aStartingAppLoadsADownloadedBundleNotOlderThanTheShippedOne() throws Exception {
    String bundle = download("b1", 1);
    JsSide.launch();
    assertEquals(bundle, JsSide.context().getSourceURL());
    assertNull(PelraRen.Companion.getJSBundleFile(true, app));
  }

  @Test
  public void aStartingAppLoadsTheShippedBundleWhenTheDownloadedOneIsOlder() throws Exception {
    download("b0", 0);
    JsSide.launch();
    assertEquals(SHIPPED, JsSide.context().getSourceURL());
  }

  @Test
  public void aStartingAppLoadsTheShippedBundleWhenNoneIsStored() {
    JsSide.launch();
    assertEquals(SHIPPED, JsSide.context().getSourceURL());
  }

  @Test
  public void reloadAppMakesAFreshContextFromTheNewerBundle() throws Exception {
    JsSide.launch();
    PelraRenModule before = JsSide.module("PelraRen");
    String bundle = download("b2", 2);

    before.reloadApp();
    ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
    assertEquals(bundle, ReflectionHelpers.<JSBundleLoader>getField(manager, "mBundleLoader").getSourceUrl());
    JsSide.waitFor(() -> bundle.equals(JsSide.context().getSourceURL()));
    assertNotSame(before, JsSide.module("PelraRen"));
  }

  @Test
  public void reloadAppWithoutADownloadedBundleRecreatesTheActivity() {
    Activity activity = JsSide.launch().activity;
    JsSide.<PelraRenModule>module("PelraRen").reloadApp();
    JsSide.waitFor(() -> JsSide.context().getCurrentActivity() != activity);
    assertEquals(SHIPPED, JsSide.context().getSourceURL());
  }
}
