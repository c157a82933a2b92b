// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served): the chart's caption, on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
