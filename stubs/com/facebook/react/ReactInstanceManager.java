// Stand-in for React Native's ReactInstanceManager. No JS engine runs here: a React context is
// made from the bundle loader and every package's modules, and the resumed activity and activity
// results are handed to it. Fresco's image pipeline is initialised at start, as React Native's
// image module does.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
  private final Application mApplication;
  private final List<ReactPackage> mPackages;
  private JSBundleLoader mBundleLoader;
  private ReactContext mCurrentReactContext;
  private Activity mCurrentActivity;

  ReactInstanceManager(Application application, List<ReactPackage> packages, JSBundleLoader bundleLoader) {
    mApplication = application;
    mPackages = packages;
    mBundleLoader = bundleLoader;
    if (!ImagePipelineFactory.hasBeenInitialized()) {
      ImagePipelineFactory.initialize(application);
    }
  }

  public void createReactContextInBackground() {
    if (mCurrentReactContext == null) {
      recreateReactContextInBackground();
    }
  }

  public void recreateReactContextInBackground() {
    ReactApplicationContext context = new ReactApplicationContext(mApplication, mBundleLoader.getSourceUrl());
    for (ReactPackage reactPackage : mPackages) {
      context.addNativeModules(reactPackage.createNativeModules(context));
    }
    mCurrentReactContext = context;
    if (mCurrentActivity != null) {
      context.onHostResume(mCurrentActivity);
    }
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
    if (mCurrentReactContext != null) {
      mCurrentReactContext.onHostResume(activity);
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (mCurrentReactContext != null) {
      mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
