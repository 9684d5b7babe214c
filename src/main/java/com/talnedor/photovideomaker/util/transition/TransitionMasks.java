/*
 * Builds the region a photo transition reveals, as an android.graphics.Path over a width x height
 * frame. Each TransitionStyle constant's getMask clamps the progress, handles the two ends, then
 * builds one shape from the frame centre and corner distance. The private helpers all add to that
 * one path: outside() flips a single shape into its complement, and polygon() keeps every polygon
 * wound one way. shuffledTiles() fixes RECT_RANDOM's tile order once, at class load. Nothing is
 * kept between calls; every call returns a new Path.
 */
package com.talnedor.photovideomaker.util.transition;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The reveal shapes of the photo transitions. A mask is the region where the next photo shows:
 * empty at progress 0, the whole frame at 1, and growing steadily in between.
 */
public class TransitionMasks {
    /**
     * Bands, columns and tiles per side for the striped and tiled styles.
     */
    private static final int PARTS = 8;
    /**
     * The order in which RECT_RANDOM shows its PARTS x PARTS tiles. The seed is fixed, so every
     * run reveals the tiles in the same order.
     */
    private static final int[] TILE_ORDER = shuffledTiles(PARTS * PARTS, 7);

    /**
     * Each constant selects one case of getMask's switch; the two skew styles share a case and
     * differ only in the side the edge comes from.
     */
    public enum TransitionStyle {
        HORIZONTAL_RECT, VERTICAL_RECT, WIND_MILL, CIRCLE_IN, SQUARE_IN, SQUARE_OUT, OPEN_DOOR,
        ECLIPSE_IN, DIAMOND_IN, DIAMOND_OUT, FOUR_TRIANGLE, PIN_WHEEL, RECT_RANDOM,
        CIRCLE_LEFT_BOTTOM, CIRCLE_OUT, CIRCLE_RIGHT_BOTTOM, HORIZONTAL_COLUMN_DOWNMASK,
        SKEW_LEFT_MEARGE, SKEW_RIGHT_MEARGE;

