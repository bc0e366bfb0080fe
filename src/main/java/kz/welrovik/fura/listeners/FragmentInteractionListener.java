/*
 * Callback a host implements so a fragment can report an interaction, passing itself.
 */
package kz.welrovik.fura.listeners;

import android.support.v4.app.Fragment;

public interface FragmentInteractionListener {
    void onIteraction(Fragment fragment);
}
