/*
 * Action that asks the menu to confirm its current selection.
 */
package unnamed;

public class TopUpAction implements Action {

	private FarmMenu menu;

	public TopUpAction(FarmMenu menu) {
		this.menu = menu;
	}

	public void perform() {
		menu.confirmSelection();
	}
}
