/*
 * Action that makes the menu's subScreen the current screen through open.
 */
package unnamed;

public class CloseAction implements Action {

	private FarmMenu menu;

	public CloseAction(FarmMenu menu) {
		this.menu = menu;
	}

	public void perform() {
		menu.subScreen.open();
	}
}