        /**
         * The region of the next photo in a width x height frame at progress 0..1.
         */
        public Path getMask(int width, int height, float progress) {
            Path path = new Path();
            float w = width;
            float h = height;
            // Progress outside 0..1 is pinned to the nearest end, so -0.5 gives the empty mask and
            // 1.5 the full frame.
            float p = Math.max(0f, Math.min(1f, progress));
            // Both ends are answered before any shape is built, so every style starts on an empty
            // path and ends on exactly the frame rectangle, whatever its own shape would round to.
            if (p == 0f) {
                return path;
            }
            if (p == 1f) {
                path.addRect(0f, 0f, w, h, Path.Direction.CW);
                return path;
            }
            float cx = w / 2f;
            float cy = h / 2f;
            // Centre-to-corner distance: a centred shape of this radius covers the frame.
            float reach = (float) Math.hypot(cx, cy);
            switch (this) {
                case HORIZONTAL_RECT:
                    // Eight bands, each growing down from its own top by h / 8 * p; with h = 30
                    // and p = 0.5, band 1 covers y 3.75 to 5.625.
                    for (int i = 0; i < PARTS; i++) {
                        float top = h * i / PARTS;
                        path.addRect(0f, top, w, top + h / PARTS * p, Path.Direction.CW);
                    }
                    break;
                case VERTICAL_RECT:
                    // The same split into eight columns, each growing rightwards from its left
                    // edge.
                    for (int i = 0; i < PARTS; i++) {
                        float left = w * i / PARTS;
                        path.addRect(left, 0f, left + w / PARTS * p, h, Path.Direction.CW);
                    }
                    break;
                case WIND_MILL: {
                    // Four pie blades, starting on the axes, each sweeping a quarter turn.
                    RectF oval = new RectF(cx - reach, cy - reach, cx + reach, cy + reach);
                    for (int i = 0; i < 4; i++) {
                        path.moveTo(cx, cy);
                        path.arcTo(oval, i * 90f, 90f * p);
                        path.close();
                    }
                    break;
                }
                case CIRCLE_OUT:
                    path.addCircle(cx, cy, reach * p, Path.Direction.CW);
                    break;
                case CIRCLE_IN:
                    // The circle shrinks from one covering the frame to nothing; outside() turns
                    // it into the frame minus the circle, which grows from nothing.
                    path.addCircle(cx, cy, reach * (1f - p), Path.Direction.CW);
                    outside(path, w, h);
                    break;
                case SQUARE_OUT: {
                    // The half-side grows to the larger half-dimension, so the square covers a
                    // non-square frame at the end; in a 40 x 30 frame, half = 20 * p.
                    float half = Math.max(cx, cy) * p;
                    path.addRect(cx - half, cy - half, cx + half, cy + half, Path.Direction.CW);
                    break;
                }
                case SQUARE_IN: {
                    float half = Math.max(cx, cy) * (1f - p);
                    path.addRect(cx - half, cy - half, cx + half, cy + half, Path.Direction.CW);
                    outside(path, w, h);
                    break;
                }
                case DIAMOND_OUT:
                    // A diamond's edge is where |x - cx| + |y - cy| equals the radius, so it
                    // reaches the corners at radius cx + cy, which is 35 in a 40 x 30 frame.
                    diamond(path, cx, cy, (cx + cy) * p);
                    break;
                case DIAMOND_IN:
                    diamond(path, cx, cy, (cx + cy) * (1f - p));
                    outside(path, w, h);
                    break;
                case ECLIPSE_IN: {
                    // At scale sqrt(2) the ellipse passes through the corners.
                    float scale = (float) Math.sqrt(2) * (1f - p);
                    path.addOval(new RectF(cx - cx * scale, cy - cy * scale, cx + cx * scale, cy + cy * scale), Path.Direction.CW);
                    outside(path, w, h);
                    break;
                }
                case OPEN_DOOR:
                    // A full-height band opening both ways from the vertical centre line, w * p
                    // wide.
                    path.addRect(cx - cx * p, 0f, cx + cx * p, h, Path.Direction.CW);
                    break;
                case FOUR_TRIANGLE:
                    // Each frame edge is the base of a triangle whose tip moves to the centre.
                    polygon(path, 0f, 0f, w, 0f, cx, cy * p);
                    polygon(path, w, 0f, w, h, w - cx * p, cy);
                    polygon(path, w, h, 0f, h, cx, h - cy * p);
                    // At p = 1 all four tips sit at the centre, so together the triangles tile the
                    // frame.
                    polygon(path, 0f, h, 0f, 0f, cx * p, cy);
                    break;
                case PIN_WHEEL: {
                    // Four vanes hinged at the centre, each turning from a corner along the edge
                    // to the next corner.
                    float[] corners = {0f, 0f, w, 0f, w, h, 0f, h};
                    for (int i = 0; i < 4; i++) {
                        float x0 = corners[2 * i];
                        float y0 = corners[2 * i + 1];
                        // The % 8 wraps the last vane's end back to corner 0, so vane 3 runs along
                        // the left edge from (0, h) to (0, 0).
                        float x1 = corners[(2 * i + 2) % 8];
                        float y1 = corners[(2 * i + 3) % 8];
                        polygon(path, cx, cy, x0, y0, x0 + (x1 - x0) * p, y0 + (y1 - y0) * p);
                    }
                    break;
                }
                case RECT_RANDOM: {
                    // Truncation shows whole tiles only: of 64 tiles, p = 0.25 shows the first 16
                    // of TILE_ORDER and p = 0.999 shows 63.
                    int shown = (int) (p * TILE_ORDER.length);
                    for (int i = 0; i < shown; i++) {
                        // Tile t sits in column t % 8 and row t / 8; tile 19 is column 3, row 2.
                        int col = TILE_ORDER[i] % PARTS;
                        int row = TILE_ORDER[i] / PARTS;
                        path.addRect(w * col / PARTS, h * row / PARTS, w * (col + 1) / PARTS, h * (row + 1) / PARTS, Path.Direction.CW);
                    }
                    break;
                }
                case CIRCLE_LEFT_BOTTOM:
                    // Centred on the bottom-left corner; hypot(w, h) is the distance to the
                    // top-right corner, the farthest point.
                    path.addCircle(0f, h, (float) Math.hypot(w, h) * p, Path.Direction.CW);
                    break;
                case CIRCLE_RIGHT_BOTTOM:
                    path.addCircle(w, h, (float) Math.hypot(w, h) * p, Path.Direction.CW);
                    break;
                case HORIZONTAL_COLUMN_DOWNMASK: {
                    // Each column drops over `fall` of the progress, the next one starting when
                    // the previous is half down, so the last one lands at 1.
                    float fall = 2f / (PARTS + 1);
                    for (int i = 0; i < PARTS; i++) {
                        // Column i starts at p = i * fall / 2 = i / 9; at p = 0.5 column 4 has q =
                        // (0.5 - 4/9) / (2/9) = 0.25 and column 5 has not started.
                        float q = Math.max(0f, Math.min(1f, (p - i * fall / 2f) / fall));
                        if (q > 0f) {
                            path.addRect(w * i / PARTS, 0f, w * (i + 1) / PARTS, h * q, Path.Direction.CW);
                        }
                    }
                    break;
                }
                case SKEW_LEFT_MEARGE:
                case SKEW_RIGHT_MEARGE: {
                    // The edge leans by `slant` from top to bottom; its top end moves from 0 to
                    // w + slant, so the bottom end reaches w at the end.
                    float slant = w / 2f;
                    float top = p * (w + slant);
                    float bottom = top - slant;
                    // With w = 40, slant = 20, and at p = 0.5 the edge runs from x = 30 at the top
                    // to x = 10 at the bottom; because top >= 0, bottom >= -slant and the
                    // quadrilateral never folds over.
                    if (this == SKEW_LEFT_MEARGE) {
                        polygon(path, -slant, 0f, top, 0f, bottom, h, -slant, h);
                    } else {
                        // The same quadrilateral mirrored by x to w - x, so the edge comes in from
                        // the right.
                        polygon(path, w + slant, 0f, w + slant, h, w - bottom, h, w - top, 0f);
                    }
                    break;
                }
            }
            return path;
        }
    }

