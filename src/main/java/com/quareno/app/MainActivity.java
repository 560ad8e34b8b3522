package com.quareno.app;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
}
