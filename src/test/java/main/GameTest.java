/*
 * Runs the whole MIDlet headless under MicroEmulator, with the card server stub on its own thread
 * and standard output captured so that printed lines can be checked. Each test starts from a
 * freshly shown menu with partnerId 0. It then acts through the canvas's own key and pointer
 * callbacks, sleeping so the frame loop takes each input. shows polls for an Alert with the
 * expected text, then closes it.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.util.concurrent.FutureTask;

import javax.microedition.lcdui.*;
import javax.microedition.lcdui.Command;

import org.junit.*;
import org.microemu.app.Headless;

import unnamed.*;

public class GameTest {

	static final int UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static FarmMenu menu = FarmMenu.getInstance();

	static ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		System.setOut(new PrintStream(printed, true));
		// The server's main blocks in its accept loop, so it gets a thread of its own.
		new Thread(new FutureTask<Void>(() -> {
			server.CardServer.main(null);
			return null;
		})).start();
		Headless.main(new String[] { "--appclassloader", "system", "main.GameMidlet" });
	}

	@Before
	public void showMenu() throws Exception {
		Config.partnerId = 0;
		menu.show(new GameScreen());
		GameCanvas.closeDialog();
		printed.reset();
		Thread.sleep(200);
	}

	static void press(int... keyCodes) throws Exception {
		for (int keyCode : keyCodes) {
			GameCanvas.instance.keyPressed(keyCode);
			// 120 ms spans at least two 50 ms frames, so each press is handled before the next;
			// two DOWN presses within one frame would set one flag and move once.
			Thread.sleep(120);
		}
	}

	static void tap(int x, int y) throws Exception {
		GameCanvas.instance.pointerPressed(x, y);
		Thread.sleep(120);
	}

	static void shows(String text) throws Exception {
		String shown = "";
		// 60 tries at 50 ms allow about 3 seconds for a message that comes from another thread,
		// such as the card server's answer.
		for (int i = 0; i < 60 && !shown.contains(text); i++, Thread.sleep(50)) {
			Displayable current = Display.getDisplay(GameMidlet.instance).getCurrent();
			shown = current instanceof Alert ? ((Alert) current).getString() : "";
		}
		assertTrue(shown, shown.contains(text));
		GameCanvas.closeDialog();
		Thread.sleep(100);
	}

	@Test
	public void startShowsTheMenu() {
		assertSame(menu, GameCanvas.currentScreen);
		assertEquals("Nạp tiền", menu.leftCommand.label);
		assertEquals("Đóng", menu.rightCommand.label);
	}

	@Test
	public void selectionStaysInTheListAndScrolls() throws Exception {
		press(UP);
		assertEquals(0, menu.selectedIndex);
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(4, menu.selectedIndex);
		assertEquals(10, ScrollState.offset);
		tap(GameCanvas.centerX, GameCanvas.centerY + 10);
		assertEquals(2, menu.selectedIndex);
	}

	@Test
	public void sideKeysAndHeaderTapShowTheAccountInDottedThousands() throws Exception {
		press(RIGHT);
		assertNull(menu.leftCommand);
		press(RIGHT);
		assertNotNull(menu.leftCommand);
		int titleEnd = GameCanvas.centerX - 65 + TextUtil.normalFont.stringWidth(Strings.farmTitles[0]) + 10;
		tap(titleEnd - 2, GameCanvas.centerY - 50);
		assertNotNull(menu.leftCommand);
		tap(titleEnd + 2, GameCanvas.centerY - 50);
		assertNull(menu.leftCommand);
		assertEquals("1.500.000", GameCanvas.formatMoney(1500000));
		assertEquals("999", GameCanvas.formatMoney(999));
	}

	@Test
	public void partnerBuildRunsTheSelectedOption() throws Exception {
		// Set before the menu is shown again; the @Before method resets it to 0 for the next test.
		Config.partnerId = 25;
		menu.show(new GameScreen());
		Thread.sleep(100);
		assertNull(menu.leftCommand);
		press(DOWN, FIRE);
		assertEquals("Xong", menu.centerCommand.label);
		press(LEFT_SOFT);
		tap(GameCanvas.centerX, GameCanvas.centerY - 30);
		tap(GameCanvas.centerX, GameCanvas.centerY - 30);
		shows("Đã gửi tin nạp tiền.");
	}

	@Test
	public void closeLeavesTheScreenUnder() throws Exception {
		press(RIGHT_SOFT);
		assertNotSame(menu, GameCanvas.currentScreen);
	}

	@Test
	public void smsGoesOutWithThePlayerName() throws Exception {
		press(LEFT_SOFT);
		shows("Đã gửi tin nạp tiền.");
		press(DOWN, DOWN, LEFT_SOFT);
		shows("Đã gửi tin nạp tiền.");
		// The SMS stub prints address and text, and @username has become the player name nongdan.
		assertTrue(printed.toString().contains("SMS to sms://8785: NAP nongdan\nSMS to sms://8585: NAP5 nongdan\n"));
	}

	@Test
	public void smsThatFailsSaysHowToSendIt() throws Exception {
		ListItem item = new ListItem("Nạp", "NAP @username", "tongdai");
		// Connector.open fails on the unknown tongdai scheme, so the failure action runs and shows
		// the item's syntax and number.
		GameMidlet.sendSms("NAP nongdan", "tongdai://1", new SmsCallback(menu), new SmsItemCallback(menu, item));
		shows("NAP @username gửi tongdai");
	}

	@Test
	public void cardGoesToTheServerOnceFilled() throws Exception {
		press(DOWN, LEFT_SOFT, FIRE);
		shows(Strings.cardTexts[0]);
		// Character codes go straight to keyPressed; the expected answer a1 shows that x was
		// removed by the right soft key.
		press('a', 'x', RIGHT_SOFT, '1', FIRE);
		shows(Strings.cardTexts[1]);
		press(DOWN, '5', 'b', '0', FIRE);
		shows("nongdan: thẻ Viettel a1, mệnh giá 50");
		assertEquals("Đóng", menu.rightCommand.label);
	}

	@Test
	public void webItemHandsTheAddressToThePhone() throws Exception {
		press(DOWN, DOWN, DOWN, LEFT_SOFT);
		shows("Bạn có muốn thoát game");
		// Calls commandAction directly with an LCDUI OK command, as choosing Có on the confirm
		// dialog would.
		GameCanvas.instance.commandAction(new Command("Có", Command.OK, 1), null);
		Thread.sleep(200);
		assertTrue(printed.toString().contains("URL: http://nongtrai.vn/nap?u=nongdan\n"));
	}
}
