// Stand-in for the phone's SMS sending, which MicroEmulator lacks: prints each message.
package org.microemu.cldc.sms;

import java.util.Date;

import javax.wireless.messaging.*;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection, TextMessage {

	private String address;

	private String text;

	public javax.microedition.io.Connection open(String name) {
		address = name;
		return this;
	}

	public Message newMessage(String type) {
		return this;
	}

	public Message newMessage(String type, String address) {
		return this;
	}

	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() {
		return null;
	}

	public void send(Message message) {
		System.out.println("SMS to " + address + ": " + text);
	}

	public void setMessageListener(MessageListener listener) {
	}

	public void close() {
	}

	public String getPayloadText() {
		return text;
	}

	public void setPayloadText(String text) {
		this.text = text;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * This stub ignores the address, unlike WMA's setAddress, which sets the destination; send
	 * uses the name given to open.
	 */
	public void setAddress(String address) {
	}

	public Date getTimestamp() {
		return null;
	}
}
