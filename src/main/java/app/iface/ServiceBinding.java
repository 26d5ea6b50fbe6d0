/*
 * Marker interface extending ServiceTarget and adding no members.
 */
package app.iface;

public interface ServiceBinding extends ServiceTarget {

}
