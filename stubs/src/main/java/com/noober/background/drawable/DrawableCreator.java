// Stand-in for BackgroundLibrary's DrawableCreator (not served here): builds a GradientDrawable.
package com.noober.background.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Collects corner radius, fill colour and stroke width, and build() applies them to one new
 * GradientDrawable.
 */
public class DrawableCreator {
    public static class Builder {
        private float cornersRadius;
        private int solidColor;
        private float strokeWidth;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public GradientDrawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornersRadius);
            drawable.setColor(solidColor);
            if (strokeWidth > 0) {
                // no stroke colour is set through this builder
                drawable.setStroke((int) strokeWidth, Color.TRANSPARENT);
            }
            return drawable;
        }
    }
}
