/*
 * Empty marker interface that ScriptBuilderImpl's chained methods return.
 */
package app.battlefield.layout;

public interface ScriptBuilder {
}
