/*
 * Label and action for a screen's soft or fire key.
 */
package unnamed;

public class Command {

	public String label;

	public Action action;

	public Command(String label, Action action) {
		this.label = label;
		this.action = action;
	}
}
