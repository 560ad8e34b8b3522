package com.quareno.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableMap;
import com.pay.paytypelibrary.base.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyIntentModuleTest {
  private JsSide app = JsSide.launch();
  private MyIntentModule intent = JsSide.module("IntentMoudle");

  private static void assertResult(String key, String value, String message, ReadableMap result) {
    assertEquals(value, result.getString(key));
    assertEquals(message, result.getString("message"));
  }

  /** Answers the activity that the module started for a result, as the app that ran it would. */
  private void reply(Intent data) {
    ShadowActivity activity = shadowOf(app.activity);
    activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
  }

  @Test
  public void startActivityFromJSOpensTheNamedActivityFromTheBottom() {
    intent.startActivityFromJS("com.quareno.app.MainActivity", "v7");

    ShadowActivity current = shadowOf(app.activity);
    Intent started = current.getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("v7", started.getStringExtra("vId"));
    assertFalse(started.getBooleanExtra("isFullScreen", true));
    assertEquals("bottom_to_in", app.activity.getResources().getResourceEntryName(current.getPendingTransitionEnterAnimationResourceId()));
    assertEquals("in_to_bottom", app.activity.getResources().getResourceEntryName(current.getPendingTransitionExitAnimationResourceId()));
    assertThrows(JSApplicationIllegalArgumentException.class, () -> intent.startActivityFromJS("com.quareno.app.Missing", "v7"));
  }

  @Test
  public void dataToJSPassesTheActivitysDataOrSaysThereIsNone() {
    JsSide.Answer error = new JsSide.Answer();
    assertEquals("没有数据", JsSide.call(answer -> intent.dataToJS(answer, error)));

    JsSide.launch(new Intent(app.activity, MainActivity.class).putExtra("data", "{\"id\":3}"));
    assertEquals("{\"id\":3}", JsSide.call(answer -> JsSide.<MyIntentModule>module("IntentMoudle").dataToJS(answer, error)));
    assertFalse(error.answered());
  }

  private String cacheSize() throws IOException {
    JsSide.Answer size = new JsSide.Answer();
    intent.getCacheSize(size);
    return size.get();
  }

  @Test
  public void cacheSizeCountsFrescosDiskCachesAndCleanCacheEmptiesThem() throws Exception {
    // Fresco's main and small caches share one folder by default, so each counts these bytes.
    ImagePipelineFactory.getInstance().getMainFileCache().insert(new SimpleCacheKey("a"), out -> out.write(new byte[2048]));
    assertEquals("4.00K", cacheSize());

    assertEquals("", JsSide.call(intent::cleanCache));
    assertEquals("0.00K", cacheSize());
  }

  @Test
  public void cacheSizePastOneMebibyteIsGivenInM() throws Exception {
    ImagePipelineFactory.getInstance().getMainFileCache().insert(new SimpleCacheKey("a"), out -> out.write(new byte[768 * 1024]));
    assertEquals("1.50M", cacheSize());
  }

  @Test
  public void videoTimeIsWholeSecondsOrZeroForAFileThatCannotBePreparedAndFreesThePlayer() {
    List<ShadowMediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v.mp4"), new ShadowMediaPlayer.MediaInfo(2999, 0));
    ShadowMediaPlayer.addException(DataSource.toDataSource("/bad.mp4"), new IOException("unreadable"));

    assertEquals(2, (int) JsSide.call(answer -> intent.getVideoTime("/v.mp4", answer)));
    assertEquals(0, (int) JsSide.call(answer -> intent.getVideoTime("/bad.mp4", answer)));
    assertEquals(2, players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.END).count());
  }

  @Test
  public void jumpLinkIsHandedOverOnce() {
    app.activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("extras", "{\"page\":1}").commit();

    assertEquals("{\"page\":1}", JsSide.call(intent::getJumpLink));
    assertEquals("{}", JsSide.call(intent::getJumpLink));
  }

  @Test
  public void aliPayResolvesAlipaysUnpaidAnswer() {
    ReadableMap result = JsSide.call(answer -> intent.aliPay("order=1", answer));
    assertEquals("6001", result.getString("resultStatus"));
    assertEquals("", result.getString("result"));
  }

  @Test
  public void sfAliPayResolvesTheCashiersErrorAndAnOrderInfoResultSettlesAPendingPayment() {
    ReadableMap unpaid = JsSide.call(answer -> intent.sfAliPay("order=2", answer));
    assertEquals("fail", unpaid.getString("code"));

    OrderInfo orderInfo = new OrderInfo();
    for (String action : new String[] {"paid:order=2", ""}) {
      orderInfo.setH5PayResAction(action);
      JsSide.Answer payment = new JsSide.Answer();
      intent.upPay("tn", payment);
      reply(new Intent().putExtra("orderInfo", orderInfo));
      assertResult("code", action.isEmpty() ? "fail" : "success", action.isEmpty() ? "交易失败" : action, payment.get());
    }
  }

  @Test
  public void upPayResolvesTheUnionPayResult() {
    String[][] cases = {{"success", "success", "支付成功"}, {"FAIL", "fail", "交易失败"}, {"cancel", "cancel", "交易取消"}, {"other", "", ""}, {null, "", ""}};
    for (String[] c : cases) {
      JsSide.Answer payment = new JsSide.Answer();
      intent.upPay("tn-" + c[0], payment);
      reply(new Intent().putExtra("pay_result", c[0]));
      assertResult("code", c[1], c[2], payment.get());
    }
  }

  @Test
  public void downloadPathIsThePublicDownloadsDirectory() {
    assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
        intent.getConstants().get("DownloadPath"));
  }

  @Test
  public void pickerFileResolvesThePickedFileInBase64() {
    shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    intent.upPay("tn", new JsSide.Answer());
    JsSide.Answer picked = new JsSide.Answer();
    intent.pickerFile("image/*|application/pdf", picked);

    ShadowActivity.IntentForResult chooser = shadowOf(app.activity).peekNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
    assertEquals(11, chooser.requestCode);
    assertArrayEquals(new String[] {"image/*", "application/pdf"}, chooser.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    // A document provider's segment holds a path; a payment still pending takes no file.
    Uri uri = Uri.parse("content://com.example.files/document/primary%3ADocs%2Freport.pdf");
    shadowOf(app.activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("%PDF-1".getBytes()));
    reply(new Intent().setData(uri));

    ReadableMap file = picked.get();
    assertEquals("%PDF-1", new String(Base64.decode(file.getString("data"), Base64.DEFAULT)));
    assertEquals("photo-report.pdf", file.getString("fileName"));
    assertEquals("pdf", file.getString("type"));
    assertEquals(new File(app.activity.getExternalCacheDir(), "photo-report.pdf").getAbsolutePath(), file.getString("uri"));
  }

  @Test
  public void pickerFileAfterARefusalShowsTheToastAndOpensNothing() {
    shadowOf(app.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
    JsSide.Answer refused = new JsSide.Answer();
    intent.pickerFile("image/*", refused);

    assertEquals("Allow external storage reading", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app.activity).getNextStartedActivityForResult());
    assertEquals("Allow external storage reading", refused.<ReadableMap>get().getString("message"));
  }

  @Test
  public void pickerFileResolvesAMessageForAPickThatCannotBeReadOrIsCancelled() {
    shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    JsSide.Answer picked = new JsSide.Answer();
    intent.pickerFile("*/*", picked);
    reply(new Intent().setData(Uri.parse("content://com.example.files/gone")));

    assertEquals("文件格式不支持", picked.<ReadableMap>get().getString("message"));

    JsSide.Answer cancelled = new JsSide.Answer();
    intent.pickerFile("*/*", cancelled);
    ShadowActivity activity = shadowOf(app.activity);
    activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertEquals("取消选择", cancelled.<ReadableMap>get().getString("message"));
  }

  private ShadowFingerprintManager fingerprints(int enrolled) {
    shadowOf(app.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    ShadowFingerprintManager shadow = Shadow.extract(app.activity.getSystemService(FingerprintManager.class));
    shadow.setIsHardwareDetected(true);
    shadow.setDefaultFingerprints(enrolled);
    return shadow;
  }

  @Test
  public void isSensorAvailableNeedsAnEnrolledFinger() {
    assertEquals(false, JsSide.call(intent::isSensorAvailable));
    fingerprints(0);
    assertEquals(false, JsSide.call(intent::isSensorAvailable));
    fingerprints(1);
    assertEquals("Fingerprint", JsSide.call(intent::isSensorAvailable));
  }

  @Test
  public void authenticateResolvesMatchFailureHelpAndError() {
    ShadowFingerprintManager sensor = fingerprints(1);
    assertResult("result", "1", "验证成功", JsSide.call(answer -> {
      intent.authenticate(answer);
      sensor.authenticationSucceeds();
    }));
    assertResult("result", "-1", "验证失败,请稍后再次验证", JsSide.call(answer -> {
      intent.authenticate(answer);
      sensor.authenticationFails();
    }));
    assertResult("result", "0", "Move your finger", JsSide.call(answer -> {
      intent.authenticate(answer);
      ReflectionHelpers.<FingerprintManager.AuthenticationCallback>getStaticField(ShadowFingerprintManager.class, "pendingCallback")
          .onAuthenticationHelp(1, "Move your finger");
    }));
    assertResult("result", "0", "Canceled", JsSide.call(answer -> {
      intent.authenticate(answer);
      ReflectionHelpers.<FingerprintManager.AuthenticationCallback>getStaticField(ShadowFingerprintManager.class, "pendingCallback")
          .onAuthenticationError(5, "Canceled");
    }));
  }

  @Test
  public void cancelAuthenticateCancelsTheRunningSession() {
    ShadowFingerprintManager sensor = fingerprints(1);
    intent.authenticate(new JsSide.Answer());
    intent.cancelAuthenticate();
    assertThrows(IllegalStateException.class, sensor::authenticationSucceeds);
  }
}
