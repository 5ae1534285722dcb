/*
 * Success action for an SMS: shows the sent message and ignores the menu.
 */
package unnamed;

import main.GameCanvas;

public class SmsCallback implements Action {

	public SmsCallback(FarmMenu menu) {
	}

	public void perform() {
		GameCanvas.showMessage("Đã gửi tin nạp tiền.");
	}
}
