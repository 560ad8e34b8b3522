package com.veltalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.quareno.app.JsSide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class VeltaLioTest {
  private static final byte[] BODY = new byte[64 * 1024];
  private static final int HALF = BODY.length / 2;

  static {
    for (int i = 0; i < BODY.length; i++) {
      BODY[i] = (byte) (i % 251);
    }
  }

  /** Paths under /slow stop after half the body until the test releases them. */
  private final CountDownLatch release = new CountDownLatch(1);
  private final AtomicInteger running = new AtomicInteger();
  private final AtomicInteger mostRunning = new AtomicInteger();
  private final HttpServer server = startServer();
  private final JsSide app = JsSide.launch();
  private final VeltaLioModule veltaLio = JsSide.module("VeltaLio");

  private HttpServer startServer() {
    try {
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.setExecutor(Executors.newCachedThreadPool());
      server.createContext("/", exchange -> {
        mostRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        boolean slow = exchange.getRequestURI().getPath().startsWith("/slow") && from == 0;
        exchange.sendResponseHeaders(from == 0 ? 200 : 206, BODY.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(BODY, from, (slow ? HALF : BODY.length) - from);
          if (slow) {
            out.flush();
            release.await(10, TimeUnit.SECONDS);
            out.write(BODY, HALF, HALF);
          }
        } catch (Exception e) {
          // The client went away: a paused or cancelled download.
        } finally {
          running.decrementAndGet();
        }
      });
      server.start();
      return server;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @After
  public void stopServer() {
    release.countDown();
    server.stop(0);
  }

  private String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  private static WritableMap config(String url, String filename) {
    WritableMap config = Arguments.createMap();
    config.putString("url", url);
    config.putString("filename", filename);
    return config;
  }

  /** Every task state that "Tasking" events have carried for this url, oldest first. */
  private static List<ReadableMap> events(String url) {
    List<ReadableMap> tasks = new ArrayList<>();
    for (Object[] event : JsSide.context().getEmittedEvents()) {
      assertEquals("Tasking", event[0]);
      ReadableArray array = (ReadableArray) event[1];
      for (int i = 0; i < array.size(); i++) {
        if (array.getMap(i).getString("url").equals(url)) {
          tasks.add(array.getMap(i));
        }
      }
    }
    return tasks;
  }

  private static boolean hasEvent(String url, String status, int completed) {
    return events(url).stream().anyMatch(task -> task.getString("status").equals(status) && task.getInt("completed") >= completed);
  }

  private static void awaitSuccess(String url, String filename) throws Exception {
    JsSide.waitFor(() -> hasEvent(url, "success", 0));
    ReadableMap done = events(url).get(events(url).size() - 1);
    assertEquals(1.0, done.getDouble("progress"), 0);
    File file = new File(done.getString("filePath"));
    assertEquals(filename, file.getName());
    assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void downloadResolvesTheTaskAndReportsProgressThenTheFile() throws Exception {
    String url = url("/files/report.bin");
    ReadableMap task = JsSide.call(answer -> veltaLio.download(config(url, "report.bin"), answer));
    assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes()))), task.getString("taskId"));
    assertEquals("processing", task.getString("status"));
    assertEquals("default", task.getString("group"));
    ReadableMap again = JsSide.call(answer -> veltaLio.download(config(url, "report.bin"), answer));
    assertEquals(task.getString("taskId"), again.getString("taskId"));

    awaitSuccess(url, "report.bin");
    assertTrue(events(url).stream().anyMatch(t -> t.getString("status").equals("processing") && t.getDouble("progress") > 0));
    assertEquals(1, events(url).stream().filter(t -> t.getString("status").equals("success")).count());
    // The finished task has left the map: asking again starts a new download.
    ReadableMap next = JsSide.call(answer -> veltaLio.download(config(url, "report.bin"), answer));
    assertEquals("processing", next.getString("status"));
  }

  private void oneAtATime() {
    WritableMap limit = Arguments.createMap();
    limit.putInt("maxConcurrent", 1);
    veltaLio.setConfig(limit);
  }

  @Test
  public void multiDownloadRunsNoMoreThanMaxConcurrentAtOnce() throws Exception {
    oneAtATime();
    WritableArray configs = Arguments.createArray();
    for (String name : new String[] {"a.bin", "b.bin", "c.bin"}) {
      configs.pushMap(config(url("/" + name), name));
    }

    ReadableArray tasks = JsSide.call(answer -> veltaLio.multiDownload(configs, answer));
    List<String> statuses = new ArrayList<>();
    for (int i = 0; i < tasks.size(); i++) {
      statuses.add(tasks.getMap(i).getString("status"));
    }
    statuses.sort(null);
    assertEquals(List.of("processing", "waiting", "waiting"), statuses);
    for (String name : new String[] {"a.bin", "b.bin", "c.bin"}) {
      awaitSuccess(url("/" + name), name);
    }
    assertEquals(1, mostRunning.get());
  }

  @Test
  public void suspendDownloadPausesAndDownloadResumesIt() throws Exception {
    String url = url("/slow/movie.bin");
    veltaLio.download(config(url, "movie.bin"), new JsSide.Answer());
    // JS suspends from its own thread while the progress of the first half still waits for the
    // main thread.
    long end = System.currentTimeMillis() + 10_000;
    while (received(JsSide.context().getCacheDir(), "movie.bin") < HALF) {
      assertTrue(System.currentTimeMillis() < end);
      Thread.sleep(10);
    }

    assertEquals(true, JsSide.call(answer -> veltaLio.suspendDownload(config(url, null), answer)));
    shadowOf(Looper.getMainLooper()).idle();
    List<ReadableMap> events = events(url);
    assertEquals("suspend", events.get(events.size() - 1).getString("status"));

    veltaLio.download(config(url, "movie.bin"), new JsSide.Answer());
    awaitSuccess(url, "movie.bin");
    assertEquals(1, events(url).stream().filter(t -> t.getString("status").equals("success")).count());
  }

  @Test
  public void onlyARunningTaskThatIsSuspendedOrCancelledHandsOnItsSlot() throws Exception {
    oneAtATime();
    String running = url("/slow/a.bin");
    veltaLio.download(config(running, "a.bin"), new JsSide.Answer());
    veltaLio.download(config(url("/b.bin"), "b.bin"), new JsSide.Answer());
    veltaLio.suspendDownload(config(url("/b.bin"), null), new JsSide.Answer());
    veltaLio.cancelDownload(config(url("/b.bin"), null), new JsSide.Answer());
    ReadableMap next = JsSide.call(answer -> veltaLio.download(config(url("/c.bin"), "c.bin"), answer));
    assertEquals("waiting", next.getString("status"));

    veltaLio.cancelDownload(config(running, null), new JsSide.Answer());
    awaitSuccess(url("/c.bin"), "c.bin");
  }

  @Test
  public void aFailedDownloadIsSentAsFailedWritesNoFileAndHandsOnItsSlotBelowAndroid7() throws Exception {
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
    oneAtATime();
    String failing = "http://127.0.0.1:1/gone.bin";
    veltaLio.download(config(failing, "next.bin"), new JsSide.Answer());
    veltaLio.download(config(url("/next.bin"), "next.bin"), new JsSide.Answer());
    awaitSuccess(url("/next.bin"), "next.bin");
    assertTrue(hasEvent(failing, "fail", 0));

    veltaLio.download(config(failing, "next.bin"), new JsSide.Answer());
    JsSide.waitFor(() -> events(failing).size() == 2);
    awaitSuccess(url("/next.bin"), "next.bin");
  }

  private static long received(File dir, String name) throws Exception {
    try (Stream<Path> files = Files.walk(dir.toPath())) {
      return files.filter(path -> path.endsWith(name)).mapToLong(path -> path.toFile().length()).sum();
    }
  }

  @Test
  public void suspendAllDownloadSendsEveryTaskSuspendedInOneEvent() {
    String first = url("/slow/1.bin");
    String second = url("/slow/2.bin");
    veltaLio.download(config(first, "1.bin"), new JsSide.Answer());
    veltaLio.download(config(second, "2.bin"), new JsSide.Answer());
    JsSide.waitFor(() -> hasEvent(first, "processing", HALF) && hasEvent(second, "processing", HALF));

    assertEquals(true, JsSide.call(veltaLio::suspendAllDownload));
    List<Object[]> sent = JsSide.context().getEmittedEvents();
    ReadableArray last = (ReadableArray) sent.get(sent.size() - 1)[1];
    assertEquals(2, last.size());
    assertEquals("suspend", last.getMap(0).getString("status"));
    assertEquals("suspend", last.getMap(1).getString("status"));
  }

  @Test
  public void cancelledDownloadsAreForgottenAndReportNoFile() throws Exception {
    String first = url("/slow/1.bin");
    String second = url("/slow/2.bin");
    veltaLio.download(config(first, "1.bin"), new JsSide.Answer());
    veltaLio.download(config(second, "2.bin"), new JsSide.Answer());
    JsSide.waitFor(() -> hasEvent(first, "processing", HALF) && hasEvent(second, "processing", HALF));

    assertEquals(true, JsSide.call(answer -> veltaLio.cancelDownload(config(first, null), answer)));
    assertEquals(true, JsSide.call(veltaLio::cancelAllDownload));
    release.countDown();
    JsSide.call(veltaLio::suspendAllDownload);
    List<Object[]> sent = JsSide.context().getEmittedEvents();
    assertEquals(0, ((ReadableArray) sent.get(sent.size() - 1)[1]).size());

    veltaLio.download(config(url("/after.bin"), "after.bin"), new JsSide.Answer());
    awaitSuccess(url("/after.bin"), "after.bin");
    assertFalse(hasEvent(first, "success", 0) || hasEvent(second, "success", 0));
  }

  @Test
  public void refreshDownloadRegistersTheFileInDownloads() throws Exception {
    File file = new File(JsSide.context().getFilesDir(), "report.pdf");
    Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
    ShadowContentResolver resolver = shadowOf(JsSide.context().getContentResolver());
    ByteArrayOutputStream entry = new ByteArrayOutputStream();
    resolver.registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), entry);
    veltaLio.refreshDownload(file.getPath(), "docs");

    ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
    assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.getUri());
    ContentValues values = insert.getContentValues();
    assertEquals("Download/docs", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    assertEquals("report.pdf", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    assertEquals(5L, (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
    assertEquals("application/pdf", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, entry.toByteArray());
  }
}
