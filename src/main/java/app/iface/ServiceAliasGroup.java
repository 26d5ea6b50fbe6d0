/*
 * Nested marker interfaces that extend ServiceBase and declare no members.
 */
package app.iface;

public interface ServiceAliasGroup extends ServiceBase {
    interface ServiceAlias extends ServiceBase {
    }
}
