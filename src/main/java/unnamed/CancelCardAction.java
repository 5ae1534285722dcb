/*
 * Action that resets the given FarmMenu when performed.
 */
package unnamed;

public class CancelCardAction implements Action {

	private FarmMenu menu;

	public CancelCardAction(FarmMenu menu) {
		this.menu = menu;
	}

	public void perform() {
		menu.reset();
	}
}
