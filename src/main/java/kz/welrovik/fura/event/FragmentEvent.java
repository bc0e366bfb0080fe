/*
 * Bundles a menu id, a support Fragment and a tab index in public fields; the two-argument
 * constructor leaves tabIndex at Java's default of 0.
 */
package kz.welrovik.fura.event;

import android.support.v4.app.Fragment;

public class FragmentEvent {

    public int menuId;
    public Fragment fragment;
    public int tabIndex;

    public FragmentEvent(int menuId, Fragment fragment) {
        this.menuId = menuId;
        this.fragment = fragment;
    }

    public FragmentEvent(int menuId, Fragment fragment, int tabIndex) {
        this.menuId = menuId;
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }


}
