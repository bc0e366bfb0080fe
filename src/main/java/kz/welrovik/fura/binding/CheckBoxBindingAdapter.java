/*
 * Declares an empty public class with no members, so it adds no binding adapters.
 */
package kz.welrovik.fura.binding;

public class CheckBoxBindingAdapter {
}
