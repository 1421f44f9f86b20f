/*
 * Scales the views of a layout by a fixed rate, with the rate set before scaling.
 */
package miritec.bsp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main
{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set first so that scaleAll applies it.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}
