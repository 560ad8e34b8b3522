/*
 * Registers MyIntentModule as this package's single native module and supplies no view managers,
 * so it adds only JS-callable methods and constants.
 */
package com.quareno.app;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    // Each call builds a new module bound to the given context.
    return Arrays.<NativeModule>asList(
            new MyIntentModule(context)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext context) {
    return Collections.emptyList();
  }
}
