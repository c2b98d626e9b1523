package app.battle.acts;

/**
 * A script coordinate pair, written "x,y" or "x y" (for example "2845, 250" or "2800 89").
 */
public class Coords {

    public final int x;
    public final int y;

    public Coords(String text) {
        String[] parts = text.trim().split(text.contains(",") ? "," : "\\s+", -1);
        if (parts.length != 2) {
            throw new IllegalArgumentException("Coords must be 'x,y': '" + text + "'");
        }
        x = Integer.parseInt(parts[0].trim());
        y = Integer.parseInt(parts[1].trim());
    }

    @Override
    public String toString() {
        return x + "," + y;
    }
}
