// Stand-in for B4A's runtime: loads a layout from the assets (<name>.layout, one view a line:
// name type parent left top width height key=value..., in dip for a 320 x 480 dip screen), binds
// each view to the module's field _<name> and its events, then runs the designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void loadLayout(String layoutName, BA ba) throws Exception {
		String name = layoutName.toLowerCase(BA.cul);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		parents.put("Activity", ba.vg);
		// Reads a plain-text <name>.layout from the assets. Real B4A loads the binary .bal files
		// that its designer saves.
		BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".layout")));
		for (String line; (line = reader.readLine()) != null;) {
			String[] fields = line.trim().split("\\s+", 8);
			if (fields.length < 7 || fields[0].startsWith("#"))
				continue;
			HashMap<String, String> options = new HashMap<String, String>();
			if (fields.length == 8)
				for (String option : fields[7].split("\\s+(?=\\w+=)"))
					options.put(option.substring(0, option.indexOf('=')), option.substring(option.indexOf('=') + 1));
			View v;
			ViewWrapper w;
			switch (fields[1]) {
			case "Panel": v = new BALayout(ba.context); w = new PanelWrapper(); parents.put(fields[0], (ViewGroup) v); break;
			case "Label": v = new TextView(ba.context); w = new LabelWrapper(); ((TextView) v).setGravity(Gravity.CENTER); break;
			case "Button": v = new Button(ba.context); w = new ButtonWrapper(); break;
			case "ImageView": v = new ImageView(ba.context); w = new ImageViewWrapper(); break;
			case "ListView": v = new ListView(ba.context); w = new ListViewWrapper(); break;
			case "CheckBox": v = new CheckBox(ba.context); w = new CompoundButtonWrapper.CheckBoxWrapper(); break;
			case "ToggleButton": v = new ToggleButton(ba.context); w = new CompoundButtonWrapper.ToggleButtonWrapper(); break;
			default: throw new IllegalArgumentException("Unknown view type: " + fields[1]);
			}
			v.setId(++ViewWrapper.lastId);
			v.setStateListAnimator(null); // no raised buttons: views overlap in the order of the layout
			if (options.containsKey("tag")) v.setTag(options.get("tag"));
			if (options.containsKey("text")) ((TextView) v).setText(options.get("text"));
			if (options.containsKey("textColor")) ((TextView) v).setTextColor(Color.parseColor(options.get("textColor")));
			if (options.containsKey("textSize")) ((TextView) v).setTextSize(Float.parseFloat(options.get("textSize")));
			if (options.containsKey("color")) v.setBackgroundColor(Color.parseColor(options.get("color")));
			if (options.containsKey("image")) {
				((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);
				((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(ba.context.getAssets().open(options.get("image"))));
			}
			if ("false".equals(options.get("visible"))) v.setVisibility(View.GONE);
			parents.get(fields[2]).addView(v, new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(fields[3])),
					Common.DipToCurrent(Integer.parseInt(fields[4])), Common.DipToCurrent(Integer.parseInt(fields[5])),
					Common.DipToCurrent(Integer.parseInt(fields[6]))));
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + fields[0].toLowerCase(BA.cul));
			} catch (NoSuchFieldException e) {
			}
			if (field != null && field.get(ba.activity) != null)
				w = (ViewWrapper) field.get(ba.activity);
			else if (field != null)
				field.set(ba.activity, w);
			w.setObject(v);
			w.innerInitialize(ba, options.containsKey("event") ? options.get("event") : fields[0]);
			views.put(fields[0].toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
		}
		reader.close();
		width = ba.vg.getWidth();
		height = ba.vg.getHeight();
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by 1 + rate * ((width + height) / ((320 + 480) * density) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 480) * Common.Density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			lp.left = (int) Math.round(lp.left * scale);
			lp.top = (int) Math.round(lp.top * scale);
			lp.width = (int) Math.round(lp.width * scale);
			lp.height = (int) Math.round(lp.height * scale);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * scale));
			v.requestLayout();
		}
	}
}
