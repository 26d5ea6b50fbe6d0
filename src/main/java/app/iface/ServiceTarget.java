package app.iface;

/**
 * The parent of ServiceBinding; no caller uses a member of it.
 */
public interface ServiceTarget {
}