    /**
     * Turns the single shape in path into the frame outside it.
     */
    private static void outside(Path path, float w, float h) {
        // Under even-odd fill the area inside both the shape and the frame drops out; parts of the
        // shape past the frame stay filled but lie outside the frame. Exactly one shape may
        // precede this call, since two overlapping shapes would cut holes in each other.
        path.addRect(0f, 0f, w, h, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    private static void diamond(Path path, float cx, float cy, float radius) {
        polygon(path, cx, cy - radius, cx + radius, cy, cx, cy + radius, cx - radius, cy);
    }

    /**
     * Adds a closed polygon from x, y pairs, always wound the same way (clockwise on screen), so
     * overlapping polygons add up under the default winding fill instead of cancelling.
     */
    private static void polygon(Path path, float... xy) {
        int n = xy.length / 2;
        // Shoelace sum, twice the signed area; with y pointing down a positive sum means clockwise
        // on screen, e.g. (0,0), (40,0), (20,15) gives 600.
        float area = 0f;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            area += xy[2 * i] * xy[2 * j + 1] - xy[2 * j] * xy[2 * i + 1];
        }
        for (int k = 0; k < n; k++) {
            // A negative sum replays the points from last to first, which flips the winding
            // without changing the shape.
            int i = area >= 0f ? k : n - 1 - k;
            if (k == 0) {
                path.moveTo(xy[2 * i], xy[2 * i + 1]);
            } else {
                path.lineTo(xy[2 * i], xy[2 * i + 1]);
            }
        }
        path.close();
    }

    private static int[] shuffledTiles(int count, long seed) {
        // All numbers 0 .. count - 1 are shuffled together, so each tile appears exactly once and
        // RECT_RANDOM covers every tile when shown reaches count.
        List<Integer> tiles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            tiles.add(i);
        }
        // A Random with a fixed seed feeds Collections.shuffle the same sequence each time, hence
        // the same order.
        Collections.shuffle(tiles, new Random(seed));
        int[] order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = tiles.get(i);
        }
        return order;
    }
}
