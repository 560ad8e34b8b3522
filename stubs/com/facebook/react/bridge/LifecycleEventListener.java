// Stand-in for React Native's LifecycleEventListener (only named by the code, never called).
package com.facebook.react.bridge;

public interface LifecycleEventListener {
}
