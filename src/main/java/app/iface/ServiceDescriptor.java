package app.iface;

/**
 * The parent of ServiceMarker; no caller uses a member of it.
 */
public interface ServiceDescriptor {
}
