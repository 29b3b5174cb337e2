// Stand-in for the Toaster library (com.hjq.toast), which no reachable registry serves: the
// members the app calls, shown as plain Android toasts on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
  private static Application application;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private Toaster() {}

  public static void init(Application app) {
    application = app;
  }

  public static void show(CharSequence text) {
    show(text, Toast.LENGTH_SHORT);
  }

  public static void showLong(CharSequence text) {
    show(text, Toast.LENGTH_LONG);
  }

  private static void show(CharSequence text, int duration) {
    if (application == null || TextUtils.isEmpty(text)) {
      return;
    }
    MAIN.post(() -> Toast.makeText(application, text, duration).show());
  }
}
