// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in has no description text to draw. */
public class Description extends ComponentBase {
}
