/*
 * Supplies the event bus with each subscriber class's handler methods, listed by method name and
 * event type in a fixed table. createSubscribersFor compares the class it is given against nine
 * known classes by identity and builds a fresh array of entries for the match on every call. Any
 * other class gets null.
 */
package de.greenrobot.event;

import kz.welrovik.fura.CustomerSearchResultListActivity;
import kz.welrovik.fura.DriverOrderActivity;
import kz.welrovik.fura.DriverSearchFilter;
import kz.welrovik.fura.MainActivity;
import kz.welrovik.fura.ProfileActivity;
import kz.welrovik.fura.event.CallEvent;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.event.RatingEvent;
import kz.welrovik.fura.event.SearchEvent;
import kz.welrovik.fura.fragments.customer.CustomerOrderPlaceFragment;
import kz.welrovik.fura.fragments.customer.CustomerSearchListFragment;
import kz.welrovik.fura.fragments.driver.DriverPlacingFragment;
import kz.welrovik.fura.fragments.driver.OrderListFragment;
import kz.welrovik.fura.models.operation.Call;

/**
 * Its only behaviour is the lookup below. Adding a subscribing class or handler means adding a
 * matching branch there.
 */
class GeneratedSubscriberIndex extends SubscriberIndex {
    GeneratedSubscriberIndex() {
    }

    /**
     * Matching uses ==, so a subclass of a listed class does not match and gets null. Every entry
     * passes ThreadMode.PostThread with 0 and false as the trailing arguments. OrderListFragment
     * is the only class with two entries.
     */
    SubscriberMethod[] createSubscribersFor(Class<?> clazz) {
        // Each entry names its method only by string. The strings must therefore keep pace with
        // the handler names and parameter types in those classes, for example handleCreateCall
        // taking a CallEvent in CustomerSearchResultListActivity. Renaming a handler or changing
        // its event type without editing this table makes the two disagree.
        return clazz == CustomerSearchListFragment.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onCitySelect", CityEvent.class, ThreadMode.PostThread, 0, false)
        }:(clazz == ProfileActivity.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onCitySelect", CityEvent.class, ThreadMode.PostThread, 0, false)
        }:(clazz == DriverPlacingFragment.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onCitySelect", CityEvent.class, ThreadMode.PostThread, 0, false)}:(clazz == MainActivity.class?new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onShowFragment", FragmentEvent.class, ThreadMode.PostThread, 0, false)}:(clazz == DriverSearchFilter.class?new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onCitySelect", CityEvent.class, ThreadMode.PostThread, 0, false),}:(clazz == CustomerOrderPlaceFragment.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "onCitySelect", CityEvent.class, ThreadMode.PostThread, 0, false)}:(clazz == DriverOrderActivity.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "handleUpdatedOrder", RatingEvent.class, ThreadMode.PostThread, 0, false)}:(clazz == OrderListFragment.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "handleCreateCall", Call.class, ThreadMode.PostThread, 0, false),
                this.createSubscriberMethod(clazz, "handleSearchFilter", SearchEvent.class, ThreadMode.PostThread, 0, false)
        }: (clazz == CustomerSearchResultListActivity.class? new SubscriberMethod[]{
                this.createSubscriberMethod(clazz, "handleCreateCall", CallEvent.class, ThreadMode.PostThread, 0, false)}: null))))))));
    }
}
