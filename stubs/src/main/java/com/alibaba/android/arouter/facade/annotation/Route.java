// Stand-in for ARouter's @Route (arouter-annotation): the served router finds routes by scanning dex
// files, which Robolectric has none of, and its annotation is not kept at run time, so this one is.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
  String path();
}
