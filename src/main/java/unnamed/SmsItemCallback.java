/*
 * Failure action for an SMS: shows the item's syntax and number so the player can send it by hand.
 */
package unnamed;

import main.GameCanvas;

public class SmsItemCallback implements Action {

	private ListItem item;

	public SmsItemCallback(FarmMenu menu, ListItem item) {
		this.item = item;
	}

	public void perform() {
		GameCanvas.showMessage("Không gửi được tin. Hãy soạn " + item.syntax + " gửi " + item.number);
	}
}
