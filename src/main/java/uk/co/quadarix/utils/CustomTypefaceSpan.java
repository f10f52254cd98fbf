/*
 * Makes a span put one given Typeface on the paint for both drawing and measuring; the family name
 * is only handed to the TypefaceSpan base.
 */
package uk.co.quadarix.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that applies the given Typeface, such as one loaded from assets, when the text is
 * drawn and when it is measured.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring with the same face keeps line breaks consistent with the widths of the drawn
        // glyphs.
        paint.setTypeface(typeface);
    }
}
