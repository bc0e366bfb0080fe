/*
 * Carries one order id as an immutable long value.
 */
package kz.welrovik.fura.events.operation;

public class OrderEvent {

    public final long orderId;

    public OrderEvent(long orderId) {
        this.orderId = orderId;
    }
}
