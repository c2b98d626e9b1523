/*
 * Static helpers that wrap a script in a StringBuilder or append one script to another.
 */
package lib.text.script.builder;

/**
 * Builds act-script texts.
 */
public class ScriptBuilder {
    public static StringBuilder start(String script) {
        return new StringBuilder(script);
    }

    public static String combine(String script, String more) {
        return script + more;
    }
}
