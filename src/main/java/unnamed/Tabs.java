/*
 * Holds no state; the two constructor arguments are not stored.
 */
package unnamed;

public class Tabs {

	public Tabs(int first, int second) {
	}
}
