/*
 * Wraps one Call in a public, mutable field so it can be passed around as a single value.
 */
package kz.welrovik.fura.event;

import kz.welrovik.fura.models.operation.Call;

public class CallEvent {

    public Call call;

    public CallEvent(Call call) {
        this.call = call;
    }
}
