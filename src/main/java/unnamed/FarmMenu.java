/*
 * Shows a singleton overlay menu for topping up, drawn on top of another screen and listing
 * ListItem entries (or two partner options) in a scrolling window. A chosen entry takes one of
 * three paths: it opens a web address after confirmation, opens a two-field card form, or sends an
 * SMS built from its syntax and the player name. show must be called before painting or animating,
 * because it sets the mode, view and input state that paint, update and animate all read. animate
 * keeps the soft-key commands in step with the current view, input state and picker focus on each
 * frame.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

public final class FarmMenu extends GameScreen {
	
	/**
	 * Created lazily by getInstance and reused, so its state carries over between calls to show.
	 */
	private static FarmMenu instance;
	
	/**
	 * ListItem entries set by setItems; animate and confirmSelection index it by selectedIndex.
	 */
	private Vector items;
	
	/**
	 * 0 draws the item list, 1 draws the two partner options; loadImages sets it from
	 * Config.partnerId.
	 */
	public int mode = 0;
	
	// information view
	private int view = 0;
	
	/**
	 * Painted and animated behind the menu on every frame, or skipped when null.
	 */
	GameScreen subScreen;
	   
	private Command topUpButton;
	
	private Command blankButton;
	
	private Command closeButton;
	
	// card input
	private boolean inputOpen = false;
	
	private Picker cardPicker;
	
	private Picker amountPicker;
	
	Image coinImage;
	
	// horizontal scrolling of a selected text that is too wide
	private int textOffset;
	/**
	 * Pixels added to textOffset per frame: -1 scrolls left, 1 scrolls back.
	 */
	private int textStep;
	
	public static FarmMenu getInstance() {
		if (instance == null) {
			instance = new FarmMenu();
		}
		return instance;
	}
	
	public final void show(GameScreen subScreen) {
		// Must run before the state resets, because it sets mode, which paint and animate use.
		loadImages();

		view = 0;
		
		selectedIndex = 0;
		this.subScreen = subScreen;
		inputOpen = false;
		
		super.open();
	}

	private void loadImages() {
		// The resource pack is opened, read and closed in that order, so the coin image is fetched
		// while the pack is open.
		Resources.open("/farm.av");
		this.coinImage = Resources.getImage("coin");
		Resources.close();

		String desc;
		if (Config.partnerId == 25) {
			mode = 1;
			desc = Strings.farmTitles[1];
		} else {
			desc = Strings.farmTitles[0];
			mode = 0;
		}
		Popup.getInstance().show(desc, 140, 120, 2);
	}
	
	public final void onFocusChanged(int i) {
		// Tapping the row that is already selected acts like pressing the center command.
		if (selectedIndex == i) {
			if (centerCommand != null) {
				centerCommand.action.perform();
			}
		}
		super.onFocusChanged(i);
	}
	
	public FarmMenu() {
		new Tabs(0, 1);
		
		textOffset = 0;
		textStep = -1;
		
		TopUpAction topUpAction = new TopUpAction(this);
		topUpButton = new Command("Nạp tiền", topUpAction);
		this.leftCommand = topUpButton;
		
		blankButton = new Command("", topUpAction);
		this.centerCommand = blankButton;
		
		closeButton = new Command("Đóng", new CloseAction(this));
		this.rightCommand = closeButton;
	}

	protected final void confirmSelection() {
		ListItem item = (ListItem) items.elementAt(selectedIndex);
		if (item.syntax.indexOf("http://") != -1) {
			String url = TextUtil.replace(item.syntax, "@username", GameMidlet.player.name);
			main.GameCanvas.showConfirm("Bạn có muốn thoát game để vào mục này không?", new OpenUrlAction(this, url));				
		} else if (item.syntax.indexOf("napthe:") != -1) {
			String prefix = "napthe:";
			// str runs up to and including "napthe:", so removing it from the syntax leaves only
			// the service number that follows the prefix.
			String str = item.syntax.substring(0, item.syntax.indexOf(prefix) + prefix.length());
			String serviceNumber = TextUtil.replace(item.syntax, str, "");
			
			// The card field starts focused, and the amount field sits 45 pixels below it with a
			// different input mode.
			cardPicker = new Picker();
			cardPicker.x = headerHeight + 2;
			cardPicker.setFocused(true);
			cardPicker.width = 100;
			cardPicker.height = 20;
			cardPicker.y = 40;
			cardPicker.setInputMode(0);
			
			amountPicker = new Picker();
			amountPicker.x = headerHeight + 2;
			amountPicker.setFocused(false);
			amountPicker.width = 100;
			amountPicker.height = 20;
			amountPicker.y = 85;
			amountPicker.setInputMode(1);
			
			inputOpen = true;
			Popup.getInstance().show(serviceNumber, 140, 120, 1);

			// These replace the normal commands while the form is open, because animate does not
			// touch left or center commands during input.
			this.leftCommand = new Command("Đóng", new CancelCardAction(this));
			this.centerCommand = new Command("Xong", new SubmitCardAction(this, serviceNumber));
		} else {
			main.GameCanvas.showWaiting("Đang gửi tin nạp tiền..");
			String message;
			// For example, a syntax without the placeholder gets the player name appended at its
			// end.
			if (item.syntax.indexOf("@username") != -1)
				message = TextUtil.replace(item.syntax, "@username", GameMidlet.player.name);
			else
				message = item.syntax + GameMidlet.player.name;
			GameMidlet.sendSms(message, "sms://" + item.number, new SmsCallback(this), new SmsItemCallback(this, item));
		}
	}

	protected final void submitCard(String serviceNumber) {
		// The card field is checked before the amount field, so the first empty one picks which
		// message is shown.
		if (cardPicker.getText().equals("")) {
			main.GameCanvas.showMessage(Strings.cardTexts[0]);
		} else if (amountPicker.getText().equals("")) {
			main.GameCanvas.showMessage(Strings.cardTexts[1]);
		} else {
			CardService.getInstance().sendCard(serviceNumber, cardPicker.getText(), amountPicker.getText());
			// Runs the left command installed by confirmSelection, which leaves the form.
			this.leftCommand.action.perform();

			main.GameCanvas.closeDialog();
		}
	}
	
	protected final void reset() {
		inputOpen = false;
		cardPicker = null;
		amountPicker = null;
		// Reloading also resets mode and reshows the title popup that the card form replaced.
		loadImages();
		rightCommand = closeButton;
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);

		if (subScreen != null)
			subScreen.paint(g);

		Popup.getInstance().paint(g);
		
		if (inputOpen) {
			paintInput(g);
		} else {
			
			// The list is shifted below the header, clipped to a 130x90 window, then moved up by
			// the scroll offset.
			g.translate(0, headerHeight + 13);
			g.setClip(main.GameCanvas.centerX - 65, main.GameCanvas.centerY - 69, 130, 90);
			g.translate(0, -ScrollState.offset);
			if (view == 1) {
				TextUtil.smallFont.drawString(g, "Tên: " + GameMidlet.player.name, main.GameCanvas.centerX - 60, main.GameCanvas.centerY - 65, 0);
				TextUtil.smallFont.drawString(g, "TK Chính: " + GameMidlet.player.balance, main.GameCanvas.centerX - 60, main.GameCanvas.centerY - 50, 0);
				TextUtil.smallFont.drawString(g, GameMidlet.player.accounts[2] + "lượng", main.GameCanvas.centerX - 12, main.GameCanvas.centerY - 35, 0);
				// A value of -1 hides the farm account line.
				if (GameMidlet.player.accounts[1] != -1) {
					TextUtil.smallFont.drawString(g, "TK Nông trại: " + main.GameCanvas.formatMoney(GameMidlet.player.accounts[1]), main.GameCanvas.centerX - 60, main.GameCanvas.centerY - 20, 0);
				}
			} else if (mode == 0) {
				drawItems(g);
			} else {
				drawTabs(g);
			}
		}
		

		super.paint(g);
	}
	
	private void paintInput(Graphics g) {
		g.translate(main.GameCanvas.centerX - 70, main.GameCanvas.centerY - 60);
		// field labels
		TextUtil.normalFont.drawString(g, Strings.cardTexts[2], 20, 25, 0);

		TextUtil.normalFont.drawString(g, Strings.cardTexts[3], 20, 71, 0);

		cardPicker.paint(g);

		amountPicker.paint(g);
	}
	
	public final void setItems(Vector items) {
		this.items = items;
		int height = this.items.size();
		// Each row is 20 pixels high, so 5 items give a content height of 100. When partnerId is
		// 25, only the two fixed options are scrolled.
		height = height * 20;
		int numOfItem = this.items.size();
		if (Config.partnerId == 25) {
			height = 40;
			numOfItem = 2;
		}
		main.GameCanvas.scroller.init(main.GameCanvas.centerX - 65, main.GameCanvas.centerY - 69 + headerHeight + 13, 130, 20, 130, height, 130, 90, numOfItem);
		textOffset = 0;
	}
	
	private void drawTabs(Graphics g) {
		for (int i = 0; i < 2; i++) {
			if (i == selectedIndex)
				Popup.drawSelection(g, main.GameCanvas.centerX - 65, main.GameCanvas.centerY - 69 + i * 20, 132, 20);
			TextUtil.normalFont.drawString(g, Strings.partnerOptions[i], main.GameCanvas.centerX - 60 + (selectedIndex == i ? textOffset : 0), main.GameCanvas.centerY - 66 + i * 20, 0);
		}
	}
	
	private void drawItems(Graphics g) {
		final int size = items.size();
		for (int i = 0; i < size; i++) {
			// Coins are drawn first, before the narrower clip below would cut them off.
			g.drawImage(coinImage, main.GameCanvas.centerX - 60, main.GameCanvas.centerY - 68 + i * 20, 0);
		}
		
		for (int i = 0; i < size; i++) {
			ListItem item = (ListItem) items.elementAt(i);
			// The clip starts 20 pixels right of the coin column. Adding ScrollState.offset
			// cancels the earlier translate, so the clip stays fixed on screen while rows scroll.
			g.setClip(main.GameCanvas.centerX - 65 + 20, main.GameCanvas.centerY - 69 + ScrollState.offset, 108, 90);
			if (i == selectedIndex) {
				Popup.drawSelection(g, main.GameCanvas.centerX - 65, main.GameCanvas.centerY - 71 + i * 20, 132, 20);
				TextUtil.normalFont.drawString(g, item.title, main.GameCanvas.centerX - 40 + textOffset, main.GameCanvas.centerY - 68 + i * 20, 0);
			} else {
				TextUtil.normalFont.drawString(g, item.title, main.GameCanvas.centerX - 40, main.GameCanvas.centerY - 68 + i * 20, 0);
			}
		}
	}
	
	public final void update() {
		super.update();

		if (!inputOpen) {
			if (main.GameCanvas.keys[4] || main.GameCanvas.keys[6]) {
				toggleInfo();
			}

			if (main.GameCanvas.pointerPressed) {
				if (main.GameCanvas.isPointerIn(0, main.GameCanvas.centerY - 60, main.GameCanvas.screenWidth, 20)) {
					// The hit test uses the current title's width plus 10.
					int width = TextUtil.normalFont.stringWidth(Strings.farmTitles[view == 1 ? 2 : mode]) + 10;
					// The distance is measured from the title's center; a tap more than half the
					// width away from it toggles the view.
					int distance = main.GameCanvas.pointerX - (main.GameCanvas.centerX - 70 + 5 + view * 10 + width / 2);
					if (distance < -width / 2 || distance > width / 2) {
						toggleInfo();
						return;
					}
				}
			}
		} else {
			if (main.GameCanvas.keys[2] || main.GameCanvas.keys[8]) {
				if (cardPicker.isFocused()) {
					cardPicker.setFocused(false);
					amountPicker.setFocused(true);
				} else {
					cardPicker.setFocused(true);
					amountPicker.setFocused(false);
				}
				// The key flags are cleared so one press moves focus only once.
				main.GameCanvas.keys[2] = false;
				main.GameCanvas.keys[8] = false;
			}
		}
	}

	private void toggleInfo() {
		String desc;
		if (view == 0) {
			view = 1;
			desc = Strings.farmTitles[2]; 
			// Clearing leftCommand hides the top-up command at once; animate keeps it cleared
			// while view is 1.
			leftCommand = null;
		} else {
			if (mode == 1)
				desc = Strings.farmTitles[1];
			else 
				desc = Strings.farmTitles[0];
			view = 0;
		}
		Popup.getInstance().setText(desc, view);
	}
	
	public final void onKey(int nKeyCode) {
		if (inputOpen) {
			if (cardPicker.isFocused()) {
				cardPicker.keyPressed(nKeyCode);
			} else if (amountPicker.isFocused()) {
				amountPicker.keyPressed(nKeyCode);
			}
		}
	}
	
	public final void animate() {
		if (subScreen != null)
			subScreen.animate();
		
		if (inputOpen) {
			cardPicker.update();
			amountPicker.update();
			if (cardPicker.isFocused()) {
				// The right command follows whichever picker has focus.
				this.rightCommand = cardPicker.command;
			} else if (amountPicker.isFocused()) {
				this.rightCommand = amountPicker.command;
			}
		}
		ListItem item = (ListItem) items.elementAt(selectedIndex);
		int width;
		if (this.mode == 0)
			width = TextUtil.normalFont.stringWidth(item.title);
		else
			width = TextUtil.normalFont.stringWidth(Strings.partnerOptions[selectedIndex]);
		// Titles wider than 128 pixels bounce. For example, with a width of 150 the offset falls
		// from 0 to -32, then the step flips to 1 and it climbs to 1 before turning back.
		if (width > 128) {
			textOffset = textOffset + textStep;
			if (textOffset <= -(width - 118))
				textStep = 1;
			if (textOffset > 0)
				textStep = -1;
		} else {
			textOffset = 0;
		}

		if (!inputOpen) {
			if (this.view == 0) {
				// When partnerId is 25, the top-up action sits on the center command instead of
				// the left one.
				if (Config.partnerId != 25) {
					this.leftCommand = topUpButton;
					this.centerCommand = null;
				} else {
					this.leftCommand = null;
					this.centerCommand = blankButton;
				}
			} else {
				this.leftCommand = null;
				this.centerCommand = null;
			}
		}
	}

}
