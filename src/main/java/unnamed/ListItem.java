/*
 * One top-up choice: the shown title, the message syntax, and the number it goes to.
 */
package unnamed;

public class ListItem {

	public String title;

	public String syntax;

	public String number;

	public ListItem(String title, String syntax, String number) {
		this.title = title;
		this.syntax = syntax;
		this.number = number;
	}
}
