/*
 * Declares an empty public class with no fields or methods.
 */
package kz.welrovik.fura;

public class FuraTracker {
}
