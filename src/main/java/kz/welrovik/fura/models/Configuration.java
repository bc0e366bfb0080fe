/*
 * Holds three observable open/closed flags for panels in a bound layout; each click handler flips
 * one flag through its setter, and the setter notifies bindings by its BR id.
 */
package kz.welrovik.fura.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import kz.welrovik.fura.BR;

public class Configuration extends BaseObservable {
    /**
     * The user panel starts open and the other two closed; nothing keeps the flags exclusive, so
     * any mix of panels may be open.
     */
    private boolean userPanelOpen = true;
    private boolean orgPanelOpen;
    private boolean phonePanelOpen;

    @Bindable
    public boolean isUserPanelOpen() {
        return userPanelOpen;
    }

    public void setUserPanelOpen(boolean userPanelOpen) {
        this.userPanelOpen = userPanelOpen;
        notifyPropertyChanged(BR.userPanelOpen);
    }

    @Bindable
    public boolean isOrgPanelOpen() {
        return orgPanelOpen;
    }

    public void setOrgPanelOpen(boolean orgPanelOpen) {
        this.orgPanelOpen = orgPanelOpen;
        notifyPropertyChanged(BR.orgPanelOpen);
    }

    @Bindable
    public boolean isPhonePanelOpen() {
        return phonePanelOpen;
    }

    public void setPhonePanelOpen(boolean phonePanelOpen) {
        this.phonePanelOpen = phonePanelOpen;
        notifyPropertyChanged(BR.phonePanelOpen);
    }

    /**
     * Toggles through the notifying setter: true becomes false, then true again on the next click.
     */
    public void onClickUserPanel(View view) {
        setUserPanelOpen(!userPanelOpen);
    }

    public void onClickOrgPanel(View view) {
        setOrgPanelOpen(!orgPanelOpen);
    }

    public void onClickPhonePanel(View view) {
        setPhonePanelOpen(!phonePanelOpen);
    }
}
