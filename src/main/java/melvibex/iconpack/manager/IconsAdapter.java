/*
 * Adapts an array of Icons to a list, inflating a row from layoutResourceId only when the list has
 * none to recycle, then filling icon_name and in_pack from the item's icon and title fields.
 */
package melvibex.iconpack.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each icon in a row of layoutResourceId: its name in icon_name, its pack in in_pack.
 */
public class IconsAdapter extends ArrayAdapter<Icons> {
	private int layoutResourceId;

	public IconsAdapter(Context context, int layoutResourceId, Icons[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// With false the row is not attached to parent, which the list does itself, while
			// parent still supplies the layout params.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Icons icon = getItem(position);
		((TextView) row.findViewById(R.id.icon_name)).setText(icon.icon);
		((TextView) row.findViewById(R.id.in_pack)).setText(icon.title);
		return row;
	}
}
