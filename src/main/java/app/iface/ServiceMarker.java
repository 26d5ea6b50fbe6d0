/*
 * Marker interface extending ServiceDescriptor with no members.
 */
package app.iface;

public interface ServiceMarker extends ServiceDescriptor {
}
