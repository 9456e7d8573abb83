/*
 * Character span that applies a DrawStyle to a text paint. A fill style switches the paint to
 * FILL. A stroke style switches it to STROKE, copies width, miter limit, join and cap, and clears
 * any path effect. Join and cap arrive as ints and are mapped to Paint enums through the equality
 * checks in StrokeJoin and StrokeCap.
 */
package text.span;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

import graphics.StrokeCap;
import graphics.StrokeJoin;

import drawing.DrawStyle;
import drawing.FillStyle;
import drawing.StrokeStyle;

final public class DrawStyleSpan
    extends CharacterStyle
    implements UpdateAppearance
{

    public final DrawStyle drawStyle;

    /**
     * Construct a new span using the provided {@link DrawStyle}.
     */
    public DrawStyleSpan( DrawStyle drawStyle )
    {
        super();
        Intrinsics.checkNotNullParameter( drawStyle, "drawStyle" );
        this.drawStyle = drawStyle;
    }

    /**
     * An int that matches none of the three constants falls back to BUTT.
     */
    public final Paint.Cap toPaintCap( int cap )
    {
        final StrokeCap.StrokeCapConstants constants = StrokeCap.CONSTANTS;
        if ( StrokeCap.isEqual( cap, constants.butt() ) )
        {
            return Paint.Cap.BUTT;
        }
        else if ( StrokeCap.isEqual( cap, constants.round() ) )
        {
            return Paint.Cap.ROUND;
        }
        else if ( StrokeCap.isEqual( cap, constants.square() ) )
        {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.BUTT;
    }

    /**
     * An int that matches none of the three constants falls back to MITER.
     */
    public final Paint.Join toPaintJoin( int join )
    {
        final StrokeJoin.StrokeJoinConstants constants = StrokeJoin.CONSTANTS;
        if ( StrokeJoin.isEqual( join, constants.miter() ) )
        {
            return Paint.Join.MITER;
        }
        else if ( StrokeJoin.isEqual( join, constants.round() ))
        {
            return Paint.Join.ROUND;
        }
        else if ( StrokeJoin.isEqual( join, constants.bevel()))
        {
            return Paint.Join.BEVEL;
        }
        return Paint.Join.MITER;
    }

    @Override
    public void updateDrawState( TextPaint paint )
    {
        // A null paint, or a style that is neither FillStyle.INSTANCE nor a StrokeStyle, leaves
        // the paint unchanged.
        if ( paint != null )
        {
            final DrawStyle style = drawStyle;
            if ( Intrinsics.areEqual( style, FillStyle.INSTANCE) )
            {
                // Only the style changes here, so stroke settings left on the paint by earlier
                // spans stay in place.
                paint.setStyle( Paint.Style.FILL );
            }
            else if ( style instanceof StrokeStyle )
            {
                paint.setStyle( Paint.Style.STROKE );
                paint.setStrokeWidth( ((StrokeStyle) drawStyle).getWidth() );
                paint.setStrokeMiter( ((StrokeStyle) drawStyle).getMiter() );
                paint.setStrokeJoin( toPaintJoin( ((StrokeStyle) drawStyle).getJoin() ) );
                paint.setStrokeCap( toPaintCap( ((StrokeStyle) drawStyle).getCap() ) );
                // Clears any path effect set earlier on this paint, so the stroke has no dash or
                // other effect applied.
                paint.setPathEffect( null );
            }
        }
    }

}
