/*
 * Draws one-pixel dividers between RecyclerView items. getItemOffsets gives each item one extra
 * pixel at its bottom. onDraw paints the theme's list divider drawable, when there is one, and
 * then a translucent fill rectangle into that strip next to each attached child. The constructor
 * fixes orientation to 1, so only the vertical branch of onDraw runs; the other branch would place
 * the strip at each child's right edge.
 */
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Single theme attribute looked up for the divider drawable; index 0 of the styled array read
     * in the constructor matches this entry.
     */
    public static final int[]  ATTRS       =   new int[]{android.R.attr.listDivider};

    public final       Drawable    divider;
    public final       int         orientation;
    /**
     * Strip thickness in pixels, used both as the bottom offset and as the drawn height or width
     * of each divider.
     */
    public final       int         dividerHeight   =   1;
    public  Paint      paint       =   new Paint();

    public DividerDecoration(Context context)
    {
        // Replaces the field's initial Paint with an anti-aliased one.
        paint   =   new Paint(Paint.ANTI_ALIAS_FLAG);
        // ARGB color with alpha 0x1F over black, giving a faint translucent gray that is drawn on
        // top of the divider drawable.
        paint.setColor(0x1F000000);
        paint.setStyle(Paint.Style.FILL);

        final    TypedArray  styledAttributes    =   context.obtainStyledAttributes(ATTRS);
        this.divider        =   styledAttributes.getDrawable(0);
        // The TypedArray must be recycled after reading. getDrawable returns null when the theme
        // lacks the attribute, a case that onDraw checks.
        styledAttributes.recycle();
        // 1 = vertical list: dividers are drawn below each child
        orientation         =   1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerHeight pixels below every item, including the last, so the drawn strip
        // sits in space the item views do not cover.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent)
    {
        Paint       paint           =   this.paint;
        Drawable    divider         =   this.divider;
        int         orientation     =   this.orientation;
        int         dividerHeight   =   this.dividerHeight;
        int         left;
        int         right;
        int         top;
        int         bottom;

        if (orientation == 1)
        {
           // Vertical strips span the parent's width inside its left and right padding.
           left         =   parent.getPaddingLeft();
           right        =   parent.getMeasuredWidth() - parent.getPaddingRight();
           final int count  =   parent.getChildCount();

           for (int i   =   0; i < count; i++)
           {
                final                   View view       =   parent.getChildAt(i);
                final RecyclerView.LayoutParams params  =   (RecyclerView.LayoutParams) view.getLayoutParams();
                // The strip starts just past the child's bottom margin; a child ending at 200 with
                // a bottom margin of 8 gets a strip from 208 to 209.
                top         =   view.getBottom() + params.bottomMargin;
                bottom      =   top + dividerHeight;

                // Both layers are drawn when present: the themed drawable first, then the
                // translucent paint over it.
                if (divider != null)
                {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }

                if (paint != null)
                    canvas.drawRect(left, top, right, bottom, paint);
           }
        }
        else
        {
            // In the horizontal case strips run the full padded height, one dividerHeight wide, at
            // each child's right edge plus its right margin.
            top         =   parent.getPaddingTop();
            bottom      =   parent.getMeasuredHeight() - parent.getPaddingBottom();
            final int count  =   parent.getChildCount();

            for (int i   =   0; i < count; i++)
            {
                final                   View v          =   parent.getChildAt(i);
                final RecyclerView.LayoutParams params  =   (RecyclerView.LayoutParams) v.getLayoutParams();
                left        =   v.getRight() + params.rightMargin;
                right       =   left + dividerHeight;

                if (divider != null)
                {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }

                if (paint != null)
                    canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
