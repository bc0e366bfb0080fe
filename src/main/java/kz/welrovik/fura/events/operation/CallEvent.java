/*
 * Declares an empty CallEvent type, separate from the CallEvent that holds a Call.
 */
package kz.welrovik.fura.events.operation;

public class CallEvent {
}
