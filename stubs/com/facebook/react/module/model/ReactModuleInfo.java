// Stand-in for React Native's ReactModuleInfo.
package com.facebook.react.module.model;

public class ReactModuleInfo {
  /**
   * Drops every argument, unlike React Native's.
   */
  public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
      boolean needsEagerInit, boolean hasConstants, boolean isCxxModule, boolean isTurboModule) {
  }
}
