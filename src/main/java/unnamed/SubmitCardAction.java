/*
 * Action that asks the menu to submit a card for its fixed service number.
 */
package unnamed;

public class SubmitCardAction implements Action {

	private FarmMenu menu;

	private String serviceNumber;

	public SubmitCardAction(FarmMenu menu, String serviceNumber) {
		this.menu = menu;
		this.serviceNumber = serviceNumber;
	}

	public void perform() {
		menu.submitCard(serviceNumber);
	}
}
