// Stand-in for ARouter's Postcard (arouter-api), see launcher/ARouter: a path plus extras that
// navigation() turns into a started activity.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
  private final Context context;
  private final String path;
  private final Bundle extras = new Bundle();

  public Postcard(Context context, String path) {
    this.context = context;
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public Postcard withInt(String key, int value) {
    extras.putInt(key, value);
    return this;
  }

  /** Starts the activity registered under the path; a path with no page is logged and ignored. */
  public Object navigation() {
    Class<?> page = ARouter.getInstance().findRoute(path);
    if (page == null) {
      Log.w("ARouter", "There is no route match the path [" + path + "]");
      return null;
    }
    Intent intent = new Intent(context, page).putExtras(extras);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    return null;
  }
}
