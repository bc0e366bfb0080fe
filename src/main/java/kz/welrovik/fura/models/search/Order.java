/*
 * Declares an empty class; OrderDao in this package builds operation.Order instances instead.
 */
package kz.welrovik.fura.models.search;

public class Order {
}
