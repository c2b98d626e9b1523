package app.view.align;

/**
 * Modes of alignment of one object to another.
 */
public enum Alignment {

	/**
	 * Constant names are lowercase, so any lookup with valueOf must use the same case.
	 */
	center, left, right, standing, oppositeX,
	random, bottom, top, above;

}
