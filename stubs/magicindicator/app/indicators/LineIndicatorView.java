package app.indicators;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (com.github.hackware1993:MagicIndicator, served
 * by no registry reachable here), under the name the app imports: it keeps the values the app sets
 * and draws nothing.
 */
public class LineIndicatorView extends View {
    private int mode;
    private float roundRadius;
    private float lineWidth;
    private float lineHeight;
    private Integer[] colors = new Integer[0];

    public LineIndicatorView(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }
}
