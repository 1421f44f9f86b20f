// Stand-in for B4A's runtime: a list of single lines, raising <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<CharSequence> adapter;

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		// Rows use only Android's simple_list_item_1 here. The real B4A ListView also offers
		// two-line and image rows through its own adapter.
		adapter = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1);
		getObject().setAdapter(adapter);
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		if (ba.subExists(event))
			getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, event, position, adapter.getItem(position));
				}
			});
	}

	public void Clear() {
		adapter.clear();
	}

	public void AddSingleLine(CharSequence text) {
		adapter.add(text);
	}
}
