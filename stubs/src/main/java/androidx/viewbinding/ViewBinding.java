// Stand-in for androidx.viewbinding (not served here), written from this project's binding classes.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding's handle to the root view of its layout. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
