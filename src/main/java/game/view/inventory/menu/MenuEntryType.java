package game.view.inventory.menu;

import app.ui.chapter.Chapter;

/**
 * Entries of the menu's flags page: the languages the game can be played in. The name is the
 * save name of the language ("flag_" + language code).
 */
public enum MenuEntryType {
    flag_en(2),
    flag_nl(2),
    flag_de(2),
    flag_fr(2),
    flag_es(2),
    flag_it(2),
    flag_pt(2),
    flag_pl(2);

    /** Highest chapter translated into this language. */
    private final int lastChapter;

    MenuEntryType(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean supportsChapter(Chapter chapter) {
        return chapter != null && chapter.getChapter() <= lastChapter;
    }

    /** The language code, e.g. "nl". */
    public String getLanguage() {
        return name().replaceFirst("flag_", "");
    }
}
