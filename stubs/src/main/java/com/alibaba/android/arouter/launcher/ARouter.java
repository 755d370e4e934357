// Stand-in for ARouter (arouter-api): the served router finds routes by scanning dex files, which
// Robolectric has none of. This one resolves the @Route paths of the activities in the manifest.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
  private static final ARouter INSTANCE = new ARouter();
  private Application application;
  private Map<String, Class<?>> routes;

  private ARouter() {
  }

  public static synchronized void init(Application application) {
    INSTANCE.application = application;
    INSTANCE.routes = null;
  }

  public static ARouter getInstance() {
    if (INSTANCE.application == null) {
      throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
    }
    return INSTANCE;
  }

  public Postcard build(String path) {
    return new Postcard(application, path);
  }

  /** The @Route-annotated activity of the manifest registered under path, or null. */
  public synchronized Class<?> findRoute(String path) {
    if (routes == null) {
      routes = new HashMap<>();
      try {
        ActivityInfo[] activities = application.getPackageManager()
            .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
          Class<?> page = Class.forName(info.name);
          Route route = page.getAnnotation(Route.class);
          if (route != null) {
            routes.put(route.path(), page);
          }
        }
      } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
        Log.e("ARouter", "Reading routes failed", e);
      }
    }
    return routes.get(path);
  }
}
