/*
 * Starts the game once, since startApp returns early on later calls. It builds the player and the
 * top-up list, then creates the canvas so closeDialog has an instance to show. Next it lets the
 * menu open its first screen and shows the canvas, and only then starts the frame thread. sendSms
 * posts a text message from a new thread and then runs one of two actions.
 */
package main;

import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.*;

import unnamed.*;

public class GameMidlet extends MIDlet {

	public static GameMidlet instance;

	public static Player player;

	protected void startApp() {
		if (instance != null)
			return;
		instance = this;
		player = new Player();
		Vector items = new Vector();
		items.addElement(new ListItem("10.000đ qua SMS", "NAP @username", "8785"));
		items.addElement(new ListItem("Thẻ cào", "napthe:Viettel", ""));
		items.addElement(new ListItem("5.000đ qua SMS", "NAP5 ", "8585"));
		items.addElement(new ListItem("Trang web", "http://nongtrai.vn/nap?u=@username", ""));
		items.addElement(new ListItem("50.000đ qua SMS, tặng thêm 20% lượng", "NAP50 @username", "8785"));
		GameCanvas canvas = new GameCanvas();
		FarmMenu.getInstance().setItems(items);
		FarmMenu.getInstance().show(new GameScreen());
		GameCanvas.closeDialog();
		new Thread(canvas).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Both actions run on the sending thread; any exception, such as an unknown address scheme,
	 * runs failed instead of sent.
	 */
	public static void sendSms(final String text, final String address, final Action sent, final Action failed) {
		new Thread() {
			public void run() {
				try {
					MessageConnection connection = (MessageConnection) Connector.open(address);
					TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
					message.setPayloadText(text);
					connection.send(message);
					connection.close();
					sent.perform();
				} catch (Exception e) {
					failed.perform();
				}
			}
		}.start();
	}
}
