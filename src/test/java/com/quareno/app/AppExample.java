package com.quareno.app;

import com.dorlerex.HelperModuleModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.pelraren.PelraRenModule;
import com.sun.net.httpserver.HttpServer;
import com.veltalio.VeltaLioModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Starts the app and, playing its JS side, calls one method of each of the four modules. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
  @Test
  public void run() throws Exception {
    JsSide.launch();

    JsSide.Answer cacheSize = new JsSide.Answer();
    JsSide.<MyIntentModule>module("IntentMoudle").getCacheSize(cacheSize);
    System.out.println("IntentMoudle.getCacheSize -> " + cacheSize.get());

    PelraRenModule pelraRen = JsSide.module("PelraRen");
    pelraRen.setJSBundlePath("bundles/1");
    JsSide.Answer bundlePath = new JsSide.Answer();
    pelraRen.getCurrentJSBundlePath(bundlePath);
    System.out.println("PelraRen.getCurrentJSBundlePath -> " + bundlePath.get());

    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    byte[] body = "hello from the local server".getBytes(StandardCharsets.UTF_8);
    server.createContext("/hello.txt", exchange -> {
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    WritableMap config = Arguments.createMap();
    config.putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/hello.txt");
    config.putString("filename", "hello.txt");
    JsSide.Answer task = new JsSide.Answer();
    JsSide.<VeltaLioModule>module("VeltaLio").download(config, task);
    System.out.println("VeltaLio.download -> " + task.get());
    JsSide.waitFor(() -> JsSide.context().getEmittedEvents().stream()
        .anyMatch(event -> event[1].toString().contains("success")));
    System.out.println("VeltaLio last Tasking event -> " + JsSide.context().getEmittedEvents()
        .get(JsSide.context().getEmittedEvents().size() - 1)[1]);
    server.stop(0);

    JsSide.Answer enabled = new JsSide.Answer();
    JsSide.<HelperModuleModule>module("HelperModule").checkPushNotificationPermission(enabled);
    System.out.println("HelperModule.checkPushNotificationPermission -> " + enabled.get());
  }
}
