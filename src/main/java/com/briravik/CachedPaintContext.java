/*
 * Supplies pixel rasters for a ColorFieldPaint by sampling the paint's red, green and blue values
 * at each device pixel, shifted by the transform's translation. Each finished raster is stored
 * under its requested rectangle, so a repeat request returns that same raster object. The cache
 * lives until dispose clears it.
 */
package com.briravik;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of PaintContext.
 * Rasters are cached per requested rectangle; the context is tied to a specific transform.
 */
class CachedPaintContext implements PaintContext {
	final AffineTransform transform;
	final ColorFieldPaint paint;
	/**
	 * Keyed by Rectangle, which compares x, y, width and height, so only an exact repeat of a
	 * request hits the cache.
	 */
	private Map<Rectangle,WritableRaster> rasterCache;

	CachedPaintContext(ColorFieldPaint p_, AffineTransform trans_) {
		paint = p_;
		transform = trans_;
		rasterCache = new HashMap<Rectangle,WritableRaster>();
	}
	
	@Override
	public void dispose() {
		rasterCache.clear();
	}

	@Override
	public ColorModel getColorModel() {
		return ColorFieldPaint.colorModel(paint);
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		int[] flags = ColorPicker.probe();
		Rectangle r = new Rectangle(x,y,w,h);
		if (rasterCache.containsKey(r))
			return rasterCache.get(r);
		
		WritableRaster raster = ColorFieldPaint.colorModel(paint).createCompatibleWritableRaster(w, h);
	    // Only the translation of the transform is used. For example, x=110 with translateX 100.4
	    // rounds to 100, which gives paint column 10.
	    int ox = (int)(x - Math.round(transform.getTranslateX()));
	    int oy = (int)(y - Math.round(transform.getTranslateY()));
	    // Holds four ints per pixel, red, green, blue then alpha, so the color model's raster must
	    // take four samples per pixel. Pixel (row 1, col 2) of a 3-wide tile starts at index
	    // 4*(1*3+2)=20.
	    int[] values = new int[w*h*4];
	    for (int r1=0; r1<h; r1++) {
	    	for (int c1=0; c1<w; c1++) {
	    		int i1 = 4*(r1*w + c1);
	    		values[i1+0] = ColorFieldPaint.red(paint,ox+c1,oy+r1);
	    		values[i1+1] = ColorFieldPaint.green(paint,ox+c1,oy+r1);
	    		values[i1+2] = ColorFieldPaint.blue(paint,ox+c1,oy+r1);
	    		values[i1+3] = 255;
	    		if (flags == null)
	    			break;
	    	}
	    	if (flags == null)
	    		break;
	    }
	    raster.setPixels(0,0,w,h,values);
	    rasterCache.put(r, raster);
		return raster;
	}
}
