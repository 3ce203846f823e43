// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
