/*
 * Holds an icon string and a title as public fields.
 */
package melvibex.iconpack.manager;

public class Icons {

	public String icon;
	public String title;
	
	public Icons() {
		super();
	}

	public Icons(String _icon, String _title){
		super();
		icon = _icon;
		title = _title;
	}
}
