package com.quareno.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Plays the app's JS side: launches MainActivity and reaches the modules by their JS names. */
public final class JsSide {
  public final MainActivity activity;

  private JsSide(MainActivity activity) {
    this.activity = activity;
  }

  public static JsSide launch() {
    return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
  }

  public static JsSide launch(Intent intent) {
    // Fresco is process-wide: each start initialises it again for this run's app.
    if (ImagePipelineFactory.hasBeenInitialized()) {
      ImagePipelineFactory.shutDown();
    }
    return new JsSide(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
  }

  public static ReactContext context() {
    return ((ReactApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  @SuppressWarnings("unchecked")
  public static <T> T module(String jsName) {
    return (T) context().getNativeModule(jsName);
  }

  /** Calls a module method with a promise or callback and gives what JS receives. */
  public static <T> T call(Consumer<Answer> method) {
    Answer answer = new Answer();
    method.accept(answer);
    return answer.get();
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
  }

  /** A promise or callback: keeps the value that JS would receive. */
  public static final class Answer implements Promise, Callback {
    private volatile Object value;
    private volatile boolean answered;

    @Override
    public void resolve(Object value) {
      this.value = value;
      answered = true;
    }

    @Override
    public void invoke(Object... args) {
      resolve(args[0]);
    }

    public boolean answered() {
      return answered;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
      waitFor(() -> answered);
      return (T) value;
    }
  }
}
