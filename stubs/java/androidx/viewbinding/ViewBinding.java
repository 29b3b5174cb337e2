// Stand-in for androidx.databinding:viewbinding, which no reachable registry serves: the two
// types that generated binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
