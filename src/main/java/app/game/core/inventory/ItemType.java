package app.game.core.inventory;

/**
 * Items of the item bar ("item add [x]"), with the chapter they belong to. use and walk are the
 * two fixed slots of every chapter (chapter 0).
 */
public enum ItemType {
	use(0),
	walk(0),

	basket_gun(1),
	brush(1),
	camera(1),
	chalk(1),
	gun(1),
	hammer(1),
	jumprow(1),
	keys(1),
	logbook(1),

	binoculars(2),
	bucket(2),
	chocolate(2),
	closet_keys(2),
	glass(2),
	helmet(2),
	jumprow2(2),
	panzerfaust(2),
	panzertube(2),
	rope(2),
	shirt(2),
	shovel(2),
	tray_empty(2),
	tray_pills(2),
	uniform(2),
	whiteflag(2);

	private final int chapter;

	ItemType(int chapter) {
		this.chapter = chapter;
	}

	public int getChapter() {
		return chapter;
	}
}
