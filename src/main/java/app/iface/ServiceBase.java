package app.iface;

/**
 * The parent of ServiceAliasGroup; no caller uses a member of it.
 */
public interface ServiceBase {
}
