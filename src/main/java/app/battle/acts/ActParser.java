package app.battle.acts;

import app.creature.CreatureCore;

/**
 * Reads the tokens of an act script such as
 * "dest x [1650], dir [right], animate kneel times [1][5 4 3], load scene". A token is either a
 * word or the text between [ and ]. Spaces and the commas between acts only separate tokens;
 * ActRunner knows how many tokens each act type takes.
 */
public class ActParser {

    public final CreatureCore creature;
    public String text;
    public int position;

    public ActParser(CreatureCore creature) {
        this.creature = creature;
    }

    /**
     * An unknown act name throws, which stops parsing of the whole script.
     */
    public ActType parseType(String name) {
        try {
            return ActType.valueOf(name.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("Unknown act '" + name + "' for "
                    + creature.type.name() + ". ACT: " + text, e);
        }
    }

    /**
     * Returns the next word or bracket content and moves past it and past the spaces and commas
     * that follow, so that the position is at the next token or at the end of the text.
     */
    public String next() {
        skipSeparators();
        if (position >= text.length()) {
            throw new IllegalStateException("Argument missing at the end of act: " + text);
        }
        String token;
        if (text.charAt(position) == '[') {
            int end = text.indexOf(']', position);
            if (end < 0) {
                throw new IllegalStateException("Missing ']' at " + position + " in act: " + text);
            }
            token = text.substring(position + 1, end);
            position = end + 1;
        } else {
            int start = position;
            while (position < text.length() && !isSeparator(text.charAt(position))
                    && text.charAt(position) != '[') {
                position++;
            }
            token = text.substring(start, position);
        }
        skipSeparators();
        return token;
    }

    public int nextInt() {
        return Integer.parseInt(next().trim());
    }

    public Coords nextCoords() {
        return new Coords(next());
    }

    /**
     * Only "true" and "false" (any case) are booleans; anything else is a bad argument.
     */
    public boolean nextBoolean() {
        String token = next().trim();
        if (token.equalsIgnoreCase("true")) {
            return true;
        }
        if (token.equalsIgnoreCase("false")) {
            return false;
        }
        throw new IllegalArgumentException("Not a boolean: '" + token + "'");
    }

    private void skipSeparators() {
        while (position < text.length() && isSeparator(text.charAt(position))) {
            position++;
        }
    }

    private static boolean isSeparator(char c) {
        return c == ',' || Character.isWhitespace(c);
    }
}
