package text.span;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import geometry.Color;

import graphics.ShaderBrush;

import paint.TextPaintAlpha;

/**
 * Span that draws text with a shader created by a {@link ShaderBrush} for the current size. No shader is applied
 * until {@link #setSize(long)} has been called.
 */
final public class ShaderBrushSpan
    extends CharacterStyle
    implements UpdateAppearance
{
    public final ShaderBrush shaderBrush;
    public final float alpha;

    /**
     * Size passed to the brush when the shader is created.
     */
    public long size;

    /**
     * The last created shader together with the size it was created for.
     */
    public Pair cachedShader;

    public ShaderBrushSpan( ShaderBrush shaderBrush, float alpha )
    {
        super();
        Intrinsics.checkNotNullParameter( shaderBrush, "shaderBrush" );
        this.shaderBrush = shaderBrush;
        this.alpha = alpha;
        this.size = Color.Companion.unspecified();
    }

    /**
     * Sets the size used to create the shader. Until it is set, no shader is applied.
     */
    public final void setSize( long size )
    {
        this.size = size;
    }

    @Override
    public void updateDrawState( TextPaint textPaint )
    {
        Intrinsics.checkNotNullParameter( textPaint, "textPaint" );

        // Alpha is applied on every call, even before a size has been set.
        TextPaintAlpha.apply( textPaint, alpha );

        // The unspecified marker means setSize has not been called. The paint's shader is left as
        // it was.
        if ( size == Color.Companion.unspecified() )
        {
            return;
        }

        Shader shader = null;
        // A new shader is created only when nothing is cached or the cached size differs from the
        // current one. Otherwise the cached shader is reused.
        if ( cachedShader == null || !Color.isEqualPacked( ((Color) cachedShader.getFirst()).getPacked(), size ) )
        {
            shader = shaderBrush.createShader( size );
        }
        else
        {
            shader = (Shader) cachedShader.getSecond();
        }

        textPaint.setShader( shader );
        // The cache is refreshed after every draw, so the next call with the same size reuses this
        // shader.
        cachedShader = TuplesKt.to( Color.fromPacked( size ), shader );
    }
}
